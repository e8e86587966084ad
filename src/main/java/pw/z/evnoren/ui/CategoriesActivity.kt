/*
 * Shows a tab strip of categories and, under it, a filter list and a pull-to-refresh
 * recommendation list for the selected category. Data moves in one direction. loadCategoryList
 * fills categoryList, and its observer builds the tabs. Selecting a tab loads that category's
 * info, and that observer fills the filter adapter and refreshes the list. Refresh and load-more
 * results then land in the recommendation adapter and close the refresh layout's spinners. The
 * shared state is categories plus tabSelectedPosition, which every list request indexes, so a
 * request made while categories has no entry at that index does nothing.
 */
package pw.z.evnoren.ui

import app.device.EventTracker
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewPropertyAnimator
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import com.blankj.utilcode.util.ResourceUtils
import com.google.android.material.tabs.TabLayout
import pw.z.baselibrary.bean.NetResult
import pw.z.baselibrary.ui.BaseActivity
import pw.crash.baselibrary.util.ImageLoader
import pw.crash.baselibrary.util.startActivityFromContext
import pw.z.baselibrary.util.track.EventPage
import pw.z.evnoren.R
import pw.z.evnoren.adapter.CategoryFilterAdapter
import pw.z.evnoren.adapter.CategoryRecommendAdapter
import pw.z.evnoren.bean.response.CategoryItem
import pw.z.evnoren.databinding.ActivityCategoriesBinding
import pw.z.evnoren.databinding.CustomTabCategoryDetailBinding
import pw.z.evnoren.vm.categories.CategoriesViewModel

class CategoriesActivity : BaseActivity<ActivityCategoriesBinding>() {
    companion object {
        /**
         * defSelTab travels as an extra and is matched against category ids in initTab to choose
         * the tab to preselect.
         */
        fun start(context: Context, defSelTab: String = "") {
            context.startActivityFromContext(
                CategoriesActivity::class.java,
                bundleOf("defSelTab" to defSelTab)
            )
        }
    }

    /**
     * Holds the most recent icon scale-up animation so onDestroy can cancel it; each newly
     * selected tab overwrites it.
     */
    private var scaleAnim: ViewPropertyAnimator? = null
    /**
     * Index into categories for the current tab; the title, filter info and recommendation
     * requests all read categories at this index.
     */
    private var tabSelectedPosition: Int = 0
    /**
     * Replaced whole by the categoryList observer; indexing it before the first result arrives
     * throws, which the runCatching blocks absorb.
     */
    private var categories: List<CategoryItem> = ArrayList()

    private val categoryFilterAdapter = CategoryFilterAdapter()
    private val categoryRecommendAdapter = CategoryRecommendAdapter()

    private val viewModel by lazy { this.getViewModel(CategoriesViewModel::class.java) }

    /**
     * Read once from the launch extras; a missing extra or missing intent becomes an empty string.
     */
    private val defSelTab by lazy {
        intent?.extras?.getString("defSelTab") ?: ""
    }

    override fun initViewBinding(): ActivityCategoriesBinding {
        return ActivityCategoriesBinding.inflate(layoutInflater)
    }

    override fun main(bundle: Bundle?) {
        initView()
        initViewModel()

        // If categories is still empty here, the runCatching in refreshListData swallows the
        // out-of-range index and nothing is requested; the list then loads once a tab is selected
        // and its category info arrives.
        refreshListData(categoryFilterAdapter.getSelectionState())
    }

    /**
     * Rebuilds every tab from list. The target is the last item whose id occurs as a substring of
     * defSelTab, e.g. defSelTab "12,34" with ids "12" and "34" at indices 0 and 1 gives
     * targetPosition 1.
     */
    private fun initTab(list: List<CategoryItem>) {
        binding.tabLayout.removeAllTabs()
        var targetPosition = -1
        list.forEachIndexed { index, item ->
            if (defSelTab.contains(item.id)) targetPosition = index
            val tab = binding.tabLayout.newTab()

            val tabUiBinding = CustomTabCategoryDetailBinding.inflate(
                LayoutInflater.from(this@CategoriesActivity),
                binding.tabLayout,
                false
            )

            tab.customView = tabUiBinding.root
            binding.tabLayout.addTab(tab)
            // Draws each tab's initial look directly; the tab at tabSelectedPosition starts with
            // the selected styling.
            setTabUiState(tab, list, index == tabSelectedPosition)
        }
        // Selecting the target fires onTabSelected, which updates the title and loads that
        // category's filter info; with no match, -1 skips this.
        if (targetPosition >= 0) {
            binding.tabLayout.selectTab(binding.tabLayout.getTabAt(targetPosition))
        }
    }

