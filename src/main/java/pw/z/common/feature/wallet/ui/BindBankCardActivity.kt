/*
 * Screen for adding a bank card: it reads card number, bank name, phone and verification code from
 * input fields and hands them to BankCardVM. The code button checks that retryGetVCodeTime is not
 * positive and that the phone format is valid before it asks for a code. initObserver watches two
 * LiveData streams. The bind result drives the loading dialog and, on success, opens
 * MyBankCardActivity and closes this screen, while code-request failures only show a toast.
 */
package pw.z.common.feature.wallet.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.RegexUtils
import pw.z.baselibrary.bean.NetResult
import pw.z.baselibrary.ui.BaseActivity
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.z.common.R
import pw.z.common.databinding.ActivityBindBankCardBinding
import pw.z.common.feature.wallet.vm.BankCardVM

class BindBankCardActivity : BaseActivity<ActivityBindBankCardBinding>() {

    companion object {
        const val TAG = "BindBankCardActivity"

        fun start(activity: Context) {
            val starter = Intent(activity, BindBankCardActivity::class.java)
            activity.startActivity(starter)
        }
    }

    private val bankCardVM by viewModels<BankCardVM>()

    override fun initViewBinding(): ActivityBindBankCardBinding {
        return ActivityBindBankCardBinding.inflate(layoutInflater)
    }

    override fun main(savedInstanceState: Bundle?) {
        // Giving the binding the view model and this activity as lifecycle owner lets layout
        // expressions read BankCardVM's LiveData and refresh when it changes.
        binding.bankCardVM = bankCardVM
        binding.lifecycleOwner = this
        binding.titleBar.setOnBackClickAction { finish() }
        binding.tvConfirm.setThrottledClickListener {
            // takeIf yields null when checkInputLegality rejects the phone or code, so the safe
            // call skips bindBankCard entirely.
            bankCardVM.takeIf { it.checkInputLegality(binding.etPhone.text.toString(), binding.etVerifyCode.text.toString()) }
                    ?.bindBankCard(
                        binding.etBankCardNumber.text.toString(),
                        binding.etBankName.text.toString(),
                        binding.etPhone.text.toString(),
                        binding.etVerifyCode.text.toString()
                )
        }
        binding.tvGetVerifyCode.setThrottledClickListener { getVCode() }
        initObserver()
    }


    private fun getVCode() {
        // A null value counts as 0, and any positive value makes taps do nothing, so no new
        // request is sent.
        if ((bankCardVM.retryGetVCodeTime.value ?: 0) > 0) {
            return
        }
        //请求验证码
        val mobile = binding.etPhone.text.toString().trim()
        // An invalid number stops here with a toast and never reaches the view model.
        if (!RegexUtils.isMobileExact(mobile)) {
            ToastUtils.showShort(R.string.dt_c_login_input_error_phone)
            return
        }
        bankCardVM.getPhoneVCode(mobile)
    }

    private fun initObserver() {
        bankCardVM.bindBankCardLiveData.observe(this) {
            when (it) {
                is NetResult.Loading -> {
                    showLoading()
                }
                is NetResult.Success-> {
                    hideLoading()
                    MyBankCardActivity.start(this)
                    finish()
                }
                is NetResult.Failure -> {
                    ToastUtils.showShort(it.exception.message)
                    hideLoading()
                }
            }
        }
        bankCardVM.validCodeResult.observe(this) {
            // Loading and Success are ignored here, so only a failed code request gives visible
            // feedback.
            if (it is NetResult.Failure) {
                ToastUtils.showShort(it.exception.message)
            }
        }
    }

}
