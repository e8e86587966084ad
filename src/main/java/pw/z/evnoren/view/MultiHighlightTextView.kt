/*
 * A TextView that colours every case-insensitive match of one keyword with highlightColor and the
 * rest of the text with normalColor. Every setText call goes through the override, which lets the
 * base class store the text and then rebuilds it as a SpannableString, so the colouring follows
 * the latest text. The colour and keyword setters only store values; these take effect from the
 * next setText onward.
 */
package pw.z.evnoren.view

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.blankj.utilcode.util.ColorUtils
import pw.z.evnoren.R

/**
 * 高亮显示文本中关键词所有出现位置的TextView
 */
class MultiHighlightTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Defaults used until setHighlightColors is called.
     */
    private var highlightColor = ColorUtils.getColor(R.color.color_386DFF)
    private var normalColor = ColorUtils.getColor(R.color.color_85_010101)
    private var keyword: String = ""

    init {
        updateTextHighlight()
    }

    /**
     * 设置高亮颜色和普通颜色
     */
    fun setHighlightColors(highlightColor: Int, normalColor: Int) {
        // The colours are only stored here; call this before setText, or set the text again, to
        // see them.
        this.highlightColor = highlightColor
        this.normalColor = normalColor
    }

    /**
     * 设置要高亮的关键词
     */
    fun setHighlightKeywords(keyword: String) {
        // An empty keyword turns highlighting off, and the whole view is then coloured with
        // normalColor.
        this.keyword = keyword
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        super.setText(text, type)
        updateTextHighlight()
    }

    private fun updateTextHighlight() {
        // toString drops any spans from a previous pass, so highlights from earlier text never
        // pile up.
        val text = text?.toString() ?: return
        if (TextUtils.isEmpty(keyword)) {
            setTextColor(normalColor)
            return
        }

        val spannableString = SpannableString(text)
        
        // 找到所有关键词的位置并高亮
        var startIndex = 0
        while (keyword.isNotEmpty()) {
            // ignoreCase is true, and the search resumes after each match, so matches never
            // overlap; text "abAB ab" with keyword "ab" gives spans at 0, 2 and 5.
            val index = text.indexOf(keyword, startIndex, true)
            if (index == -1) break

            // 检查这个位置是否已经有颜色跨度，如果有则跳过
            val existingSpans = spannableString.getSpans(index, index + keyword.length, ForegroundColorSpan::class.java)
            if (existingSpans.isEmpty()) {
                spannableString.setSpan(
                    ForegroundColorSpan(highlightColor),
                    index,
                    index + keyword.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            
            startIndex = index + keyword.length
        }

        // 确保所有没有高亮的部分都使用普通颜色
        val allSpans = spannableString.getSpans(0, text.length, ForegroundColorSpan::class.java)
        if (allSpans.isEmpty()) {
            // 如果没有找到任何高亮，则将整个文本设为普通颜色
            spannableString.setSpan(
                ForegroundColorSpan(normalColor),
                0,
                text.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } else {
            // 处理高亮之间和之后的文本
            val sortedSpans = allSpans.sortedBy { spannableString.getSpanStart(it) }
            
            // 处理第一个高亮之前的文本
            val firstSpanStart = sortedSpans.firstOrNull()?.let { spannableString.getSpanStart(it) } ?: 0
            if (firstSpanStart > 0) {
                spannableString.setSpan(
                    ForegroundColorSpan(normalColor),
                    0,
                    firstSpanStart,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            
            // 处理高亮之间的文本
            var lastEnd = 0
            sortedSpans.forEachIndexed { index, span ->
                val spanStart = spannableString.getSpanStart(span)
                val spanEnd = spannableString.getSpanEnd(span)
                
                if (index > 0) {
                    val prevSpanEnd = spannableString.getSpanEnd(sortedSpans[index - 1])
                    if (spanStart > prevSpanEnd) {
                        spannableString.setSpan(
                            ForegroundColorSpan(normalColor),
                            prevSpanEnd,
                            spanStart,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
                
                lastEnd = spanEnd
            }
            
            // 处理最后一个高亮之后的文本
            if (lastEnd < text.length) {
                spannableString.setSpan(
                    ForegroundColorSpan(normalColor),
                    lastEnd,
                    text.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        // Calls the base setText directly, because going through the override would run this
        // method again without end.
        super.setText(spannableString, BufferType.SPANNABLE)
    }
}
