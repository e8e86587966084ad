/*
 * Lets the user turn child mode off by entering a password. Once the input is complete and not
 * blank, the password goes to the view model's childModeChange with 0. The observed result then
 * decides the outcome: a success whose data reads "true" shows a toast and posts a child-mode
 * change event on EventBus, and any other success shows a failure toast.
 */
package pw.z.evnoren.ui.fragment.child

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.ToastUtils
import pw.z.baselibrary.bean.BusEvent
import pw.z.baselibrary.bean.BusEventType
import pw.z.baselibrary.bean.NetResult
import pw.z.baselibrary.ui.BaseFragment
import pw.crash.baselibrary.util.NetResultObserver
import pw.z.baselibrary.view.PasswordView
import pw.z.evnoren.R
import pw.z.evnoren.databinding.FragmentChildModelCloseConfirmPwdBinding
import pw.z.evnoren.vm.child.ChildModeViewModel
import org.greenrobot.eventbus.EventBus

/**
 * 关闭儿童模式 - 输入原密码，确认密码输入正确
 */
class ChildModelCloseConfirmPwdFragment : BaseFragment<FragmentChildModelCloseConfirmPwdBinding>() {
    companion object{
        private const val ARGS_ORIGINAL_PWD = "args_original_pwd"
        /**
         * The password is stored under ARGS_ORIGINAL_PWD in the arguments bundle, and a null value
         * is stored as given.
         */
        fun newInstance(originalPwd : String?): Fragment {
            return ChildModelCloseConfirmPwdFragment().apply {
                arguments = Bundle().apply {
                    putString(ARGS_ORIGINAL_PWD,originalPwd)
                }
            }
        }
    }


    /**
     * Scoped to this fragment, so each instance gets its own view model.
     */
    private val viewModel: ChildModeViewModel by viewModels()

    private fun initData() {
        // Bound to viewLifecycleOwner, so the observer stops when the view is destroyed. It must
        // be registered after the view exists.
        viewModel.liveChildModeChangeResult.observe(viewLifecycleOwner, NetResultObserver{
            when(it){
                is NetResult.Success -> {
                    // Compares the text form, so a Boolean true or the string "true" both count as
                    // success.
                    if (it.data.toString() == "true"){
                        ToastUtils.showShort(R.string.child_model_state_off)
                        // Posts the same 0 that was sent with the request, so other screens can
                        // react to the change.
                        EventBus.getDefault().post(BusEvent(BusEventType.EVENT_CHILD_MODEL_CHANGE, 0))
                    }else{
                        ToastUtils.showShort(R.string.operate_failed_please_wait)
                    }
                }
                else -> {}
            }

            // Failures with a null message show nothing, and other result states are ignored.
            if (it is NetResult.Failure) {
                it.exception.message?.let { message -> ToastUtils.showShort(message) }
            }
        })
    }

    private fun intiView() {
        arguments?.getString(ARGS_ORIGINAL_PWD)
        binding.titleBar.setOnBackClickAction {
            // 返回前一页
            finish()
        }
        binding.passwordView.setOnResultListener(object : PasswordView.ResultListener {
            override fun onInputChanged(s: String) { }
            override fun onInputComplete(pwd: String) {
                // A blank entry shows an error and sends no request.
                if (pwd.isNullOrBlank()){
                    ToastUtils.showShort(R.string.login_input_error_pwd)
                }
                else{
                    viewModel.childModeChange(0, pwd)
                }
            }
        })
    }

    /**
     * Views and listeners are set up before the result observer is registered.
     */
    override fun main(view: View, savedInstanceState: Bundle?) {

        // UI
        intiView()
        // 数据
        initData()

    }

    override fun initViewBinding(): FragmentChildModelCloseConfirmPwdBinding =
        FragmentChildModelCloseConfirmPwdBinding.inflate(layoutInflater)
}
