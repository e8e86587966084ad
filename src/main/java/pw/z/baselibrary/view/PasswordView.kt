/*
 * Shows a fixed number of boxes for a numeric code typed into one EditText, which lies under the
 * boxes with its text, cursor and background hidden. Each edit flows through afterTextChanged into
 * onInput, which redraws every box and then notifies the ResultListener. The listener also hears
 * the complete code once its length reaches the box count. Box count, size, spacing, text style
 * and masking come from XML attributes that are read once in init.
 */
package pw.z.baselibrary.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import app.config.ResourceIds

/**
 * A row of boxes for a numeric password of a fixed length, typed into one hidden input. Listeners
 * hear every change and, once every box is filled, the whole password.
 */
class PasswordView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /**
     * onInputChanged gets the whole current text after every edit. onInputComplete follows it only
     * when the text fills every box.
     */
    interface ResultListener {
        fun onInputComplete(s: String)
        fun onInputChanged(s: String)
    }

    /**
     * Read once from XML, with a default of 4. It fixes both the number of boxes and the input
     * length limit, so it cannot change after construction.
     */
    private val boxCount: Int
    /**
     * When true, each filled box shows a bullet instead of the digit.
     */
    private val hideCode: Boolean
    private val boxes = LinearLayout(context)
    private val input = EditText(context)
    /**
     * Holds a single listener, and a later set replaces it. Edits made before any set still update
     * the boxes but are reported to no one.
     */
    private var listener: ResultListener? = null

    init {
        val a = context.obtainStyledAttributes(attrs, pw.z.evnoren.R.styleable.PasswordView)
        boxCount = a.getInt(ResourceIds.Styleable.PasswordView_password_box_setNumber, 4)
        hideCode = a.getBoolean(ResourceIds.Styleable.PasswordView_password_enableHideCode, true)
        // The defaults are in dp and are converted to pixels. At density 3, the default 48dp box
        // is 144px.
        val boxSize = a.getDimensionPixelSize(ResourceIds.Styleable.PasswordView_password_box_setSize, dp(48))
        val boxMargin = a.getDimensionPixelSize(ResourceIds.Styleable.PasswordView_password_box_setMargin, dp(8))
        val textColor = a.getColor(ResourceIds.Styleable.PasswordView_password_text_setColor, Color.BLACK)
        val textSize = a.getDimension(ResourceIds.Styleable.PasswordView_password_text_setSize, dp(20).toFloat())
        // May be null, in which case the boxes get no background.
        val boxBackground = a.getDrawable(ResourceIds.Styleable.PasswordView_password_box_notInput_backgroundDrawable)
        a.recycle()

        boxes.gravity = Gravity.CENTER
        repeat(boxCount) { index ->
            val box = TextView(context).apply {
                gravity = Gravity.CENTER
                setTextColor(textColor)
                // The size was read in pixels, so it is applied in pixels to avoid scaling it a
                // second time.
                setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
                typeface = Typeface.DEFAULT_BOLD
                // Each box gets its own drawable instance built from the shared constant state,
                // because one drawable cannot serve as the background of several views.
                background = boxBackground?.constantState?.newDrawable()
            }
            val lp = LinearLayout.LayoutParams(boxSize, boxSize)
            // Only the second and later boxes get a start margin, so the row has no spacing at its
            // ends. For example, 4 boxes of 48dp with 8dp gaps take 192 + 24 = 216dp.
            if (index > 0) lp.marginStart = boxMargin
            boxes.addView(box, lp)
        }
        // The input sits under the boxes, transparent, so a tap anywhere focuses it.
        input.inputType = InputType.TYPE_CLASS_NUMBER
        // Caps the text at boxCount characters, so it can never outgrow the boxes.
        input.filters = arrayOf(InputFilter.LengthFilter(boxCount))
        input.setTextColor(Color.TRANSPARENT)
        input.background = null
        input.isCursorVisible = false
        input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Every edit, whether typed or deleted, ends in onInput with the full text. A null
            // Editable is treated as empty.
            override fun afterTextChanged(s: Editable?) = onInput(s?.toString().orEmpty())
        })
        addView(input, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        // Added after the input, so the boxes are drawn on top of it.
        addView(boxes, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        // Taps on the row land on the boxes, which pass focus to the hidden input.
        boxes.setOnClickListener { input.requestFocus() }
    }

    fun setOnResultListener(listener: ResultListener) {
        this.listener = listener
    }

    /**
     * Redraws every box from scratch, so a deletion clears boxes as well as filling them. For
     * example, with 4 boxes and the text "12", boxes 0 and 1 show digits or bullets, and boxes 2
     * and 3 are emptied.
     */
    private fun onInput(text: String) {
        for (i in 0 until boxCount) {
            (boxes.getChildAt(i) as TextView).text = when {
                i >= text.length -> ""
                hideCode -> "•"
                else -> text[i].toString()
            }
        }
        listener?.onInputChanged(text)
        // Fires after onInputChanged for the same text. Deleting the last digit and typing it
        // again fires it again.
        if (text.length == boxCount) listener?.onInputComplete(text)
    }

    /**
     * Converts dp to whole pixels by truncation. For example, 8dp at density 1.5 gives 12px.
     */
    private fun dp(value: Int) = (value * resources.displayMetrics.density).toInt()
}
