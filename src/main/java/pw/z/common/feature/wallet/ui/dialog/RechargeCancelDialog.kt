/*
 * Shows the recharge-cancel dialog. showWithCancelAction stores an optional callback on the new
 * fragment and shows it; btnKnow only dismisses, while btnCancel dismisses and then runs the
 * callback.
 */
package pw.z.common.feature.wallet.ui.dialog

import android.view.LayoutInflater
import androidx.fragment.app.FragmentManager
import pw.z.baselibrary.ui.BaseDialogFragment
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.z.common.databinding.DtCDialogRechargeCancelBinding

/**
 * 充值取消的弹窗
 */
class RechargeCancelDialog : BaseDialogFragment<DtCDialogRechargeCancelBinding>() {

    companion object {
        /**
         * 显示带取消回调的对话框
         */
        fun showWithCancelAction(
            fragmentManager: FragmentManager,
            cancelAction: (() -> Unit)? = null
        ) {
            RechargeCancelDialog().apply {
                this.cancelAction = cancelAction
            }.show(fragmentManager, "RechargeCancelDialog")
        }
    }

    /**
     * Held only in memory, not in arguments, so a fragment recreated by the system has it null and
     * btnCancel then only dismisses.
     */
    private var cancelAction: (() -> Unit)? = null

    override fun createBinding(inflater: LayoutInflater): DtCDialogRechargeCancelBinding =
        DtCDialogRechargeCancelBinding.inflate(inflater)

    override fun initView(binding: DtCDialogRechargeCancelBinding) {
        with(binding) {
            // 我知道了按钮点击事件 - 防止重复点击
            btnKnow.setThrottledClickListener {
                dismissAllowingStateLoss()
            }

            // 取消交易按钮点击事件 - 防止重复点击
            btnCancel.setThrottledClickListener {
                // Dismissal is requested before the callback runs; allowing state loss keeps the
                // dismiss from throwing if the host state is already saved.
                dismissAllowingStateLoss()
                cancelAction?.invoke()
            }
        }
    }
}
