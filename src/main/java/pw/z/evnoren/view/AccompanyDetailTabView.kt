/*
 * A two-tab header whose inflated layout holds a text label and an indicator view for each tab.
 * Callers set each label and click callback, then call selectTab1 or selectTab2 to restyle the
 * pair. The view does not switch tabs on a click by itself. All methods except
 * setTab2SelectedEnable wrap their work in runCatching, so an exception comes back as a failed
 * Result instead of being thrown.
 */
package pw.z.evnoren.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.z.evnoren.R
import pw.z.evnoren.databinding.ViewAccompanyDetailTabBinding

class AccompanyDetailTabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The layout is inflated and attached to this view on the first access to binding, not during
     * construction.
     */
    private val bindingLazy = lazy {
        ViewAccompanyDetailTabBinding.inflate(LayoutInflater.from(context), this, true)
    }
    private val binding: ViewAccompanyDetailTabBinding by bindingLazy

    fun setTab1Text(tab: String) = runCatching {
        binding.tvTab1.setText(tab)
    }

    fun setOnTab1ClickListener(listener: () -> Unit) = runCatching {
        binding.tvTab1.setThrottledClickListener { listener() }
    }

    fun selectTab1(isSendHide: Boolean = false) = runCatching {
        binding.apply {
            tvTab1.setTextColor(ContextCompat.getColor(context, R.color.color_85_010101))
            tvTab1.paint.isFakeBoldText = true
            vIndicator1.visibility = View.VISIBLE

            tvTab2.setTextColor(ContextCompat.getColor(context, R.color.color_40_010101))
            tvTab2.paint.isFakeBoldText = false
            vIndicator2.visibility = View.INVISIBLE

            // Together with the next line, this overrides the indicator visibility set above. With
            // the default false both indicators end up INVISIBLE, and with true both are VISIBLE.
            vIndicator1.visibility = if (isSendHide) View.VISIBLE else View.INVISIBLE
            vIndicator2.visibility = if (!isSendHide) View.INVISIBLE else View.VISIBLE
        }
    }

    fun setTab2Text(tab: String) = runCatching {
        binding.tvTab2.setText(tab)
    }

    fun setOnTab2ClickListener(listener: () -> Unit) = runCatching {
        binding.tvTab2.setThrottledClickListener { listener() }
    }

    fun selectTab2(isSendHide: Boolean = false) = runCatching {
        binding.apply {
            tvTab2.setTextColor(ContextCompat.getColor(context, R.color.color_85_010101))
            tvTab2.paint.isFakeBoldText = true
            vIndicator2.visibility = View.VISIBLE

            tvTab1.setTextColor(ContextCompat.getColor(context, R.color.color_40_010101))
            tvTab1.paint.isFakeBoldText = false
            vIndicator1.visibility = View.INVISIBLE

            // As in selectTab1, these last two assignments alone decide both indicators'
            // visibility.
            vIndicator1.visibility = if (isSendHide) View.VISIBLE else View.INVISIBLE
            vIndicator2.visibility = if (!isSendHide) View.INVISIBLE else View.VISIBLE
        }
    }

    /**
     * This method is not wrapped in runCatching, so a failure here propagates to the caller.
     */
    fun setTab2SelectedEnable(enable: Boolean) {
        binding.tvTab2.isEnabled = enable
    }
}
