/*
 * Drives a five-tab bottom bar: tapping a tab selects it, and the selection is redrawn and
 * reported to a single listener. The selected tab and the unread counts are the shared state.
 * refresh derives every tab's icon, animation, title style and the two badges from that state, so
 * every change goes through refresh or showBadge. tabViews looks up a tab's views by type, which
 * keeps the enum and the layout's views paired in one place.
 */
package pw.z.evnoren.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.opensource.svgaplayer.SVGAImageView
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.z.evnoren.R
import pw.z.evnoren.databinding.ViewBottomTabBinding

/**
 * The main page's five tabs (view_bottom_tab). A tap or selectTab selects a tab and reports it
 * through PinCallback; the chat and circle tabs carry an unread badge.
 */
class BottomTabBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    enum class TabType { HOME, CIRCLE, CHANNEL, CHAT, ME }

    interface PinCallback {
        fun onTabSelected(type: TabType)
    }

    /**
     * Inflates the layout and attaches it to this FrameLayout at once. It must be declared before
     * the init block, which reads it.
     */
    private val binding = ViewBottomTabBinding.inflate(LayoutInflater.from(context), this, true)
    private var listener: PinCallback? = null
    private var selected = TabType.HOME
    /**
     * Keyed by tab type string. Keeping the counts lets refresh redraw the badges after a
     * selection without the caller sending the counts again.
     */
    private val unreadCounts = mutableMapOf<String, Long>()

    /**
     * Property initializers run in declaration order before this block, so binding, selected and
     * unreadCounts are already set. The first refresh draws HOME as the selected tab.
     */
    init {
        TabType.values().forEach { type ->
            tabViews(type).tab.setThrottledClickListener { selectTab(type) }
        }
        refresh()
    }

    fun setOnTabSelectedListener(listener: PinCallback) {
        this.listener = listener
    }

    /**
     * Selecting the tab that is already selected still redraws the bar and still notifies the
     * listener.
     */
    fun selectTab(type: TabType) {
        selected = type
        refresh()
        listener?.onTabSelected(type)
    }

    /** Draws the selected tab and the badges again. */
    fun refresh() {
        TabType.values().forEach { type ->
            val (_, icon, anim, title) = tabViews(type)
            val isSelected = type == selected
            icon.isSelected = isSelected
            // INVISIBLE keeps the icon's space in the layout while the animation view is shown
            // instead.
            icon.visibility = if (isSelected) View.INVISIBLE else View.VISIBLE
            anim.visibility = if (isSelected) View.VISIBLE else View.INVISIBLE
            // Every other tab has its animation stopped, so only the selected tab's SVGA animation
            // runs at any time.
            if (isSelected) anim.startAnimation() else anim.stopAnimation()
            title.setTextColor(
                ContextCompat.getColor(
                    context,
                    if (isSelected) R.color.color_85_010101 else R.color.color_40_010101
                )
            )
            title.paint.isFakeBoldText = isSelected
        }
        showBadge(binding.chatUnreadCount, unreadCounts["chat"] ?: 0)
        showBadge(binding.circleUnreadCount, unreadCounts["circle"] ?: 0)
    }

    /** tabType is "chat" or "circle", as the tab fragments report it. */
    fun setUnreadCount(tabType: String, count: Long) {
        // Any key is stored, but only "chat" and "circle" are ever drawn, both here and in
        // refresh.
        unreadCounts[tabType] = count
        when (tabType) {
            "chat" -> showBadge(binding.chatUnreadCount, count)
            "circle" -> showBadge(binding.circleUnreadCount, count)
        }
    }

    private fun showBadge(badge: TextView, count: Long) {
        badge.visibility = if (count > 0) View.VISIBLE else View.GONE
        // For example, 5 shows "5" and 150 shows "99+", while 0 or a negative count hides the
        // badge.
        badge.text = if (count > 99) "99+" else count.toString()
    }

    /**
     * The order of the properties sets the destructuring order used in refresh, so reordering them
     * would swap the views there.
     */
    private data class TabViews(
        val tab: View,
        val icon: ImageView,
        val anim: SVGAImageView,
        val title: TextView
    )

    private fun tabViews(type: TabType): TabViews = with(binding) {
        when (type) {
            TabType.HOME -> TabViews(tabHome, iconHome, animHome, titleHome)
            TabType.CIRCLE -> TabViews(tabCircle, iconCircle, animCircle, titleCircle)
            TabType.CHANNEL -> TabViews(tabChannel, iconChannel, animChannel, titleChannel)
            TabType.CHAT -> TabViews(tabChat, iconChat, animChat, titleChat)
            TabType.ME -> TabViews(tabMe, iconMe, animMe, titleMe)
        }
    }
}
