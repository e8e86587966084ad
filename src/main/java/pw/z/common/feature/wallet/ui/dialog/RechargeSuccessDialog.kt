/*
 * Shows a plain recharge-success dialog: show2 creates the fragment and shows it under a fixed
 * tag, and initView wires its single button to dismiss it, allowing state loss.
 */
package pw.z.common.feature.wallet.ui.dialog

import android.view.LayoutInflater
import androidx.fragment.app.FragmentManager
import pw.z.baselibrary.ui.BaseDialogFragment
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.z.common.databinding.DtCDialogRechargeSuccessBinding

/**
 * 充值成功的弹窗
 */
class RechargeSuccessDialog :
    BaseDialogFragment<DtCDialogRechargeSuccessBinding>() {

    companion object {
        fun show2(fragmentManager: FragmentManager) {
            // Each call makes a new instance and the tag is not checked first, so two calls show
            // two dialogs.
            RechargeSuccessDialog().show(fragmentManager, "RechargeSuccessDialog")
        }
    }

    override fun createBinding(inflater: LayoutInflater): DtCDialogRechargeSuccessBinding =
        DtCDialogRechargeSuccessBinding.inflate(inflater)

    override fun initView(binding: DtCDialogRechargeSuccessBinding) {
        with(binding) {
            // 我知道了按钮点击事件 - 防止重复点击
            btnKnow.setThrottledClickListener {
                dismissAllowingStateLoss()
            }
        }
    }
}
