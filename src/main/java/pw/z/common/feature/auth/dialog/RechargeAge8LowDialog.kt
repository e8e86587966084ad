/*
 * Presents a notice dialog with a single btnKnow button that dismisses first and only then invokes
 * the optional agreeAction. The companion show creates the instance, assigns the callback and adds
 * it to the given FragmentManager with the tag "RechargeAge8LowDialog".
 */
package pw.z.common.feature.auth.dialog

import android.view.LayoutInflater
import androidx.fragment.app.FragmentManager
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.z.baselibrary.ui.BaseDialogFragment
import pw.z.common.databinding.DtCDialogRechargeAge8LowBinding

class RechargeAge8LowDialog: BaseDialogFragment<DtCDialogRechargeAge8LowBinding>() {

    var agreeAction: (() -> Unit)? = null

    override fun createBinding(inflater: LayoutInflater): DtCDialogRechargeAge8LowBinding {
        return DtCDialogRechargeAge8LowBinding.inflate(inflater)
    }

    override fun initView(binding: DtCDialogRechargeAge8LowBinding) {
        binding.btnKnow.setThrottledClickListener {
            // The state-loss-allowing dismissal still closes the dialog when the tap arrives after
            // the host's state has been saved.
            dismissAllowingStateLoss()
            agreeAction?.invoke()
        }
    }

    companion object {
        fun show(fragmentManager: FragmentManager, agreeAction: (() -> Unit)? = null) {
            RechargeAge8LowDialog().apply {
                this.agreeAction = agreeAction
            }.show(fragmentManager, "RechargeAge8LowDialog")
        }
    }
}
