/*
 * A vertical, centred tile with a 31dp icon above a 12sp caption, built in code rather than
 * inflated. The icon and text come from the iconSrc and text styleable attributes at construction.
 * Both can be changed later through setIcon and setText, which write straight to the child views.
 */
package pw.z.evnoren.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ConvertUtils
import pw.z.evnoren.R

class EntryItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val iconView: ImageView
    private val textView: TextView

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        iconView = ImageView(context).apply {
            layoutParams = LayoutParams(
                ConvertUtils.dp2px(31f),
                ConvertUtils.dp2px(31f)
            )
        }
        addView(iconView)
        // The caption sits 4dp below the icon and sizes itself to its text.
        textView = TextView(context).apply {
            layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = ConvertUtils.dp2px(4f)
            }
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            setTextColor(ColorUtils.getColor(R.color.color_85_060400))
        }
        addView(textView)

        // Missing attributes give resource id 0 and null text, which are passed unchanged to
        // setIcon and setText.
        val array = context.obtainStyledAttributes(attrs, R.styleable.EntryItemView)
        val iconId = array.getResourceId(R.styleable.EntryItemView_iconSrc, 0)
        val text = array.getString(R.styleable.EntryItemView_text)
        // The array is recycled right after reading, because the needed values have already been
        // copied into locals.
        array.recycle()
        setIcon(iconId)
        setText(text)
    }

    /**
     * Takes a drawable resource id and passes it straight to setImageResource.
     */
    fun setIcon(i: Int) {
        iconView.setImageResource(i)
    }

    fun setText(s: String?) {
        textView.text = s
    }
}
