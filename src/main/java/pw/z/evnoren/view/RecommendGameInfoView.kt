/*
 * Shows a horizontal list of Category items through RecommendGameInfoAdapter that cannot be
 * scrolled or tapped.
 */
package pw.z.evnoren.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import pw.z.evnoren.adapter.RecommendGameInfoAdapter
import pw.z.evnoren.bean.response.Category

/**
 * 自定义推荐游戏信息组件
 * 用于显示推荐游戏信息的列表组件。
 */
class RecommendGameInfoView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) :
    RecyclerView(context, attributeSet, defStyleAttr) {

    init {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        isNestedScrollingEnabled = false
        overScrollMode = OVER_SCROLL_NEVER

        // setData casts to this adapter type and passes a null list on as an empty one.
        adapter = RecommendGameInfoAdapter()
    }

    /**
     * 设置推荐游戏数据列表
     */
    fun setData(list: List<Category>?) {
        (adapter as RecommendGameInfoAdapter).setData(list ?: emptyList())
    }

    /**
     * 禁用触摸事件分发
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // Returning false without calling super keeps every touch from reaching the list and its
        // children, so touches fall through to the parent.
        return false
    }
}
