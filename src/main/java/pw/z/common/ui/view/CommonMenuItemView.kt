/*
 * Builds a clickable menu row from an inflated layout holding an icon, a main amount text, a
 * secondary description, an optional right-hand text and an arrow, with setters for each part's
 * text, style and visibility. When the view is inflated from XML with attributes, the init block
 * reads the styleable values and routes each one through the same public setters, so XML and code
 * configuration take one path. Clicks are passed to an OnMenuItemClickListener through the view's
 * standard click listener.
 */
package pw.z.common.ui.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import pw.z.common.AppResources
import pw.z.common.databinding.DtCItemCommonMenuBinding

class CommonMenuItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * With attachToParent true, the layout's views become children of this ConstraintLayout.
     * Because the delegate is lazy, nothing is inflated until a member first touches binding, so a
     * view built in code with null attrs stays empty until a setter runs.
     */
    private val binding: DtCItemCommonMenuBinding by lazy {
        DtCItemCommonMenuBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun showArrow(show: Boolean) {
        binding.ivArrow.isVisible = show
    }

    /**
     * A View keeps only one OnClickListener, so this replaces any click listener set earlier on
     * this row.
     */
    fun setOnMenuItemClickListener(listener: OnMenuItemClickListener) {
        setOnClickListener {
            listener.onMenuItemClick()
        }
    }

    /**
     * Only the first space splits the text: "Balance 12.50 USD" gives amount "Balance" and
     * description "12.50 USD". With no space, only the amount is set and the description keeps its
     * earlier text; an empty title hides the amount.
     */
    fun setTitle(title: CharSequence) {
        // 尝试分割标题，如果有空格分隔，则分别设置主从标题
        val parts = title.split(' ', limit = 2)
        if (parts.isNotEmpty()) {
            setAmount(parts[0])
            if (parts.size > 1) {
                setDescription(parts[1])
            }
        }
    }

    fun setTitle(@StringRes titleRes: Int) {
        setTitle(context.getString(titleRes))
    }

    /**
     * One color goes to both the amount and the description; the right-hand text keeps its own
     * color.
     */
    fun setTitleColor(color: Int) {
        setAmountColor(color)
        setDescriptionColor(color)
    }
    /**
     * Unlike setRightText(CharSequence?), this resource overload always shows the view, even when
     * the string is empty.
     */
    fun setRightText(@StringRes textResId: Int) {
        binding.tvRightText.setText(textResId)
        binding.tvRightText.isVisible = true
    }

    fun setAmountVisible(visible: Boolean) {
        binding.tvAmount.isVisible = visible
    }

    /**
     * Empty text hides the description, so clearing it also removes it from view.
     */
    fun setDescription(text: CharSequence) {
        binding.tvDescription.text = text
        binding.tvDescription.isVisible = text.isNotEmpty()
    }

    fun setDescription(@StringRes textResId: Int) {
        binding.tvDescription.setText(textResId)
        binding.tvDescription.isVisible = true
    }

    /**
     * The current typeface is passed in so that its family is kept and only the style changes.
     */
    fun setDescriptionBold(isBold: Boolean) {
        binding.tvDescription.setTypeface(binding.tvDescription.typeface, if (isBold) Typeface.BOLD else Typeface.NORMAL)
    }

    fun setDescriptionColor(color: Int) {
        binding.tvDescription.setTextColor(color)
    }

    /**
     * TextView's textSize setter reads the value as sp, so the font scale is applied on top of it.
     */
    fun setDescriptionTextSize(sizeSp: Float) {
        binding.tvDescription.textSize = sizeSp
    }

    fun setDescriptionTypeface(typeface: Typeface) {
        binding.tvDescription.setTypeface(typeface)
    }

    fun setAmount(text: CharSequence) {
        binding.tvAmount.text = text
        binding.tvAmount.isVisible = text.isNotEmpty()
    }

    fun setAmount(@StringRes textResId: Int) {
        binding.tvAmount.setText(textResId)
        binding.tvAmount.isVisible = true
    }

    /**
     * Returns whatever the amount view currently shows, including a part set through setTitle.
     */
    fun getAmountText(): String {
        return binding.tvAmount.text.toString()
    }

    fun setAmountBold(isBold: Boolean) {
        binding.tvAmount.setTypeface(binding.tvAmount.typeface, if (isBold) Typeface.BOLD else Typeface.NORMAL)
    }

    fun setAmountColor(color: Int) {
        binding.tvAmount.setTextColor(color)
    }

    /**
     * Unlike setAmount, this leaves visibility as it is, so an amount hidden earlier stays hidden;
     * null becomes an empty string.
     */
    fun setAmountText(text: String?) {
        binding.tvAmount.text = text ?: ""
    }

    fun setAmountTextSize(sizeSp: Float) {
        binding.tvAmount.textSize = sizeSp
    }

    fun setAmountTypeface(typeface: Typeface) {
        binding.tvAmount.setTypeface(typeface)
    }

    /**
     * Null or empty text hides the right-hand view.
     */
    fun setRightText(text: CharSequence?) {
        binding.tvRightText.text = text
        binding.tvRightText.isVisible = !text.isNullOrEmpty()
    }

    fun setRightTextColor(color: Int) {
        binding.tvRightText.setTextColor(color)
    }

    fun setArrowIcon(@DrawableRes iconResId: Int) {
        binding.ivArrow.setImageResource(iconResId)
    }

    fun setIcon(@DrawableRes iconResId: Int) {
        binding.ivIcon.setImageResource(iconResId)
    }

    /**
     * Marking the row clickable and focusable here lets it take focus and press state before any
     * listener is attached.
     */
    init {
        isClickable = true
        isFocusable = true

        // This block runs only for XML inflation; with null attrs none of these values apply,
        // including the default of showing the arrow.
        attrs?.let {
            // Recycling in finally returns the TypedArray even when a setter throws.
            context.obtainStyledAttributes(it, pw.z.evnoren.R.styleable.CommonMenuItemView, defStyleAttr, 0).apply {
                try {
                    // 图标
                    getResourceId(AppResources.StyleableIds.CommonMenuItemView_iconSrc, 0).takeIf { it != 0 }?.let {
                        setIcon(it)
                    }

                    // 主标题
                    getString(AppResources.StyleableIds.CommonMenuItemView_amountText)?.let { setAmount(it) }
                    // The hasValue guards keep the layout's own values for attributes the XML
                    // leaves out, instead of overwriting them with the fallbacks passed to the
                    // getters.
                    if (hasValue(AppResources.StyleableIds.CommonMenuItemView_amountVisible)) {
                        setAmountVisible(getBoolean(AppResources.StyleableIds.CommonMenuItemView_amountVisible, true))
                    }
                    if (hasValue(AppResources.StyleableIds.CommonMenuItemView_amountTextColor)) {
                        setAmountColor(getColor(AppResources.StyleableIds.CommonMenuItemView_amountTextColor, 0))
                    }
                    if (hasValue(AppResources.StyleableIds.CommonMenuItemView_amountTextSize)) {
                        // The size is read in pixels and divided by scaledDensity because
                        // setAmountTextSize takes sp: 38px at a scaledDensity of 2.0 becomes 19sp.
                        // getDimensionPixelSize rounds to whole pixels first.
                        setAmountTextSize(getDimensionPixelSize(AppResources.StyleableIds.CommonMenuItemView_amountTextSize, 19) / this@CommonMenuItemView.resources.displayMetrics.scaledDensity)
                    }
                    if (hasValue(AppResources.StyleableIds.CommonMenuItemView_amountTextBold)) {
                        setAmountBold(getBoolean(AppResources.StyleableIds.CommonMenuItemView_amountTextBold, true))
                    }

                    // 从标题
                    getString(AppResources.StyleableIds.CommonMenuItemView_descriptionText)?.let { setDescription(it) }
                    if (hasValue(AppResources.StyleableIds.CommonMenuItemView_descriptionTextColor)) {
                        setDescriptionColor(getColor(AppResources.StyleableIds.CommonMenuItemView_descriptionTextColor, 0))
                    }
                    if (hasValue(AppResources.StyleableIds.CommonMenuItemView_descriptionTextSize)) {
                        setDescriptionTextSize(getDimensionPixelSize(AppResources.StyleableIds.CommonMenuItemView_descriptionTextSize, 12) / this@CommonMenuItemView.resources.displayMetrics.scaledDensity)
                    }
                    if (hasValue(AppResources.StyleableIds.CommonMenuItemView_descriptionTextBold)) {
                        setDescriptionBold(getBoolean(AppResources.StyleableIds.CommonMenuItemView_descriptionTextBold, false))
                    }

                    // 右侧文本
                    getString(AppResources.StyleableIds.CommonMenuItemView_rightText)?.let { setRightText(it) }
                    if (hasValue(AppResources.StyleableIds.CommonMenuItemView_rightTextColor)) {
                        setRightTextColor(getColor(AppResources.StyleableIds.CommonMenuItemView_rightTextColor, 0))
                    }

                    // 箭头
                    getResourceId(AppResources.StyleableIds.CommonMenuItemView_arrowSrc, 0).takeIf { it != 0 }?.let {
                        setArrowIcon(it)
                    }
                    // Unlike the guarded attributes, this one is applied whenever attrs exist, and
                    // the arrow is shown when showArrow is absent.
                    val showArrow = getBoolean(AppResources.StyleableIds.CommonMenuItemView_showArrow, true)
                    showArrow(showArrow)

                } finally {
                    recycle()
                }
            }
        }
    }

    /**
     * 菜单项点击监听器接口
     */
    interface OnMenuItemClickListener {
        fun onMenuItemClick(): Boolean
    }
}
