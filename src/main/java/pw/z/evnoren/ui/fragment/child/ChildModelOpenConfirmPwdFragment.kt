/*
 * Second step of turning child mode on: it compares the password the user types with the one
 * passed in through newInstance, and on a match asks ChildModeViewModel to switch child mode on.
 * main first wires the title bar and the PasswordView listener in intiView, then subscribes to
 * liveChildModeChangeResult in initData. The listener reaches the fragment's viewModel through the
 * fragment reference it holds. The result then comes back through that LiveData, which shows a
 * toast and, on success, broadcasts the change over EventBus.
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
import pw.z.evnoren.databinding.FragmentChildModelOpenConfirmPwdBinding
import pw.z.evnoren.vm.child.ChildModeViewModel
import org.greenrobot.eventbus.EventBus

/**
 * 确认密码
 * 开启儿童模式:确认密码
 */
class ChildModelOpenConfirmPwdFragment : BaseFragment<FragmentChildModelOpenConfirmPwdBinding>() {
    /*==================================================属性===================================================*/
    /** 上一步输入的密码  */
    private val originalPwd:String
        get() = arguments?.getString(ARGS_ORIGINAL_PWD) ?: ""
    /**
     * Scoped to this fragment through viewModels(), so the nested listener class reaches this same
     * instance through its fragment reference.
     */
    private val viewModel: ChildModeViewModel by viewModels()
    /*==================================================生命周期方法==================================================*/
    override fun main(view: View, bundle: Bundle?) {
        intiView()
        initData()
    }
    /*==================================================自定义方法==================================================*/
    private fun initData() {
        viewModel.liveChildModeChangeResult.observe(viewLifecycleOwner, NetResultObserver {
            if (it is NetResult.Success) {
                // Only data whose toString() is exactly "true" counts as success; false, null or
                // any other value gives the failure toast.
                if (it.data.toString() == "true") {
                    ToastUtils.showShort(R.string.child_model_state_on)
                    // The event carries 1, the same value sent to childModeChange, so subscribers
                    // learn that child mode is now on.
                    EventBus.getDefault().post(BusEvent(BusEventType.EVENT_CHILD_MODEL_CHANGE,1))
                } else {
                    ToastUtils.showShort(R.string.operate_failed_please_wait)
                }
            }
            if (it is NetResult.Failure) {
                // A failure whose exception has no message shows nothing.
                it.exception.message?.let { it1 -> ToastUtils.showShort(it1) }
            }
        })
    }
    private fun intiView() {
        binding.titleBar.setOnBackClickAction { finish() }
        // originalPwd is read here from arguments, and a missing argument yields an empty string
        // to compare against.
        binding.passwordView.setOnResultListener(PasswordResultListener(originalPwd,this))
    }
    /*==================================================实现方法==================================================*/
    class PasswordResultListener(private val originalPwd:String,private val fragment: ChildModelOpenConfirmPwdFragment) : PasswordView.ResultListener {
        override fun onInputComplete(s: String) {
            // Example: if the previous step passed "1234" and the user types "1234",
            // childModeChange(1, "1234") is sent; typing "1243" only shows the wrong-password
            // toast.
            if (s == originalPwd) {
                fragment.viewModel.childModeChange(1,s)
            } else {
                ToastUtils.showShort(R.string.login_input_error_pwd)
            }
        }
        override fun onInputChanged(s: String) {
        }

    }

    /*==================================================其他类==================================================*/

    companion object {
        private const val ARGS_ORIGINAL_PWD = "args_original_pwd"
        /**
         * A null password is still stored under the key, and the originalPwd getter turns it into
         * an empty string.
         */
        fun newInstance(originalPwd:String?): Fragment = ChildModelOpenConfirmPwdFragment().apply {
            arguments = Bundle().apply {
                putString(ARGS_ORIGINAL_PWD, originalPwd)
            }
        }

    }
    override fun initViewBinding() = FragmentChildModelOpenConfirmPwdBinding.inflate(layoutInflater)
}
