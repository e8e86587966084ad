/*
 * Asks the user to confirm account deletion. It shows the avatar, nickname and id, and requires a
 * service-agreement checkbox to be ticked before opening DeleteAccountVcActivity with the phone
 * number. launch puts four strings into the intent extras. main calls initData to copy them into
 * fields before initView reads them. setServiceText colours the whole agreement sentence grey,
 * then gives the agreement name inside it a darker colour and makes it a link that opens the
 * agreement page in WebActivity.
 */
package pw.z.evnoren.ui

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

import androidx.core.os.bundleOf

import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils

import app.web.H5Urls

import pw.z.baselibrary.ui.BaseActivity
import pw.crash.baselibrary.util.ImageLoader
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.crash.baselibrary.util.startActivityFromActivity
import pw.z.common.web.WebActivity
import pw.z.evnoren.R
import pw.z.evnoren.databinding.ActivityDeleteAccountBinding

class DeleteAccountActivity : BaseActivity<ActivityDeleteAccountBinding>() {

    /**
     * These fields stay null when the intent has no extras. initView then skips the avatar load,
     * shows empty texts and passes "" as the phone number.
     */
    private var avatar: String? = null
    private var name: String? = null
    private var id: String? = null
    private var phoneNumber: String? = null

    private fun initData() {
        // The keys must match those written by launch below; a missing key leaves its field null.
        intent?.extras?.let {
            avatar = it.getString("avatar")
            name = it.getString("name")
            id = it.getString("id")
            phoneNumber = it.getString("phoneNumber")
        }
    }

    private fun initView() {
        binding.titleBar.setOnBackClickAction {
            finish()
        }

        val tv = binding.serviceTv
        setServiceText(tv)

        avatar?.let {
            ImageLoader.showUrl(this, it, binding.avatarIv)
        }
        binding.nickTv.text = name ?: ""
        binding.useridTv.text = id ?: ""

        // With the box unchecked, the user only sees a toast and stays on this screen.
        binding.deleteAccountConfirm.setThrottledClickListener {
            if (binding.serviceCheckbox.isChecked) {
                // An empty phone number here makes DeleteAccountVcActivity finish as soon as it
                // starts.
                DeleteAccountVcActivity.launch(this, phoneNumber ?: "")
            } else {
                ToastUtils.showShort(R.string.delete_account_check_service_tip)
            }
        }
    }

    private fun setServiceText(tv: TextView) {
        val all = StringUtils.getString(R.string.delete_account_service_all)
        val check = StringUtils.getString(R.string.delete_account_service)
        val ssb = SpannableString(all)
        val concolor = ColorUtils.getColor(R.color.color_30_010101)
        val color = ColorUtils.getColor(R.color.color_010101)
        // Greys the full sentence first. The span set later on the sub-range paints the agreement
        // name in the darker colour over it.
        ssb.setSpan(
                ForegroundColorSpan(concolor),
                0,
                all.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        val start = all.indexOf(check)
        val end = start + check.length
        ssb.setSpan(ForegroundColorSpan(color),
                start,
                end,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        ssb.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebActivity.start(
                        this@DeleteAccountActivity,
                        getString(R.string.delete_account_service_title),
                        H5Urls.accountCancelAgreementUrl()
                )
            }

            // Overrides the default link style, so the clickable part keeps the dark colour with
            // no underline or background.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = color
                ds.isUnderlineText = false // 去掉下划线
                ds.bgColor = Color.TRANSPARENT // 背景色变成透明了
            }
        }, start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        tv.text = ssb
        // LinkMovementMethod delivers taps to the ClickableSpan; without it onClick never runs.
        // The transparent highlight removes the pressed-link tint.
        tv.movementMethod = LinkMovementMethod.getInstance();// 必须要加
        tv.highlightColor = Color.TRANSPARENT;
    }

    override fun main(bundle: Bundle?) {
        initData()
        initView()
    }

    override fun initViewBinding(): ActivityDeleteAccountBinding {
        return ActivityDeleteAccountBinding.inflate(layoutInflater)
    }

    companion object {

        /**
         * The first parameter's type restricts callers to AccountManagementActivity. All four
         * values are non-null strings, stored under the keys that initData reads.
         */
        fun launch(activity: AccountManagementActivity, avatar: String, name: String, id: String, phoneNumber: String) {
            activity.startActivityFromActivity(
                    DeleteAccountActivity::class.java, bundleOf(
                    "avatar" to avatar, "name" to name, "id" to id, "phoneNumber" to phoneNumber
            ))
        }
    }
}
