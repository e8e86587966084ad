/*
 * Shows an app update prompt built from arguments that newInstance bundles: title, HTML content,
 * mandatory flag and download URL. createBinding copies those arguments into fields before the
 * layout is inflated. onStart turns off every way of cancelling when the update is mandatory.
 * Confirm first checks the write external storage permission through XXPermissions. With the
 * permission it either starts the APK download directly (mandatory) or runs the caller's update
 * action and closes. Cancel runs the caller's cancel action and always dismisses, and its label
 * changes to an exit text for mandatory updates.
 */
package pw.z.evnoren.ui.dialog

import android.os.Build
import android.text.Html
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.core.os.bundleOf
import com.blankj.utilcode.util.StringUtils
import pw.z.baselibrary.ui.BaseDialogFragment
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.z.evnoren.R
import pw.z.evnoren.databinding.DialogUpdateBinding
import pw.evnoren.util.AppUpdateTool
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.PermissionLists

class UpdateDialog : BaseDialogFragment<DialogUpdateBinding>() {
    private var cancelAction: (() -> Unit)? = null
    private var title: String? = null
    private var content: String? = null
    private var isMandatory: Boolean = false
    private var downloadUrl: String? = null
    private var updateAction: (() -> Unit)? = null

    companion object {
        fun newInstance(
            title: String,
            content: String,
            isMandatory: Boolean,
            downloadUrl: String
        ): UpdateDialog {
            return UpdateDialog().apply {
                arguments = bundleOf(
                    "title" to title,
                    "content" to content,
                    "isMandatory" to isMandatory,
                    "downloadUrl" to downloadUrl
                )
            }
        }
    }

    /**
     * getString returns null for a missing key, and isMandatory falls back to false when the
     * bundle lacks it or arguments are null.
     */
    private fun initData() {
        arguments?.let {
            title = it.getString("title")
            content = it.getString("content")
            isMandatory = it.getBoolean("isMandatory")
            downloadUrl = it.getString("downloadUrl")
        }
    }

    override fun getDialogStyle(): Int = R.style.DimDialogFragment

    override fun getGravity(): Int = Gravity.CENTER

    override fun getWindowHeight(): Int = WRAP_CONTENT

    /**
     * The Dialog object exists by onStart, so the cancel flags and key listener are set here; a
     * mandatory dialog can't be closed by touch outside or by cancellation.
     */
    override fun onStart() {
        super.onStart()
        dialog?.let {
            it.setCancelable(!isMandatory)
            it.setCanceledOnTouchOutside(!isMandatory)
            // The back key is consumed; it only closes the dialog when the update is optional
            it.setOnKeyListener { _, keyCode, _ ->
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (isMandatory) {
                        true
                    } else {
                        it.dismiss()
                        true
                    }
                } else {
                    // Keys other than back return false, leaving their default handling untouched.
                    false
                }
            }
        }
    }

    fun setOnClickListenerDebouncing(updateAction: () -> Unit, cancelAction: () -> Unit) {
        this.updateAction = updateAction
        this.cancelAction = cancelAction
    }

    /**
     * Argument fields are loaded before inflation so they are already set when initView fills the
     * views.
     */
    override fun createBinding(inflater: LayoutInflater): DialogUpdateBinding {
        initData()
        return DialogUpdateBinding.inflate(inflater)
    }

    override fun initView(binding: DialogUpdateBinding) {
        binding.updateTipTitle.text = title
        // The two-argument fromHtml with FROM_HTML_MODE_LEGACY exists only from API 24 (N); older
        // devices use the single-argument form.
        val text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(
                content,
                Html.FROM_HTML_MODE_LEGACY
            )
        } else {
            Html.fromHtml(content)
        }
        binding.updateTipContent.text = text
        binding.updateConfirm.setThrottledClickListener {
            activity?.run {
                // An already granted permission goes straight to confirmUpdate; otherwise the
                // request callback proceeds only when deniedList is empty.
                if (XXPermissions.isGrantedPermission(this, PermissionLists.getWriteExternalStoragePermission())) {
                    confirmUpdate()
                } else {
                    XXPermissions.with(this)
                        .permission(PermissionLists.getWriteExternalStoragePermission())
                        .request { grantedList, deniedList ->
                            if (deniedList.isEmpty()) {
                                confirmUpdate()
                            } else {
                                // Only a denial marked do-not-ask-again opens the permission
                                // settings screen; an ordinary denial does nothing and the dialog
                                // stays open.
                                if (XXPermissions.isDoNotAskAgainPermissions(
                                        this,
                                        deniedList
                                    )
                                ) {
                                    XXPermissions.startPermissionActivity(
                                        this,
                                        deniedList
                                    )
                                }
                            }
                        }
                }
            }

        }
        // Dismisses in both modes, so for a mandatory update anything beyond closing the dialog is
        // left to cancelAction.
        binding.updateCancel.setThrottledClickListener {
            cancelAction?.invoke()
            dismiss()
        }

        if (isMandatory) binding.updateCancel.text = StringUtils.getString(R.string.update_exit)
        else binding.updateCancel.text = StringUtils.getString(R.string.update_cancel)
    }

    /**
     * In mandatory mode the dialog stays open, updateAction is not called, and a null downloadUrl
     * starts nothing; in optional mode updateAction runs before dismissal.
     */
    private fun confirmUpdate(){
        if(isMandatory) downloadUrl?.let { AppUpdateTool.downloadApk(it) }
        else {
            updateAction?.invoke()
            dismiss()
        }
    }
}
