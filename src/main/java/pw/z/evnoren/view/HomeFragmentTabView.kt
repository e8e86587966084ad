/*
 * A three-tab header for the home screen whose titles restyle themselves and report the chosen tab
 * tag to onTabSwitchListener. Throttled clicks on the three titles go through companion helpers
 * into setTabSelected. For the play and dispatcher tags, setTabSelected first checks
 * AccountHelper.isLoggedIn; a logged-out user gets LoginActivity, and the method returns without
 * restyling or calling the listener. Each style method sets the colour and size of all three
 * titles, the visibility and size of the dispatcher underline, and the left margin of the
 * dispatcher container, so whichever one ran last fully defines the look. Styling is wrapped in
 * runCatching, so a failure comes back as a Result instead of throwing.
 */
package pw.z.evnoren.view

import app.device.EventTracker
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SizeUtils
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.crash.baselibrary.util.startActivityFromContext
import pw.z.baselibrary.util.track.EventClick
import pw.z.baselibrary.util.track.EventPage
import pw.z.evnoren.R
import pw.z.evnoren.databinding.ViewHomeFragmentTabBinding
import pw.z.evnoren.ui.LoginActivity
import pw.z.imchat.util.AccountHelper

class HomeFragmentTabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Created on first access, which happens in init; inflate with attachToParent true adds the
     * layout's views as children of this FrameLayout, so no separate addView is needed.
     */
    private val binding: ViewHomeFragmentTabBinding by lazy {
        inflateBinding(context, this)
    }

    /**
     * Receives one of the TAG_ constants after the tab has been restyled, and is not called when a
     * login redirect stops the switch. It is read at call time, so setting it after construction
     * still catches later clicks.
     */
    var onTabSwitchListener: ((tag: String) -> Unit)? = null

    companion object {
        /**
         * These strings are the only values setTabSelected reacts to; any other string leaves the
         * view unchanged.
         */
        const val TAG_DT = "HomeDt"
        const val TAG_PLAY = "HomePlay"
        const val TAG_DISPATCHER = "HomeDispatcher"

        /**
         * Converted from dp to pixels once, when the companion is first used; at density 3 the
         * selected underline is 135 by 36 px and the unselected one 102 by 18 px.
         */
        private val SELECTED_LINE_WIDTH = SizeUtils.dp2px(45f)
        private val SELECTED_LINE_HEIGHT = SizeUtils.dp2px(12f)
        private val UNSELECTED_LINE_WIDTH = SizeUtils.dp2px(34f)
        private val UNSELECTED_LINE_HEIGHT = SizeUtils.dp2px(6f)

        /**
         * The helpers live in the companion, so the view is passed in explicitly; the home tab
         * needs no login.
         */
        private fun onHomeDtClick(context: HomeFragmentTabView, it: View) {
            context.setTabSelected(TAG_DT)
        }

        private fun onHomePlayClick(context: HomeFragmentTabView, it: View) {
            // The click is tracked before setTabSelected, so it is recorded even when a logged-out
            // user is sent to login instead.
            EventTracker.trackClick(
                EventPage.HOME,
                EventClick.VOICEROOM_CLICK
            )

            context.setTabSelected(TAG_PLAY)
        }

        private fun onHomeDispatcherClick(context: Context, tab: HomeFragmentTabView, it: View) {
            // setTabSelected checks login again for this tag; either way, a logged-out user only
            // gets LoginActivity.
            if (!AccountHelper.isLoggedIn) {
                context.startActivityFromContext(LoginActivity::class.java)
                return
            }
            tab.setTabSelected(TAG_DISPATCHER)
        }

        // 生成ViewBinding实例
        private fun inflateBinding(
            context: Context,
            parent: ViewGroup
        ): ViewHomeFragmentTabBinding {
            return ViewHomeFragmentTabBinding.inflate(LayoutInflater.from(context), parent, true)
        }
    }

    init {
        // Each title routes to its companion helper, which ends in setTabSelected with the
        // matching tag.
        binding.homeDtTitle.setThrottledClickListener {
            onHomeDtClick(this@HomeFragmentTabView, it)
        }

        binding.homePlayTitle.setThrottledClickListener {
            onHomePlayClick(this@HomeFragmentTabView, it)
        }

        binding.homeDispatchOrder.setThrottledClickListener {
            onHomeDispatcherClick(context, this@HomeFragmentTabView, it)
        }
    }


    /**
     * No current tab is stored, so selecting the same tag again restyles it again and calls the
     * listener again.
     */
    fun setTabSelected(tag: String) {
        when (tag) {
            TAG_DT -> {
                styleDtSelected()
                onTabSwitchListener?.invoke(TAG_DT)
            }

            TAG_PLAY -> {
                // Only this tag and TAG_DISPATCHER need a logged-in account; the return skips both
                // the styling and the listener, so the previous tab stays highlighted.
                if (!AccountHelper.isLoggedIn) {
                    context?.let {
                        it.startActivityFromContext(LoginActivity::class.java)
                    }
                    return
                }

                stylePlaySelected()
                onTabSwitchListener?.invoke(TAG_PLAY)
            }

            TAG_DISPATCHER -> {
                if (!AccountHelper.isLoggedIn) {
                    context?.let {
                        it.startActivityFromContext(LoginActivity::class.java)
                    }
                    return
                }
                styleDispatcherSelected()
                onTabSwitchListener?.invoke(TAG_DISPATCHER)
            }
        }
    }

    /**
     * Enlarges the home title to 21sp in the full colour, dims the other two at 16sp, hides the
     * dispatcher underline, and sets a 14dp container margin; the other two states use 20dp.
     */
    fun styleDtSelected() = runCatching {
        val binding = binding

        // Adjusting the text color and size for the UI elements
        binding.homeDtTitle.apply {
            this.setTextColor(ContextCompat.getColor(context, R.color.color_010101))
            this.setTextSize(21f)
        }
        binding.homePlayTitle.apply {
            this.setTextColor(ContextCompat.getColor(context, R.color.color_40_010101))
            this.setTextSize(16f)
        }
        binding.homeDispatchOrderLine.apply {
            visibility = View.GONE
        }

        binding.homeDispatchOrder.apply {
            this.setTextColor(ContextCompat.getColor(context, R.color.color_40_010101))
            this.setTextSize(16f)
        }

        // Adjusting the width and height of the homeDispatchOrderLine
        (binding.homeDispatchOrderLine.layoutParams).apply {
            this.width = UNSELECTED_LINE_WIDTH
            this.height = UNSELECTED_LINE_HEIGHT
        }

        // Adjusting the leftMargin of the FrameLayout
        (this@HomeFragmentTabView.binding.flDispatchOrder.layoutParams as? MarginLayoutParams)?.apply {
            this.leftMargin = SizeUtils.dp2px(14f)
            this@HomeFragmentTabView.binding.flDispatchOrder.layoutParams = this
        }

        // Returning the binding makes it the success value of the Result.
        binding
    }

    /**
     * Follows the same steps as styleDtSelected, but enlarges the play title and uses a 20dp
     * margin; the dispatcher underline stays hidden at its unselected size.
     */
    fun stylePlaySelected() = runCatching {
        val binding = binding

        // Adjusting the text color and size for the UI elements
        binding.homeDtTitle.apply {
            this.setTextColor(ContextCompat.getColor(context, R.color.color_40_010101))
            this.setTextSize(16f)
        }
        binding.homePlayTitle.apply {
            this.setTextColor(ContextCompat.getColor(context, R.color.color_010101))
            this.setTextSize(21f)
        }
        binding.homeDispatchOrderLine.apply {
            visibility = View.GONE
        }

        binding.homeDispatchOrder.apply {
            this.setTextColor(ContextCompat.getColor(context, R.color.color_40_010101))
            this.setTextSize(16f)
        }

        // Adjusting the width and height of the homeDispatchOrderLine
        (binding.homeDispatchOrderLine.layoutParams).apply {
            this.width = UNSELECTED_LINE_WIDTH
            this.height = UNSELECTED_LINE_HEIGHT
        }

        // Adjusting the leftMargin of the FrameLayout
        (this@HomeFragmentTabView.binding.flDispatchOrder.layoutParams as? MarginLayoutParams)?.apply {
            this.leftMargin = SizeUtils.dp2px(20f)
            this@HomeFragmentTabView.binding.flDispatchOrder.layoutParams = this
        }

        binding
    }

    /**
     * This is the only state that shows the underline, sized SELECTED_LINE_WIDTH by
     * SELECTED_LINE_HEIGHT beneath the enlarged dispatcher title.
     */
    fun styleDispatcherSelected() = runCatching {
        val binding = binding

        // Adjusting the text color and size for the UI elements
        binding.homeDtTitle.apply {
            this.setTextColor(ContextCompat.getColor(context, R.color.color_40_010101))
            this.setTextSize(16f)
        }
        binding.homePlayTitle.apply {
            this.setTextColor(ContextCompat.getColor(context, R.color.color_40_010101))
            this.setTextSize(16f)
        }

        binding.homeDispatchOrderLine.apply {
            visibility = View.VISIBLE
        }




        binding.homeDispatchOrder.apply {
            this.setTextColor(ContextCompat.getColor(context, R.color.color_010101))
            this.setTextSize(21f)
        }

        // Adjusting the width and height of the homeDispatchOrderLine
        (binding.homeDispatchOrderLine.layoutParams).apply {
            this.width = SELECTED_LINE_WIDTH
            this.height = SELECTED_LINE_HEIGHT
        }

        // Adjusting the leftMargin of the FrameLayout
        (this@HomeFragmentTabView.binding.flDispatchOrder.layoutParams as? MarginLayoutParams)?.apply {
            this.leftMargin = SizeUtils.dp2px(20f)
            this@HomeFragmentTabView.binding.flDispatchOrder.layoutParams = this
        }

        binding
    }


    /**
     * Shows or hides the whole dispatcher container without changing the selected tab or calling
     * the listener.
     */
    fun setDispatchOrderVisible(isVisible: Boolean) = runCatching {
        binding.flDispatchOrder.visibility = if (isVisible) View.VISIBLE else View.GONE
    }
}