    private fun initView() {
        binding.run {
            recommendRv.adapter = categoryRecommendAdapter

            // Registered so the recommendation adapter receives this activity's lifecycle events.
            lifecycle.addObserver(categoryRecommendAdapter)

            conditionFilteringRv.adapter = categoryFilterAdapter
            // A filter change does not query directly: autoRefresh triggers the refresh listener
            // below, which reloads with the new selection.
            categoryFilterAdapter.setOnSelectionChangeAction {
                refreshLayout.autoRefresh()
            }

            refreshLayout.setOnRefreshListener {
                refreshListData(categoryFilterAdapter.getSelectionState())
            }
            refreshLayout.setOnLoadMoreListener {
                loadMoreData()
            }

            titleBar.setOnBackClickAction {
                finish()
            }

            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabReselected(tab: TabLayout.Tab?) {
                }

                // tabSelectedPosition is updated first because the title and getCategoryInfo both
                // index categories with it.
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab ?: return
                    tabSelectedPosition = tab.position
                    setTabUiState(tab, categories, true)
                    binding.titleBar.setTitle(categories[tabSelectedPosition].categoryName)

                    // Its result reaches the categoryInfo observer, which replaces the filters and
                    // refreshes the list.
                    viewModel.getCategoryInfo(categories[tabSelectedPosition].id)
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    tab ?: return
                    setTabUiState(tab, categories, false)
                }
            })
        }
    }

    private fun initViewModel() {
        viewModel.categoryList.observe(this) {
            // Stored before initTab because selection callbacks fired while tabs are added index
            // categories.
            categories = it
            initTab(it)
        }
        viewModel.categoryInfo.observe(this) {
            if (it is NetResult.Success) {
                categoryFilterAdapter.setData(it.data)

                // The filters now belong to the newly selected category, so the list reloads with
                // whatever selection the adapter reports after setData.
                refreshListData(categoryFilterAdapter.getSelectionState())
            }
        }
        viewModel.page_data.observe(this) {
            if (it is NetResult.Success) {
                // A refresh replaces the adapter's content while newRecommendData appends; a
                // failure ends the spinner with the failure flag.
                categoryRecommendAdapter.setData(it.data.toMutableList())
                binding.refreshLayout.finishRefresh()
            }
            if (it is NetResult.Failure) {
                binding.refreshLayout.finishRefresh(false)
            }
        }
        viewModel.newRecommendData.observe(this) {
            if (it is NetResult.Success) {
                categoryRecommendAdapter.addData(it.data.toMutableList())
                binding.refreshLayout.finishLoadMore()
            }
            if (it is NetResult.Failure) {
                binding.refreshLayout.finishLoadMore(false)
            }
        }
        // Only false is acted on; refreshListData calls resetNoMoreData, so load-more works again
        // after the next refresh.
        viewModel.hasMore.observe(this) {
            if (!it) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            }
        }

        viewModel.loadCategoryList()
    }

    /**
     * 加载更多数据
     */
    private fun loadMoreData() {
        // runCatching turns this into a no-op while categories has no entry at
        // tabSelectedPosition.
        runCatching {
            viewModel.loadMoreRecommendList(
                categories[tabSelectedPosition].id, categoryFilterAdapter.getSelectionState()
            )
        }
    }

    /**
     * 刷新数据
     */
    private fun refreshListData(filterMap: Map<String, String>) {
        runCatching {
            // Cleared before the request so an earlier end-of-list state does not block load-more
            // for the new query.
            binding.refreshLayout.resetNoMoreData()
            viewModel.refreshRecommendList(categories[tabSelectedPosition].id, filterMap)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops a scale animation still running on a tab icon when the activity goes away.
        scaleAnim?.cancel()
        scaleAnim = null
    }

    override fun onPause() {
        super.onPause()
        // Ends the FILTER page timing that onResume starts.
        EventTracker.onPageEnd(EventPage.FILTER)
    }

    override fun onResume() {
        super.onResume()
        EventTracker.onPageStart(EventPage.FILTER)
    }

    /**
     * Styles one tab using dataList at the tab's own position, so dataList needs an entry for
     * every tab. Selected: the icon animates from its current scale to 1 over 300 ms, with white
     * text on the selected background. Unselected: the icon jumps to 0.75 scale, with dark text
     * and no text background. Both branches clear the head container's background.
     */
    fun setTabUiState(
        tab: TabLayout.Tab, dataList: List<CategoryItem>, selected: Boolean
    ) {
        // 获取当前 TabItem 的自定义视图
        tab.customView?.run {
            val tabHeadContainer = this.findViewById<RelativeLayout>(R.id.tab_head)
            val tabIcon = this.findViewById<AppCompatImageView>(R.id.tab_icon)
            val tabName = this.findViewById<AppCompatTextView>(R.id.tab_name)

            // The icon is reloaded on every state change, not only when the tab is created.
            ImageLoader.showUrlCircle(
                this.context, dataList[tab.position].fileUrl, tabIcon
            )

            // 选中时的UI
            if (selected) {
                tabHeadContainer.setBackgroundResource(0)
                scaleAnim =
                    tabIcon.animate().scaleX(1f).scaleY(1f).setDuration(300L).setListener(null)
                        .also {
                            it.start()
                        }
            } else { // 未选中时的UI
                tabHeadContainer.setBackgroundResource(0)
                tabIcon.scaleX = 0.75f
                tabIcon.scaleY = 0.75f
            }
            // 文字
            tabName.text = dataList[tab.position].categoryName
            tabName.setTextColor(this.context.getColor(if (selected) R.color.white else R.color.color_2F2406))
            tabName.background =
                if (selected) ResourceUtils.getDrawable(R.drawable.shape_category_tab_name_sel) else null
        }
    }
}
