/*
 * Shows a grid of interest labels that the user can select, then submits the chosen ones. main
 * sets up the views, registers observers on the view model's LiveData and then requests the label
 * list. The loaded items are kept in labelListResult; the chip views and the save button both read
 * and change each item's isSelected flag there. New users get no back button and submit through
 * selectLabels, or skip ahead with loginSuccessToMainActivity. Other callers submit a comma-joined
 * id string through userInterestLabelModify and get the selected items back under
 * KEY_LABEL_LIST_RESULT.
 */
package pw.z.evnoren.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.core.view.isVisible
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ConvertUtils
import com.google.android.flexbox.FlexboxLayout
import pw.z.baselibrary.bean.NetResult
import pw.z.baselibrary.ui.BaseActivity
import pw.crash.baselibrary.util.NetResultObserver
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.crash.baselibrary.util.startActivityFromActivity
import pw.z.evnoren.R
import pw.z.evnoren.bean.response.LabelListItem
import pw.z.evnoren.databinding.ActivityLabelBinding
import pw.z.evnoren.databinding.ItemLabelBinding
import pw.evnoren.util.loginSuccessToMainActivity
import pw.z.evnoren.vm.label.LabelViewMode

/**
 * 用户感兴趣的标签
 */
class LabelActivity : BaseActivity<ActivityLabelBinding>() {
    companion object Launcher {
        private const val KEY_NEW_USER = "key_new_user"
        private const val KEY_LABEL_IDS = "key_label_ids"
        const val KEY_LABEL_LIST_RESULT = "key_label_list_result"

        /**
         * Opens the screen through startActivityFromActivity with only the new-user flag, so no
         * preselected ids are passed and no launcher receives a result.
         */
        fun start(context: Activity, newUser: Boolean) {
            val bundle = Bundle().also { it.putBoolean(KEY_NEW_USER, newUser) }
            context.startActivityFromActivity(LabelActivity::class.java, bundle)
        }

        /**
         * Does nothing when launcher is null. labelIds is a comma-separated id string, for example
         * "3,7"; the items with those ids start out selected once the list loads.
         */
        fun startForResult(context: Activity, newUser: Boolean, labelIds: String?=null, launcher: ActivityResultLauncher<Intent>?) {
            launcher?.let {
                val intent = Intent(context, LabelActivity::class.java).apply {
                    putExtra(KEY_NEW_USER, newUser)
                    putExtra(KEY_LABEL_IDS, labelIds)
                }
                it.launch(intent)
            }
        }

        //想感兴趣的标签最多可以选6个
        private const val LABEL_MAX_SIZE = 6
    }

    private val viewMode by viewModels<LabelViewMode>()
    /**
     * Holds the labels on screen. Chips toggle isSelected on these same objects, and both save and
     * the result intent filter the list by that flag.
     */
    private val labelListResult = ArrayList<LabelListItem>()

    /**
     * Sets the result before finish so that the caller's launcher receives it.
     */
    private fun finishWithResult(resultCode: Int, data: Intent? = null) {
        setResult(resultCode, data)
        finish()
    }

    private fun initData() {
        //已经有的标签
        val existsLabels: String = intent?.getStringExtra(KEY_LABEL_IDS) ?: ""
        // Each successful load replaces labelListResult. When ids were passed in, every item's
        // selection is reset to whether its id is among them, so with "3,7" only items 3 and 7 are
        // marked. Without ids, items keep the isSelected value they arrived with.
        viewMode.liveGetLabelListResult.observe(this) {
            if (it is NetResult.Success) {
                val list = it.data
                labelListResult.clear()
                if (existsLabels.isNotEmpty()) {
                    val selectIds = existsLabels.split(",")
                    list.forEach { item ->
                        item.isSelected = selectIds.contains(item.id)
                    }
                }
                labelListResult.addAll(list)
                updateLabelList()
            }
            if (it is NetResult.Failure) {
                it.exception.message?.let { message ->
                    ToastUtils.showShort(message)
                }
            }
        }

        // Shows the loading indicator while the change is in flight, and hides it on both success
        // and failure.
        viewMode.liveChangeInterestLabelResult.observe(this, NetResultObserver {
            if (it is NetResult.Loading) {
                showLoading()
            }
            if (it is NetResult.Success) {
                val result = it.data
                hideLoading()
                // Success here means only that the second element of the result, as text, equals
                // "true". Anything else shows the failure toast and keeps the screen open.
                if (result.second.toString() == "true") {
                    ToastUtils.showShort(R.string.change_success)
                    val data = Intent().apply {
                        val list = labelListResult.filter { it.isSelected }
                        // Returns only the items that are selected at this moment, copied into an
                        // ArrayList because the parcelable extra needs one.
                        putParcelableArrayListExtra(KEY_LABEL_LIST_RESULT, ArrayList(list))
                    }
                    finishWithResult(RESULT_OK, data)
                } else {
                    ToastUtils.showShort(R.string.change_faield)
                }
            }
            if (it is NetResult.Failure) {
                val exception = it.exception
                hideLoading()
                exception.message?.let { message ->
                    ToastUtils.showShort(message)
                }
            }
        })

        // Submit path for new users. On "true" it moves on with loginSuccessToMainActivity and
        // closes with RESULT_CANCELED, the same outcome as tapping skip.
        viewMode.liveSelectLabelsResult.observe(this, NetResultObserver {
            if (it is NetResult.Success) {
                val result = it.data
                if (result.toString() == "true") {
                    ToastUtils.showShort(R.string.operate_success)
                    loginSuccessToMainActivity(this, userDefault = false)
                    finishWithResult(Activity.RESULT_CANCELED)
                } else {
                    ToastUtils.showShort(R.string.operate_failed_please_wait)
                }
            }

            if (it is NetResult.Failure) {
                it.exception.message?.let { message ->
                    ToastUtils.showShort(message)
                }
            }
        })
        //查询标签列表
        viewMode.getLabelList()
    }

