/*
 * Three mutually exclusive tab labels. Exactly one is shown with color_010101 at size 21, and the
 * other two with color_40_010101 at size 16. Each click listener restyles its own tab before
 * calling the caller's callback. The select methods can also be called directly to set the state
 * without firing a callback.
 */
package pw.z.evnoren.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.z.evnoren.R
import pw.z.evnoren.databinding.ViewCircleFragmentTabBinding

class CircleFragmentTabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val bindingLazy = lazy {
        ViewCircleFragmentTabBinding.inflate(LayoutInflater.from(context), this, true)
    }
    private val binding: ViewCircleFragmentTabBinding by bindingLazy

    fun setOnFollowClickListener(listener: () -> Unit) = runCatching {
        // Restyling happens before listener() runs, so the callback already sees this tab as the
        // highlighted one. A failure while restyling is caught by selectFollowTab's own
        // runCatching.
        binding.tvFollow.setThrottledClickListener {
            selectFollowTab()
            listener()
        }
    }

    fun selectFollowTab() = runCatching {
        binding.apply {
            tvFollow.setTextColor(ContextCompat.getColor(context, R.color.color_010101))
            // TextView.setTextSize(float) interprets the value in sp.
            tvFollow.setTextSize(21f)
            tvLatest.setTextColor(ContextCompat.getColor(context, R.color.color_40_010101))
            tvLatest.setTextSize(16f)
            tvHot.setTextColor(ContextCompat.getColor(context, R.color.color_40_010101))
            tvHot.setTextSize(16f)
        }
    }

    fun setOnHotClickListener(listener: () -> Unit) = runCatching {
        binding.tvHot.setThrottledClickListener {
            selectHotTab()
            listener()
        }
    }

    /**
     * This gives tvHot the highlighted style and resets both other tabs, so any previous selection
     * is cleared.
     */
    fun selectHotTab() = runCatching {
        binding.apply {
            tvFollow.setTextColor(ContextCompat.getColor(context, R.color.color_40_010101))
            tvFollow.setTextSize(16f)
            tvLatest.setTextColor(ContextCompat.getColor(context, R.color.color_40_010101))
            tvLatest.setTextSize(16f)
            tvHot.setTextColor(ContextCompat.getColor(context, R.color.color_010101))
            tvHot.setTextSize(21f)
        }
    }

    fun setOnLatestClickListener(listener: () -> Unit) = runCatching {
        binding.tvLatest.setThrottledClickListener {
            selectLatestTab()
            listener()
        }
    }

    /**
     * The highlighted style moves to tvLatest, and tvFollow and tvHot return to size 16.
     */
    fun selectLatestTab() = runCatching {
        binding.apply {
            tvFollow.setTextColor(ContextCompat.getColor(context, R.color.color_40_010101))
            tvFollow.setTextSize(16f)
            tvLatest.setTextColor(ContextCompat.getColor(context, R.color.color_010101))
            tvLatest.setTextSize(21f)
            tvHot.setTextColor(ContextCompat.getColor(context, R.color.color_40_010101))
            tvHot.setTextSize(16f)
        }
    }

}
