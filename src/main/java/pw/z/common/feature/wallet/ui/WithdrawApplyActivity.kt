/*
 * Shows the withdrawal-success screen with the amount handed to start under EXTRA_BALANCE,
 * prefixed with a yuan sign.
 */
package pw.z.common.feature.wallet.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import pw.z.baselibrary.ui.BaseActivity
import pw.z.common.databinding.ActivityWithdrawSuccessBinding

/**
 * 申请提现成功Activity
 *
 */
class WithdrawApplyActivity : BaseActivity<ActivityWithdrawSuccessBinding>() {
    
    companion object {
        private const val TAG = "WithdrawApplyActivity"
        const val EXTRA_BALANCE = "balance"
        
        fun start(context: Context, balance: String) {
            val intent = Intent(context, WithdrawApplyActivity::class.java)
            intent.putExtra(EXTRA_BALANCE, balance)
            context.startActivity(intent)
        }
    }

    override fun main(bundle: Bundle?) {
        // 获取余额
        val balance = intent.getStringExtra(EXTRA_BALANCE) ?: "0"
        binding.tvBalance.text = "￥$balance"
    }

    override fun initViewBinding() = ActivityWithdrawSuccessBinding.inflate(layoutInflater)
}