    private fun initListens() {
        binding.ivBack.setThrottledClickListener {
            finishWithResult(Activity.RESULT_CANCELED)
        }
        binding.tvSkip.setThrottledClickListener {
            loginSuccessToMainActivity(this, userDefault = false)
            finishWithResult(Activity.RESULT_CANCELED)
        }
        binding.btnSave.setThrottledClickListener {
            // The flag decides the request shape: new users send a list of ids, while others send
            // one comma-joined string such as "3,7".
            val isNewUser = intent?.getBooleanExtra(KEY_NEW_USER, false) ?: false
            if (isNewUser) {
                val selectIds = labelListResult.filter { it.isSelected }.map { it.id }
                viewMode.selectLabels(selectIds)
            } else {
                val selectLabels = labelListResult.filter { it.isSelected }.joinToString(",") { it.id }
                viewMode.userInterestLabelModify(selectLabels)
            }
        }
    }

    private fun initView() {
        val isNewUser = intent?.getBooleanExtra(KEY_NEW_USER, false) ?: false
        // Only one exit control is visible: back for existing users, skip for new users.
        binding.ivBack.isVisible = !isNewUser
        binding.tvSkip.isVisible = isNewUser
        // 禁用返回键
        if (isNewUser) {
            // This enabled callback is tied to the activity's lifecycle and consumes every back
            // press, so a new user can leave only through skip or a successful save.
            onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // 不做任何操作，禁用返回键
                }
            })
        }
    }

    private fun notifyBtnSaveChanged() {
        // Save stays enabled while at least one label is selected; when disabled it is drawn at
        // half opacity.
        val isEnabled = labelListResult.any { it.isSelected }
        binding.btnSave.isEnabled = isEnabled
        binding.btnSave.alpha = if (isEnabled) 1f else 0.5f
    }

    private fun updateLabelList() {
        // Rebuilds every chip from labelListResult, so it must run after the list has been
        // replaced.
        binding.flexboxUserLabels.removeAllViews()
        // 定义 FlexboxLayout.LayoutParams 并添加 margin
        val lp = FlexboxLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            // Sets a 5dp margin on each side, which leaves 10dp between neighbouring chips.
            val margin = ConvertUtils.dp2px(5f)
            setMargins(margin, margin, margin, margin)
        }
        labelListResult.forEach { label: LabelListItem ->
            ItemLabelBinding.inflate(layoutInflater).apply {
                tvLabelName.text = label.labelName
                tvLabelName.isSelected = label.isSelected
                ivLabelStar.isVisible = label.isSelected
                root.setThrottledClickListener {
                    // Deselecting is always allowed. Selecting is refused once LABEL_MAX_SIZE
                    // items are already selected; for example, with 6 chosen, a tap on a seventh
                    // only shows the toast.
                    if (!label.isSelected && labelListResult.count { it.isSelected } >= LABEL_MAX_SIZE) {
                        ToastUtils.showShort("最多可以选择${LABEL_MAX_SIZE}个")
                    } else {
                        label.isSelected = !label.isSelected
                        tvLabelName.isSelected = label.isSelected
                        ivLabelStar.isVisible = label.isSelected
                        notifyBtnSaveChanged()
                    }
                }
            }.also {
                binding.flexboxUserLabels.addView(it.root, lp)
            }
        }
    }

    override fun main(bundle: Bundle?) {
        // initData registers its observers before it calls getLabelList, and the save listener set
        // in initListens reads the list those observers fill.
        initView()
        initData()
        initListens()
    }

    override fun initViewBinding(): ActivityLabelBinding {
        return ActivityLabelBinding.inflate(layoutInflater)
    }
}
