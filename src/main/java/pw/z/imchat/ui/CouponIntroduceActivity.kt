/*
 * Shows the coupon explanation screen. start opens it from any context and does nothing when the
 * context is null. The title bar's back action closes the screen.
 */
package pw.z.imchat.ui

import android.content.Context
import android.os.Bundle
import pw.z.baselibrary.ui.BaseActivity
import pw.crash.baselibrary.util.startActivityFromContext
import pw.z.imchat.databinding.ActivityCouponIntroduceBinding

/**
 * description:  优惠券说明
 */
class CouponIntroduceActivity : BaseActivity<ActivityCouponIntroduceBinding>() {
    companion object {
        const val TAG = "CouponIntroduceActivity"
        fun start(context: Context?) {
            context?.startActivityFromContext(CouponIntroduceActivity::class.java)
        }
    }

    override fun initViewBinding() = ActivityCouponIntroduceBinding.inflate(layoutInflater)

    override fun main(savedInstanceState: Bundle?) {
        binding.titleBar.setOnBackClickAction {
            finish()
        }
    }
}
