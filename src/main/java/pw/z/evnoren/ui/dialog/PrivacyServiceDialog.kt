/*
 * Shows the privacy consent dialog. The two bracketed agreement titles in the body text become
 * tappable links that open web pages, and two buttons either record consent or quit the app.
 * setAgreeAction has to run before the user taps confirm, because the confirm handler reads
 * agreeAction at that moment. Consent is saved as a boolean in the default MMKV store before that
 * action runs.
 */
package pw.z.evnoren.ui.dialog

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.web.H5Urls
import com.blankj.utilcode.util.StringUtils
import com.tencent.mmkv.MMKV
import pw.crash.baselibrary.util.exitApp
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.z.baselibrary.ui.BaseDialogFragment
import pw.z.evnoren.R
import pw.z.evnoren.databinding.DialogPrivacyServiceBinding
import pw.z.common.web.WebActivity

/**
 * 隐私权限Dialog
 */
class PrivacyServiceDialog : BaseDialogFragment<DialogPrivacyServiceBinding>() {
    /**
     * Null until setAgreeAction is called; while it is null, confirm only saves the flag and
     * dismisses.
     */
    private var agreeAction: (() -> Unit)? = null

    /**
     * activity?.let skips the launch when the fragment is no longer attached to an activity, so a
     * late tap does nothing instead of failing.
     */
    private fun openPrivacyPolicy() {
        activity?.let {
            WebActivity.start(
                it,
                StringUtils.getString(R.string.privacy_policy),
                H5Urls.privacyPolicyUrl()
            )
        }
    }

    private fun openUserAgreement() {
        activity?.let {
            WebActivity.start(
                it,
                StringUtils.getString(R.string.user_agreement),
                H5Urls.userAgreementUrl()
            )
        }
    }

    /**
     * 设置可点击的协议文字
     */
    private fun setupClickableAgreementText(textView: TextView) {
        // Works on the text already set from the layout, so each link exists only if that text
        // contains the exact bracketed title, brackets included; a missing title stays plain text.
        // Example: a title found at index 10 is 6 characters long, so its span covers indices 10
        // to 16.
        val fullText = textView.text.toString()
        val spannableString = SpannableStringBuilder(fullText)

        // 查找《用户协议》和《隐私政策》的位置
        val userAgreementStart = fullText.indexOf("《用户协议》")
        val privacyPolicyStart = fullText.indexOf("《隐私政策》")

        // 设置用户协议点击事件
        if (userAgreementStart != -1) {
            val userAgreementEnd = userAgreementStart + "《用户协议》".length
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the link.
            spannableString.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    openUserAgreement()
                }

                // super applies the default link styling first, then the colour and underline
                // settings override it.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = Color.parseColor("#3BBFFF") // 设置文字颜色
                    ds.isUnderlineText = false // 设置不显示下划线
                }
            }, userAgreementStart, userAgreementEnd, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        // 设置隐私政策点击事件
        if (privacyPolicyStart != -1) {
            val privacyPolicyEnd = privacyPolicyStart + "《隐私政策》".length
            spannableString.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    openPrivacyPolicy()
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = Color.parseColor("#3BBFFF") // 设置文字颜色
                    ds.isUnderlineText = false // 设置不显示下划线
                }
            }, privacyPolicyStart, privacyPolicyEnd, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        // 设置文本并启用点击事件
        textView.text = spannableString
        // Without LinkMovementMethod the ClickableSpans are drawn but never receive taps.
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.highlightColor = Color.TRANSPARENT // 去除点击时的背景色
    }

    /**
     * Returns the dialog itself so the call can be chained after construction.
     */
    fun setAgreeAction(action: () -> Unit ): PrivacyServiceDialog {
        this.agreeAction = action
        return this
    }

    override fun createBinding(inflater: LayoutInflater): DialogPrivacyServiceBinding {
        return DialogPrivacyServiceBinding.inflate(inflater)
    }

    override fun initView(binding: DialogPrivacyServiceBinding) {
        // 设置可点击的协议文字
        setupClickableAgreementText(binding.serviceContent)
        
        // The flag is written before agreeAction runs, so it is already stored when the action
        // executes.
        binding.confirmBtn.setThrottledClickListener {
            val mmkv = MMKV.defaultMMKV()
            mmkv.putBoolean("key_privacy_service_agree", true)
            agreeAction?.invoke()
            dismiss()
        }
        
        // Dismisses first and then exits; this path writes no consent flag.
        binding.exitBtn.setThrottledClickListener {
            dismiss()
            exitApp()
        }
    }
}
