/*
 * Hosts LoginGetVCodeFragment with the delete-account page type for the phone number passed by
 * launch. main reads the number and finishes at once when it is empty. Otherwise it replaces the
 * container with the fragment, which is created lazily on the first addFragment call, after
 * mPhoneNumber is set.
 */
package pw.z.evnoren.ui

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils

import androidx.core.os.bundleOf

import pw.z.baselibrary.ui.BaseActivity
import pw.crash.baselibrary.util.startActivityFromActivity
import pw.z.evnoren.databinding.ActivityDeleteAccountVcBinding
import pw.z.evnoren.ui.fragment.login.LoginGetVCodeFragment

class DeleteAccountVcActivity : BaseActivity<ActivityDeleteAccountVcBinding>() {

    private var mPhoneNumber: String? = null

    fun addFragment() {
        val tag = "delete_account_vc"
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(binding.container.id, mFragment, tag)
        transaction.commitAllowingStateLoss()
    }

    /**
     * Because creation is lazy, mPhoneNumber must be assigned before mFragment is first read;
     * later addFragment calls reuse the same instance.
     */
    private val mFragment: LoginGetVCodeFragment by lazy {
        LoginGetVCodeFragment.create("page_type_delete_account", mPhoneNumber)
    }

    override fun main(bundle: Bundle?) {
        // The elvis turns a missing extra or missing extras into "", so the isEmpty check below
        // covers both cases.
        mPhoneNumber = intent?.extras?.getString("phoneNumber") ?: ""

        if (TextUtils.isEmpty(mPhoneNumber)) {
            finish()
            return
        }
        addFragment()
    }

    override fun initViewBinding(): ActivityDeleteAccountVcBinding {
        return ActivityDeleteAccountVcBinding.inflate(layoutInflater)
    }

    companion object {
        fun launch(activity: Activity, phoneNumber: String) {
            activity.startActivityFromActivity(DeleteAccountVcActivity::class.java, bundleOf(
                    "phoneNumber" to phoneNumber
            ))
        }
    }
}
