/*
 * Runs password recovery in a single container. A verification-code fragment comes first, and a
 * reset fragment follows with the phone and rid passed to openResetPwd. Every screen change goes
 * through switchFragment, and every back press goes through pageBack.
 */
package pw.z.evnoren.ui

import android.os.Bundle
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import app.config.ResourceIds
import pw.z.baselibrary.ui.BaseActivity
import pw.z.evnoren.databinding.ActivityResetPwdBinding
import pw.z.evnoren.ui.fragment.login.LoginGetVCodeFragment
import pw.z.evnoren.ui.fragment.login.ResetPwdFragment

/**
 * 找回密码
 */
class ResetPwdActivity : BaseActivity<ActivityResetPwdBinding>() {

    /**
     * Created lazily on first use. It is placed only on a fresh start, not after recreation.
     */
    val getVCodeFragment by lazy { LoginGetVCodeFragment.create("page_type_retrieve_pwd") }

    private fun initBackEvent() {
        // 处理返回按钮
        onBackPressedDispatcher.addCallback(this) {
            pageBack()
        }
    }

    override fun main(savedInstanceState: Bundle?) {
        initBackEvent()
        showOldVerifyFragment(savedInstanceState)
    }

    fun openResetPwd(phone: String, rid: String) {
        val fragment = ResetPwdFragment().apply {
            arguments = Bundle().apply {
                putString("phone", phone)
                putString("rid", rid)
            }
        }
        // Goes on the back stack, so back returns to the code screen.
        switchFragment(fragment, "ResetPwdFragment")
    }

    /**
     * 界面进行返回操作
     */
    fun pageBack() {
        // Pops the stack while it has entries. The first fragment is never stacked, so back from
        // it closes the activity.
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else finish()
    }

    fun showOldVerifyFragment(savedInstanceState: Bundle?) {
        // After recreation the fragment manager restores the shown fragment itself, so placing it
        // again would replace it with a fresh one.
        if (savedInstanceState == null) {
            switchFragment(getVCodeFragment, "getVCodeFragment", false)
        }
    }

    fun switchFragment(fragment: Fragment, tag:String, addStack:Boolean=true){
        supportFragmentManager.beginTransaction().apply {
            // Enter and exit animations for forward moves, then the pop enter and pop exit
            // animations played when going back.
            setCustomAnimations(
                pw.z.evnoren.R.anim.slide_in_right,
                pw.z.evnoren.R.anim.slide_out_left,
                pw.z.evnoren.R.anim.slide_in_left,
                pw.z.evnoren.R.anim.slide_out_right
            )
            replace(binding.container.id, fragment, tag)
            if (addStack) {
                addToBackStack(tag)
            }
        }.commitAllowingStateLoss()
    }

    override fun initViewBinding(): ActivityResetPwdBinding {
        return ActivityResetPwdBinding.inflate(layoutInflater)
    }
}
