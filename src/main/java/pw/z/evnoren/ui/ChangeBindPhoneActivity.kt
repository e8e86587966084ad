/*
 * Runs a two-step phone rebinding flow inside one container: a verification page for the current
 * number, then a page for binding a new one. Both steps are LoginGetVCodeFragment instances
 * created lazily with different page types. The first is shown without a back-stack entry and the
 * second with one, so back returns from the new-number page to verification, and back from
 * verification closes the activity. showBindNewPhoneFragment is the hand-off between the two.
 */
package pw.z.evnoren.ui

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import pw.z.baselibrary.ui.BaseActivity
import pw.crash.baselibrary.util.startActivityFromActivity
import pw.z.evnoren.databinding.ActivityChangeBindPhoneBinding
import pw.z.evnoren.ui.fragment.login.LoginGetVCodeFragment
import app.config.ResourceIds

class ChangeBindPhoneActivity : BaseActivity<ActivityChangeBindPhoneBinding>() {

    companion object {
        /**
         * phoneNumber is required: main finishes the activity at once if it is missing or empty.
         */
        fun start(activity: Activity, phoneNumber: String) {
            activity.startActivityFromActivity(
                ChangeBindPhoneActivity::class.java,
                bundleOf("phoneNumber" to phoneNumber)
            )
        }
    }

    private var mPhoneNumber: String? = null

    /**
     * 原手机号码
     */
    private var oldPhoneNumber: String? = null

    /**
     * Lazy, so it reads mPhoneNumber only after main has set it; the same instance is reused for
     * every switch.
     */
    private val mOldVerifyFragment by lazy {
        LoginGetVCodeFragment.create("page_type_change_phone_verify", mPhoneNumber)
    }

    /**
     * Created once on first use; showBindNewPhoneFragment hands it the old phone data before each
     * display.
     */
    private val mNewBindFragment by lazy {
        LoginGetVCodeFragment.create("page_type_change_phone_bind_new", oldPhoneNumber)
    }

    override fun initViewBinding(): ActivityChangeBindPhoneBinding {
        return ActivityChangeBindPhoneBinding.inflate(layoutInflater)
    }

    private fun initBackEvent() {
        // Routes system back through pageBack so fragment steps are popped before the activity
        // closes.
        onBackPressedDispatcher.addCallback(this) {
            pageBack()
        }
    }

    override fun main(bundle: Bundle?) {
        mPhoneNumber = intent?.extras?.getString("phoneNumber") ?: ""
        if (TextUtils.isEmpty(mPhoneNumber)) {
            finish()
            return
        }
        showOldVerifyFragment(bundle)
        initBackEvent()
    }

    fun pageBack() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }

    fun showBindNewPhoneFragment(oldPhone: String, oldRid: String) {
        // The data is set before the transaction so the fragment holds it when shown; the
        // back-stack entry lets back return to verification.
        mNewBindFragment.setOldPhoneData(oldPhone, oldRid)
        switchFragment(mNewBindFragment, "BindNewPhoneFragment", true)
    }

    fun showOldVerifyFragment(bundle: Bundle?) {
        // On recreation the fragment manager restores the shown fragment itself, so the first page
        // is only added on a fresh start.
        if (bundle == null) {
            switchFragment(mOldVerifyFragment, "OldVerifyFragment", false)
        }
    }

    fun switchFragment(fragment: Fragment, tag: String, addBack: Boolean = true) {
        val transaction = supportFragmentManager.beginTransaction()
        // 设置切换动画
        transaction.setCustomAnimations(
            pw.z.evnoren.R.anim.slide_in_right,  // 进入动画
            pw.z.evnoren.R.anim.slide_out_left,   // 退出动画  
            pw.z.evnoren.R.anim.slide_in_left,    // 返回进入动画
            pw.z.evnoren.R.anim.slide_out_right    // 返回退出动画
        )
        // replace removes whatever fragment is in the container; the tag also serves as the
        // back-stack name.
        transaction.replace(binding.container.id, fragment, tag)
        if (addBack) {
            transaction.addToBackStack(tag)  //添加到返回栈
        }
        // Permits committing after the activity state is saved, at the cost that this transaction
        // may be lost on restore.
        transaction.commitAllowingStateLoss()
    }

}
