/*
 * Displays a single-button notice whose btnKnow tap closes the dialog before calling any supplied
 * agreeAction. Instances are meant to be opened through the companion show, which sets the
 * callback and shows the dialog under the tag "RechargeAge8To16Dialog".
 */
package pw.z.common.feature.auth.dialog

import android.view.LayoutInflater
import androidx.fragment.app.FragmentManager
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.z.baselibrary.ui.BaseDialogFragment
import pw.z.common.databinding.DtCDialogRechargeAge816Binding

class RechargeAge8To16Dialog: BaseDialogFragment<DtCDialogRechargeAge816Binding>() {

    var agreeAction: (() -> Unit)? = null

    override fun createBinding(inflater: LayoutInflater): DtCDialogRechargeAge816Binding {
        return DtCDialogRechargeAge816Binding.inflate(inflater)
    }

    override fun initView(binding: DtCDialogRechargeAge816Binding) {
        binding.btnKnow.setThrottledClickListener {
            dismissAllowingStateLoss()
            agreeAction?.invoke()
        }
    }

    companion object {
        /**
         * The callback defaults to null, so show(fragmentManager) alone gives a plain notice with
         * no follow-up.
         */
        fun show(fragmentManager: FragmentManager, agreeAction: (() -> Unit)? = null) {
            RechargeAge8To16Dialog().apply {
                this.agreeAction = agreeAction
            }.show(fragmentManager, "RechargeAge8To16Dialog")
        }
    }
}
