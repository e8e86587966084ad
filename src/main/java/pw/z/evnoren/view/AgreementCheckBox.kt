/*
 * A check box with an agreement sentence that holds two clickable names, each routed to its own
 * optional callback. Construction reads the two text colours from styled attributes and then
 * builds the spanned text once. The callbacks are read only when a span is clicked, so they can be
 * assigned at any time after construction.
 */
package pw.z.evnoren.view

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import pw.z.evnoren.R
import pw.z.evnoren.databinding.ViewAgreementCheckboxBinding

class AgreementCheckBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * This is inflated eagerly in the field initializer, so it exists before the init block calls
     * setupAgreementText.
     */
    private val binding: ViewAgreementCheckboxBinding =
        ViewAgreementCheckboxBinding.inflate(LayoutInflater.from(context), this, true)

    private var normalTextColor: Int = 0x4D010101
    /**
     * The literal is larger than Int.MAX_VALUE, so Kotlin types it as Long, and toInt() keeps its
     * low 32 bits as the Int colour.
     */
    private var linkTextColor: Int = 0xF2010101.toInt()

    var onUserAgreementClickListener: (() -> Unit)? = null
    var onPrivacyPolicyClickListener: (() -> Unit)? = null

    init {
        // 获取自定义属性
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.AgreementCheckBox,
            0, 0).apply {
            try {
                // The current field values serve as defaults when the attribute is absent from the
                // layout.
                normalTextColor = getColor(R.styleable.AgreementCheckBox_normalTextColor, normalTextColor)
                linkTextColor = getColor(R.styleable.AgreementCheckBox_linkTextColor, linkTextColor)
            } finally {
                // Recycling in finally returns the TypedArray even if a getColor call throws.
                recycle()
            }
        }

        // This must run after the colours above are read, because the spans and the text colour
        // use them.
        setupAgreementText()
    }

    fun isServiceChecked() = binding.serviceCheckbox.isChecked

    private fun setupAgreementText() {
        val text = context.getString(R.string.agreement_text_template)
        val userAgreementText = context.getString(R.string.user_agreement)
        val privacyPolicyText = context.getString(R.string.privacy_policy)

        // 格式化文本
        val formattedText = String.format(
            text,
            userAgreementText,
            privacyPolicyText
        )

        val spannableString = SpannableString(formattedText)

        // 查找需要设置点击事件的文本位置
        val userAgreementStart = formattedText.indexOf(userAgreementText)
        val userAgreementEnd = userAgreementStart + userAgreementText.length

        val privacyPolicyStart = formattedText.indexOf(privacyPolicyText)
        val privacyPolicyEnd = privacyPolicyStart + privacyPolicyText.length

        // 设置用户协议点击事件
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                onUserAgreementClickListener?.invoke()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // This overrides the link colour and underline that ClickableSpan's default
                // drawing applies.
                ds.color = linkTextColor
                ds.isUnderlineText = false
            }
        }, userAgreementStart, userAgreementEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // 设置隐私政策点击事件
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                onPrivacyPolicyClickListener?.invoke()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = linkTextColor
                ds.isUnderlineText = false
            }
        }, privacyPolicyStart, privacyPolicyEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.serviceTv.apply {
            this.text = spannableString
            // Without LinkMovementMethod, the ClickableSpans would not receive touch clicks.
            movementMethod = LinkMovementMethod.getInstance()
            // 设置普通文本颜色
            setTextColor(normalTextColor)
            highlightColor = android.R.attr.colorBackground // 设置点击时的背景色为透明
        }
    }

    fun setChecked(checked: Boolean) {
        binding.serviceCheckbox.isChecked = checked
    }
}
