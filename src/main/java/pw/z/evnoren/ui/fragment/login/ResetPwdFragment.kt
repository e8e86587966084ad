/*
 * Lets a user set a new password for the phone number and rid passed in the fragment arguments.
 * main reads both arguments and wires the ViewModel and views only when both are non-empty. The
 * complete button checks the password locally before calling resetPwd, and a successful
 * resetPwdResult drives navigation. Back and success handling branch on whether LoginActivity or
 * ResetPwdActivity hosts the fragment.
 */
package pw.z.evnoren.ui.fragment.login

import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.lifecycle.ViewModelProvider

import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils

import pw.z.baselibrary.bean.NetResult
import pw.z.baselibrary.ui.BaseFragment
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.z.evnoren.R
import pw.z.evnoren.databinding.FragmentResetPwdBinding
import pw.z.evnoren.ui.LoginActivity
import pw.z.evnoren.ui.ResetPwdActivity
import pw.z.evnoren.vm.login.ResetPwdViewModel

class ResetPwdFragment : BaseFragment<FragmentResetPwdBinding>() {
    /**
     * Scoped to this fragment, so the data set by setResetData lives as long as the fragment does.
     */
    private val viewModel by lazy { ViewModelProvider(this).get(ResetPwdViewModel::class.java) }

    private lateinit var phone: String
    private lateinit var rid: String

    override fun initViewBinding(): FragmentResetPwdBinding {
        return FragmentResetPwdBinding.inflate(layoutInflater)
    }

    override fun main(view: View, savedInstanceState: Bundle?) {

        arguments?.let {
            // A missing key becomes an empty string, which the check below rejects.
            phone = it.getString("phone") ?: ""
            rid = it.getString("rid") ?: ""
        }

        // On rejection nothing is wired, so the button and back action stay inactive.
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(rid)) ToastUtils.showShort("参数错误")
        else {
            initViewModel()
            initView()
        }
    }

    private fun initView() = binding.run {

        phoneTv.text = phone

        titleBar.setOnBackClickAction {
            activity?.apply {
                when (this) {
                    is LoginActivity -> pageBack()
                    is ResetPwdActivity -> pageBack()
                }
            }
        }

        completeBtn.setThrottledClickListener {
            val pwd = inputEdPwd.text.toString()

            // For example, "abc12" is five characters and gets the length toast, while "abc123"
            // reaches resetPwd.
            if (TextUtils.isEmpty(pwd))
                ToastUtils.showShort("请输入密码")
            else if (pwd.length < 6)
                ToastUtils.showShort("密码不能小于6位")
            else
                viewModel.resetPwd(pwd)
        }

    }

    private fun initViewModel() = with(viewModel) {

        // Runs before the observer is registered, so the phone and rid are already set when
        // resetPwd is called.
        setResetData(phone, rid)

        resetPwdResult.observe(this@ResetPwdFragment) {
            when (it) {
                is NetResult.Success -> {
                    ToastUtils.showShort(StringUtils.getString(R.string.reset_pwd_success))

                    activity?.apply {
                        when (this) {
                            is LoginActivity -> changeLoginPage()
                            is ResetPwdActivity -> finish()
                        }
                    }
                }
                else -> Unit
            }
        }
    }
}
