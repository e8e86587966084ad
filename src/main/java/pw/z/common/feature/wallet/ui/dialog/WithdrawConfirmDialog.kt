/*
 * Shows a withdrawal confirmation dialog built from a WithdrawConfigInfo and coin type passed as
 * arguments. createAndShow packs both into the arguments and shows the dialog; initView reads them
 * back, binds the layout and wires the clicks. Users request a phone verification code through
 * BankCardVM and submit the withdrawal through WithdrawVM. The dialog then reacts to the
 * withdrawal result.
 */
package pw.z.common.feature.wallet.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.ToastUtils
import pw.z.baselibrary.bean.NetResult
import pw.z.baselibrary.ui.BaseDialogFragment
import pw.crash.baselibrary.util.logDebug
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.z.common.databinding.DialogWithdrawConfirmBinding
import pw.z.common.feature.wallet.bean.response.WithdrawConfigInfo
import pw.z.common.feature.wallet.ui.WithdrawApplyActivity
import pw.z.common.feature.wallet.vm.BankCardVM
import pw.z.common.feature.wallet.vm.WithdrawVM

class WithdrawConfirmDialog : BaseDialogFragment<DialogWithdrawConfirmBinding>() {

    /**
     * Both view models are scoped to this dialog, so their state is dropped when it is destroyed.
     */
    private val withdrawVM by viewModels<WithdrawVM>()
    private val bankCardVM by viewModels<BankCardVM>()

    override fun createBinding(inflater: LayoutInflater): DialogWithdrawConfirmBinding =
        DialogWithdrawConfirmBinding.inflate(inflater)

    override fun initView(binding: DialogWithdrawConfirmBinding) {
        // Without the info argument initView returns early, leaving a dialog with no bindings,
        // clicks or observer.
        val info = arguments?.getParcelable<WithdrawConfigInfo>(KEY_INFO) ?: return
        logDebug(TAG, "info: $info")

        // createAndShow always stores this key, with coinType defaulting to 1 there.
        val type = arguments?.getInt(KEY_COIN_TYPE) ?: 1

        // Lets LiveData-backed bindings from bankCardVM refresh the layout while the dialog is
        // alive.
        binding.lifecycleOwner = this
        binding.vm = bankCardVM
        binding.info = info

        // 关闭弹窗
        binding.root.setThrottledClickListener {
            dismissAllowingStateLoss()
        }

        // 确认提现
        binding.btnConfirmPayment.setThrottledClickListener {
            // The code is read at click time, so an empty field is sent as an empty string.
            withdrawVM.withdraw(info.withdrawCoin, type, binding.etVerifyCode.text.toString())
        }

        // 获取验证码
        binding.tvGetVerifyCode.setThrottledClickListener {
            bankCardVM.getPhoneVCode(info.phone)
        }

        // 提现结果
        withdrawVM.liveWithdrawResponse.observe(this) {
            if (it is NetResult.Loading) {
                showLoading()
            }
            if (it is NetResult.Success) {
                hideLoading()

                // 提交成功，跳转到提现申请页面
                activity?.let { activity ->
                    WithdrawApplyActivity.start(activity, info.withdrawAmount ?: "0")
                }
                dismissAllowingStateLoss()
            }
            if (it is NetResult.Failure) {
                val error = it.exception
                hideLoading()

                ToastUtils.showShort(error.message ?: "提现失败，请稍后重试!")
            }
        }
    }

    companion object {
        const val TAG = "WithdrawConfirmDialog"
        const val KEY_INFO = "info"
        const val KEY_COIN_TYPE = "coinType"

        fun createAndShow(
            fragmentManager: FragmentManager,
            info: WithdrawConfigInfo,
            coinType: Int = 1
        ): WithdrawConfirmDialog {
            val dialog = WithdrawConfirmDialog()
            // Arguments must be set before show so initView can read them.
            dialog.arguments = Bundle().apply {
                putParcelable(KEY_INFO, info)
                putInt(KEY_COIN_TYPE, coinType)
            }
            dialog.show(fragmentManager, TAG)
            return dialog
        }
    }
}
