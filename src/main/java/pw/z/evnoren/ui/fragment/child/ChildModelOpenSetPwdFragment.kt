/*
 * First step of turning child mode on: the user types a new password, and once input is complete
 * the fragment opens ChildModelPwdActivity with the confirm type and that password.
 */
package pw.z.evnoren.ui.fragment.child

import android.os.Bundle
import android.view.View
import pw.z.baselibrary.ui.BaseFragment
import pw.z.baselibrary.view.PasswordView
import pw.z.evnoren.databinding.FragmentChildModelOpenSetPwdBinding
import pw.z.evnoren.ui.ChildModelPwdActivity

/**
 * 设置密码
 * 开启儿童模式:输入密码
 */
class ChildModelOpenSetPwdFragment : BaseFragment<FragmentChildModelOpenSetPwdBinding>() {
    /*==================================================生命周期方法==================================================*/
    override fun main(view: View, bundle: Bundle?) {
        binding.titleBar.setOnBackClickAction { finish() }
        binding.passwordView.setOnResultListener(object: PasswordView.ResultListener {
            override fun onInputComplete(s: String) {
                // Nothing is checked or stored here; the typed string is only passed on to the
                // activity with TYPE_OPEN_CONFIRM.
                ChildModelPwdActivity.launch(requireActivity(), ChildModelPwdActivity.TYPE_OPEN_CONFIRM,s)
            }

            override fun onInputChanged(s: String) {
            }
        })
    }
    override fun initViewBinding() = FragmentChildModelOpenSetPwdBinding.inflate(layoutInflater)
}
