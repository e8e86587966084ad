/*
 * Shows a two-button dialog whose hint text and confirm-button label come from the companion show
 * function, which sets the three fields before handing the fragment to the FragmentManager;
 * initView then copies them into the inflated binding. Both buttons dismiss the dialog, and only
 * the confirm button runs the optional callback.
 */
package pw.z.common.ui.dialog

import android.view.LayoutInflater
import androidx.fragment.app.FragmentManager
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.z.baselibrary.ui.BaseDialogFragment
import pw.z.common.databinding.DtCDialogNoAgreeBinding

class NoAgreeDialog : BaseDialogFragment<DtCDialogNoAgreeBinding>() {

    var agreeAction: (() -> Unit)? = null
    var hint: String = ""
    var nowText: String = ""

    companion object {
        fun show(
            fragmentManager: FragmentManager,
            hint: String = "",
            nowText: String = "",
            agreeAction: (() -> Unit)? = null
        ) {
            NoAgreeDialog().apply {
                this.agreeAction = agreeAction
                this.hint = hint
                this.nowText = nowText
            }.show(fragmentManager, "NoAgreeDialog")
        }
    }

    override fun createBinding(inflater: LayoutInflater): DtCDialogNoAgreeBinding {
        return DtCDialogNoAgreeBinding.inflate(inflater)
    }

    override fun initView(binding: DtCDialogNoAgreeBinding) {
        // The dialog is dismissed before the callback runs; with a null agreeAction this button
        // only closes the dialog.
        binding.btnKnow.setThrottledClickListener {
            dismissAllowingStateLoss()
            agreeAction?.invoke()
        }

        binding.btnCancel.setThrottledClickListener {
            dismissAllowingStateLoss()
        }
        binding.tvHint.text = hint
        binding.btnKnow.text = nowText
    }
}
