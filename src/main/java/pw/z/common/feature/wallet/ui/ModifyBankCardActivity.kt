/*
 * Screen for changing the stored bank card. Confirm passes the raw field texts for card number,
 * bank name, phone and verification code straight to modifyBankCard, while cancel and back simply
 * close the screen. The code button uses the same guards as the bind screen: it sends no request
 * while retryGetVCodeTime is positive or while the trimmed phone fails the exact mobile check.
 * initObserve follows modifyBankCardLiveData only. It shows a loading dialog while pending, then
 * either a success toast followed by finish, or a logged and toasted error.
 */
package pw.z.common.feature.wallet.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.RegexUtils
import pw.z.baselibrary.bean.NetResult
import pw.z.baselibrary.ui.BaseActivity
import pw.crash.baselibrary.util.logDebugMessage
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.z.common.R
import pw.z.common.databinding.ActivityModifyBankCardBinding
import pw.z.common.feature.wallet.vm.BankCardVM

class ModifyBankCardActivity : BaseActivity<ActivityModifyBankCardBinding>() {

    companion object {
        const val TAG = "BindBankCardActivity"

        fun start(context: Context) {
            val starter = Intent(context, ModifyBankCardActivity::class.java)
            // Starting an activity from a non-Activity context, such as an application context,
            // requires FLAG_ACTIVITY_NEW_TASK. The flag is therefore added only in that case, and
            // an Activity caller keeps its own task.
            if (context !is Activity) {
                starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(starter)
        }
    }

    private val bankCardVM by viewModels<BankCardVM>()

    override fun initViewBinding(): ActivityModifyBankCardBinding {
        return ActivityModifyBankCardBinding.inflate(layoutInflater)
    }

    override fun main(savedInstanceState: Bundle?) {
        binding.bankCardVM = bankCardVM
        binding.lifecycleOwner = this
        binding.titleBar.setOnBackClickAction { finish() }
        binding.tvCancel.setThrottledClickListener {
            finish()
        }
        binding.tvGetVerifyCode.setThrottledClickListener { getVCode() }
        binding.tvConfirm.setThrottledClickListener {
            bankCardVM.modifyBankCard(
                binding.etBankCardNumber.text.toString(),
                binding.etBankName.text.toString(),
                binding.etPhone.text.toString(),
                binding.etVerifyCode.text.toString()
            )
        }
        initObserve()
    }

    private fun getVCode() {
        // Null counts as 0, so only a positive value blocks a new code request.
        if ((bankCardVM.retryGetVCodeTime.value ?: 0) > 0) {
            return
        }
        //请求验证码
        val mobile = binding.etPhone.text.toString().trim()
        if (!RegexUtils.isMobileExact(mobile)) {
            ToastUtils.showShort(R.string.dt_c_login_input_error_phone)
            return
        }
        bankCardVM.getPhoneVCode(mobile)
    }

    private fun initObserve() {
        // The observer is tied to this activity's lifecycle, so it stops receiving updates once
        // finish() has destroyed the screen.
        bankCardVM.modifyBankCardLiveData.observe(this@ModifyBankCardActivity) {
            when (it) {
                is NetResult.Loading -> {
                    showLoading()
                }
                is NetResult.Success -> {
                    hideLoading()
                    ToastUtils.showShort(R.string.dt_c_modify_bank_card_success)
                    finish()
                }
                is NetResult.Failure -> {
                    // The message is read once so the debug log and the toast show the same text.
                    val errorMsg = it.exception.message
                    hideLoading()
                    logDebugMessage(TAG, "修改银行卡失败：$errorMsg")
                    ToastUtils.showShort(errorMsg)
                }
            }
        }
    }

}
