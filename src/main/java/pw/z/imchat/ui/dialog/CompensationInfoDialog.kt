/*
 * A dialog that shows a text passed in through show and is dismissed by its button. show stores
 * the text in the arguments, and initView copies it into tvContent. Each onStart posts a check
 * that caps the scroll area at 60% of the screen height once it has been measured.
 */
package pw.z.imchat.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.ScreenUtils
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.z.baselibrary.ui.BaseDialogFragment
import pw.z.imchat.databinding.DialogCompensationInfoBinding

class CompensationInfoDialog : BaseDialogFragment<DialogCompensationInfoBinding>() {

    override fun getWindowHeight() = ViewGroup.LayoutParams.MATCH_PARENT

    override fun onStart() {
        super.onStart()
        // Runs every time the dialog starts, so the cap is checked again after the dialog is
        // brought back.
        setFixedHeight()
    }

    private fun setFixedHeight() {
        runCatching {
            // Posting defers the check until after layout. Before that, svContent.height is still
            // 0 and no cap would ever apply.
            binding.tvContent.post {
                runCatching {
                    val height = ScreenUtils.getScreenHeight()
                    val max = height * 0.6f
                    // The scroll area is only ever shrunk, never grown. For example, ScreenUtils.getScreenHeight() of
                    // 2000 gives a cap of 1200.
                    if (binding.svContent.height > max) {
                        val lp = binding.svContent.layoutParams
                        lp?.height = max.toInt()
                        // Assigning the layout params again makes the view lay itself out with the
                        // capped height.
                        binding.svContent.layoutParams = lp
                    }
                }
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater): DialogCompensationInfoBinding {
        return DialogCompensationInfoBinding.inflate(inflater)
    }

    override fun initView(binding: DialogCompensationInfoBinding) {
        with(binding) {
            setRootClickDismiss(parentDialog)
            // Shows an empty text if the dialog was built without show.
            tvContent.text = arguments?.getString(ARGS_INFO) ?: ""
            btnKnow.setThrottledClickListener {
                // Dismissing with state loss allowed means a tap after the host's state is saved
                // does not throw.
                dismissAllowingStateLoss()
            }
        }
    }

    companion object {

        /**
         * Used as the fragment tag when the dialog is added to the fragment manager.
         */
        private const val TAG = "CompensationInfoDialog"
        private const val ARGS_INFO = "args_info"

        fun show(fragmentManager: FragmentManager, info: String) {
            val dialog = CompensationInfoDialog()
            dialog.arguments = Bundle().apply {
                putString(ARGS_INFO, info)
            }
            dialog.show(fragmentManager, TAG)
        }
    }
}
