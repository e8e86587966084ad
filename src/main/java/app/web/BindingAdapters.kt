/*
 * Data binding adapters and ImageView extensions that hand image URLs to ImageLoader and show
 * decimal strings through trimTrailingZeros. The JvmName gives the generated Java class the name
 * BindingAdapters.
 */
@file:JvmName("BindingAdapters")

package app.web

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import app.config.ResourceIds
import pw.crash.baselibrary.util.ImageLoader
import pw.crash.baselibrary.util.trimTrailingZeros
import pw.z.common.ui.view.CommonMenuItemView

@BindingAdapter("loadImage")
fun bindLoadImage(imageView: ImageView, url: String?) {
    // A null URL skips loading, so the view keeps whatever image it already had.
    if (url != null) {
        imageView.loadImageUrl(url)
    }
}

fun ImageView.loadImageUrl(url: String) {
    ImageLoader.showUrlCircle(context, url, this)
}

/**
 * 加载圆角图片
 * @param radius 圆角半径
 * @param placeholder 占位图资源
 */
fun ImageView.loadRounded(
    url: String,
    radius: Float = 13f,
    placeholder: Int = ResourceIds.Drawable2.drawable_placeholder
) {
    // The defaults give a 13 radius and the shared placeholder drawable, and callers override
    // either by name.
    ImageLoader.showUrlRounded(context, url, this, radius, placeholder)
}

/**
 * 加载圆角带边框图片
 * @param radius 圆角半径
 * @param strokeWidth 边框宽度
 * @param strokeColor 边框颜色
 */
fun ImageView.loadRoundedWithPlaceholder(
    url: String,
    radius: Float = 13f,
    strokeWidth:Int = 4,
    strokeColor: Int = Color.WHITE,
    placeholder: Int = ResourceIds.Drawable2.drawable_placeholder
) {
    // The defaults add a 4-wide white border around the same 13 radius rounding.
    ImageLoader.showUrlRoundedWithBorder(context, url, this,radius, strokeWidth, strokeColor, placeholder)
}



/**
 * 小数格式化绑定适配器
 */
@BindingAdapter("textDecimalFormat")
fun setDecimalText(textView: TextView, value: String?) {
    // A null value leaves the previous text in place rather than clearing it.
    if (value != null) {
        textView.text = value.trimTrailingZeros()
    }
}



/**
 * MenuItem 小数格式化绑定适配器
 */
@BindingAdapter("menuDecimalFormat")
fun setMenuDecimalText(textView: CommonMenuItemView, value: String?) {
    // This follows the same null rule as setDecimalText, but the result goes through
    // CommonMenuItemView.setAmountText.
    if (value != null) {
        textView.setAmountText(value.trimTrailingZeros())
    }
}
