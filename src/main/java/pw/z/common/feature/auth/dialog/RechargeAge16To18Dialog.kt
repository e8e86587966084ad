/*
 * Shows a one-button notice dialog whose btnKnow control closes the dialog and then runs an
 * optional callback. Callers go through the companion show method, which stores the callback on a
 * new instance and then adds that instance under a fixed tag.
 */
package pw.z.common.feature.auth.dialog

import android.view.LayoutInflater
import androidx.fragment.app.FragmentManager
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.z.baselibrary.ui.BaseDialogFragment
import pw.z.common.databinding.DtCDialogRechargeAge1618Binding

class RechargeAge16To18Dialog: BaseDialogFragment<DtCDialogRechargeAge1618Binding>() {

    /**
     * Assigned by show before the dialog is displayed. When it is null, the button only dismisses.
     */
    var agreeAction: (() -> Unit)? = null

    override fun createBinding(inflater: LayoutInflater): DtCDialogRechargeAge1618Binding {
        return DtCDialogRechargeAge1618Binding.inflate(inflater)
    }

    override fun initView(binding: DtCDialogRechargeAge1618Binding) {
        binding.btnKnow.setThrottledClickListener {
            dismissAllowingStateLoss()
            agreeAction?.invoke()
        }
    }

    companion object {
        fun show(fragmentManager: FragmentManager, agreeAction: (() -> Unit)? = null) {
            RechargeAge16To18Dialog().apply {
                this.agreeAction = agreeAction
            }.show(fragmentManager, "RechargeAge16To18Dialog")
        }
    }
}
