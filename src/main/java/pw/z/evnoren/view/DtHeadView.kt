/*
 * Header view for the home screen: it holds a banner carousel, a category tab strip, a list of
 * chosen filters and two shortcut entries. On construction it inflates its layout and wires the
 * views, then fetches categories and banners at the same time on the IO dispatcher and hands the
 * results to the main thread. Selecting a tab and confirming the filter dialog both pass the
 * current category id plus the sex and accompany codes to the callback set through
 * setOnTabSelectedAction. Tabs other than the first, the filter, the more-categories entry and
 * both shortcuts send logged-out users to LoginActivity.
 */
package pw.z.evnoren.view

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.Utils
import com.google.android.material.tabs.TabLayout
import com.tencent.mmkv.MMKV
import com.zhpan.bannerview.BannerViewPager
import api.OrderDistributeApi
import app.device.EventTracker
import app.network.ApiProvider
import app.network.ApiService
import app.network2.NetworkClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.JvmOverloads
import pw.crash.baselibrary.util.getExceptionHandler
import pw.crash.baselibrary.util.runOnReadyAction
import pw.crash.baselibrary.util.safeApiCall
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.crash.baselibrary.util.startActivityFromApplication
import pw.crash.baselibrary.util.startActivityFromContext
import pw.z.baselibrary.util.track.EventClick
import pw.z.baselibrary.util.track.EventPage
import pw.z.baselibrary.bean.NetResult
import pw.z.baselibrary.ui.BaseActivity
import pw.z.common.feature.promotion.bean.BannerItem
import pw.z.evnoren.R
import pw.z.evnoren.adapter.DtRecommendBannerAdapter
import pw.z.evnoren.adapter.HomeRecommendFilterResultAdapter
import pw.z.evnoren.bean.response.CategoryItem
import pw.z.evnoren.databinding.CustomTabCategoryBinding
import pw.z.evnoren.ui.CategoriesActivity
import pw.z.evnoren.ui.LoginActivity
import pw.z.evnoren.ui.dialog.HomeRecommendFilterDialog
import pw.z.imchat.bean.request.OrderDistributeGetRequest
import pw.z.imchat.ui.QuickOrderDistributeActivity
import pw.z.imchat.ui.QuickOrderMatchingActivity
import pw.z.imchat.util.AccountHelper

/**
 * 客户端顶部视图，包含banner，tab栏分类等
 */
class DtHeadView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var mViewPager: BannerViewPager<BannerItem>
    private lateinit var tabLayout: TabLayout
    private lateinit var filterResultRv: RecyclerView
    /**
     * Added in front of every loaded category list, so it holds tab position 0, the one tab a
     * logged-out user can stay on.
     */
    val recommendCategory = CategoryItem(StringUtils.getString(R.string.recommend_title), "", "", "", "", 100)
    private val apiService: ApiService = ApiProvider.getApiService()
    private val orderDistributeService: OrderDistributeApi = NetworkClient.createService(OrderDistributeApi::class.java)
    /**
     * Kept in the same order as the tabs, so tab positions index straight into it; it stays empty
     * until the first successful category load.
     */
    private val categories = mutableListOf<CategoryItem>()
    /**
     * Receives the category id, the sex code and the accompany code, in that order.
     */
    private var tabSelectedAction: ((String, String, String) -> Unit)? = null
    private val bannerAdapter = DtRecommendBannerAdapter()
    private val filterResultAdapter = HomeRecommendFilterResultAdapter()
    /**
     * Group type codes from the filter dialog; they decide which selected field an item's code is
     * written to.
     */
    private val sexTypeCode = "sex"
    private val accompanyTypeCode = "accompanyStandard"
    /**
     * An empty code means no filter of that kind; both values are also passed to the dialog to
     * preset its choices.
     */
    private var selectedSexCode = ""
    private var selectedAccompanyCode = ""
    /**
     * Position of the current tab, reused when tabs are rebuilt and when the filter is confirmed.
     */
    private var selectedIndex = 0


    /**
     * Inflation comes first because initBanner and initViews look up child views; loadData comes
     * last because its results go into the banner and the tab layout.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.view_dt_head, this, true)
        initBanner()
        initViews()
        loadData()
    }

    fun setOnTabSelectedAction(tabSelectedAction: (String, String, String) -> Unit) {
        this.tabSelectedAction = tabSelectedAction
    }

    /**
     * Selecting tab 0 runs the tab listener, which reports the recommend category with the current
     * filters; if tab 0 is already selected, onTabReselected does nothing.
     */
    fun setTabSelectedRecommend() {
        runCatching {
            tabLayout.getTabAt(0)?.select()
        }
    }

    /**
     * A reload with an unchanged category list leaves the tabs as they are, because
     * refreshCategories skips the rebuild.
     */
    fun reloadData() {
        loadData()
    }

    private fun initBanner() {
        val width = SizeUtils.dp2px(10F)
        val height = SizeUtils.dp2px(4F)
        val indicatorHeight = SizeUtils.dp2px(4F)
        val margin = SizeUtils.dp2px(3F)
        mViewPager = findViewById(R.id.recommend_banner)
        mViewPager.setAdapter(bannerAdapter)
        mViewPager
            .setIndicatorStyle(4)
            .setIndicatorSlideMode(4)
            .setIndicatorHeight(indicatorHeight)
            .setIndicatorSliderWidth(height, width)
            .setPageStyle(8)
            .setPageMargin(margin)
        // create() runs after the adapter and style are set; the items come later through
        // refreshBanners.
        mViewPager.create()
    }

    private fun refreshBanners(data: List<BannerItem>) {
        mViewPager.refreshData(data)
    }

    private fun initViews() {
        tabLayout = findViewById(R.id.tabLayout)
        filterResultRv = findViewById(R.id.filter_result_rv)
        filterResultRv.adapter = filterResultAdapter
        val categoryMore = findViewById<View>(R.id.category_more_iv)
        categoryMore.setThrottledClickListener {
            if (!AccountHelper.isLoggedIn) {
                context.startActivityFromContext(LoginActivity::class.java)
            } else {
                context.startActivityFromContext(CategoriesActivity::class.java)
            }
        }
        val categoryFilter = findViewById<View>(R.id.category_filter_title)
        categoryFilter.setThrottledClickListener {
            if (!AccountHelper.isLoggedIn) {
                context.startActivityFromContext(LoginActivity::class.java)
            } else {
                showFilterDialog()
            }
        }
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab is treated as position 0.
                val index = tab?.position ?: 0
                // Tracking runs before the login check, so clicks on tabs that get redirected are
                // still recorded.
                trackGameClick(index)
                // A logged-out user who picks any tab but the first is moved back to tab 0, which
                // runs this listener again for the recommend tab, and LoginActivity then opens.
                if (index != 0 && !AccountHelper.isLoggedIn) {
                    tabLayout.getTabAt(0)?.select()
                    context.startActivityFromContext(LoginActivity::class.java)
                    return
                }
                selectedIndex = tab?.position ?: 0
                tab?.apply {
                    setTabUiState(this, categories, true)
                    tabSelectedAction?.invoke(categories[selectedIndex].id, selectedSexCode, selectedAccompanyCode)
                }
            }

            // Puts the tab that lost selection back into its normal style.
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.apply {
                    setTabUiState(this, categories, false)
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })
        // 接待大厅
        findViewById<View>(R.id.home_jddt).setThrottledClickListener {
            EventTracker.track(EventPage.HOME, EventClick.RECEPTION_HALL_CLICK)
            if (!AccountHelper.isLoggedIn) {
                Utils.getApp().startActivityFromApplication(LoginActivity::class.java)
                return@setThrottledClickListener
            }
            runOnReadyAction()
        }
        // 快速派单
        findViewById<View>(R.id.home_kspp).setThrottledClickListener {
            EventTracker.track(EventPage.HOME, EventClick.QUICK_MATCHING_CLICK)
            if (!AccountHelper.isLoggedIn) {
                Utils.getApp().startActivityFromApplication(LoginActivity::class.java)
                return@setThrottledClickListener
            }
            orderDistributeGetRequest()
        }
    }

    /**
     * Compares by size and containment only, so the same items in a new order do not rebuild the
     * tabs; matching depends on CategoryItem equality.
     */
    private fun refreshCategories(data: List<CategoryItem>) {
        if (categories.size == data.size && categories.containsAll(data)) return
        // The list is replaced before any tab is added, because adding the first tab to an empty
        // TabLayout selects it and the listener then reads categories at that position.
        categories.apply {
            clear()
            addAll(data)
        }
        tabLayout.removeAllTabs()
        data.forEachIndexed { index, item ->
            val tab = tabLayout.newTab()
            val tabBinding = CustomTabCategoryBinding.inflate(LayoutInflater.from(context), tabLayout, false)
            // Each tab gets its own inflated view; the style is applied after addTab so that
            // tab.position is set when setTabUiState looks up the name.
            tab.setCustomView(tabBinding.root)
            tabLayout.addTab(tab)
            // 当前选中位置的tab显示选中样式
            setTabUiState(tab, data, index == selectedIndex)
        }
    }

    private fun showFilterDialog() {
        // If there is no top activity, the dialog is not shown; the top activity is cast to
        // FragmentActivity to get its fragment manager.
        val activity = ActivityUtils.getTopActivity()?:return
        val fragmentManager = (activity as FragmentActivity).supportFragmentManager
        val dialog = HomeRecommendFilterDialog()
        dialog.setCurrentFilter(selectedSexCode, selectedAccompanyCode)
        dialog.setConfirmClickListener { map ->
            // 重置选择数据
            val selectedList = mutableListOf<String>()
            // For each group, every item's code goes to the sex or accompany field according to
            // the group's typeCode, so the last item in a group wins. Its label is its value
            // alone, or, if its code is empty, its value followed by the map key: value "A" with
            // key "B" gives "AB".
            map.forEach { (key, value) ->
                value.filterItems.forEach { data ->
                    if (TextUtils.equals(value.typeCode, sexTypeCode)) {
                        selectedSexCode = data.code
                    } else if (TextUtils.equals(value.typeCode, accompanyTypeCode)) {
                        selectedAccompanyCode = data.code
                    }
                    if (data.code.isEmpty()) {
                        selectedList.add("${data.value}${key}")
                    } else {
                        selectedList.add(data.value)
                    }
                }
            }
            // Replaces the list of filter labels shown under the tabs each time the filter is
            // confirmed.
            filterResultAdapter.setData(selectedList)

            // runCatching covers the case where categories is still empty, so confirming the
            // filter before the first load reports nothing.
            runCatching { tabSelectedAction?.invoke(categories[selectedIndex].id, selectedSexCode, selectedAccompanyCode)
            }
        }
        dialog.show(fragmentManager, "home_filter_dialog")
    }

    /**
     * Looks the name up by tab.position, so dataList must be in tab order. The current tab gets
     * the darker color, 15sp text and a visible indicator. INVISIBLE keeps the indicator's space
     * so the tab does not resize. The text weight follows the custom view's own selected state,
     * not isCurrent.
     */
    fun setTabUiState(tab: TabLayout.Tab, dataList: List<CategoryItem>, isCurrent: Boolean) {
        // Get the custom view
        tab.customView?.apply {
            val textView = findViewById<AppCompatTextView>(R.id.tab_name)
            val indicator = findViewById<AppCompatImageView>(R.id.category_tab_indicator)
            textView.text = dataList[tab.position].categoryName
            textView.setTextColor(context.getColor(if (isCurrent) R.color.color_010101 else R.color.color_60_010101))
            textView.textSize = if (isCurrent) 15f else 13f
            // Bold the text if it is selected
            if (isSelected) {
                textView.setTypeface(null, Typeface.BOLD)
            } else {
                textView.setTypeface(null, Typeface.NORMAL)
            }
            indicator.visibility = if (isCurrent) View.VISIBLE else View.INVISIBLE
        }
    }

    private fun loadData() {
        // Both requests start before either is awaited, so they run at the same time. Any
        // exception is swallowed by runCatching and nothing is shown to the user. A failed
        // category response leaves the current tabs unchanged.
        MainScope().launch(Dispatchers.IO + getExceptionHandler()) {
            runCatching {
                val categoryDeferred = async { apiService.getCategoryList() }
                val bannerDeferred = async { apiService.getBannerList() }

                val banner = bannerDeferred.await()
                val categoriesResponse = categoryDeferred.await()
                if (categoriesResponse.isSuccess()) {
                    val cacheList = mutableListOf<CategoryItem>()
                    // 处理推荐的category对象
                    val allCategories = mutableListOf<CategoryItem>()
                    allCategories.add(recommendCategory)
                    categoriesResponse.data?.let { items->
                        cacheList.addAll(items)
                        allCategories.addAll(items)
                    }
                    // Caches only the server categories as JSON, without the recommend entry.
                    MMKV.defaultMMKV().putString("key_all_categories", GsonUtils.toJson(cacheList))
                    withContext(Dispatchers.Main) {
                        refreshCategories(allCategories)
                    }
                }
                if (banner.isSuccess()) {
                    // A successful response with null data clears the carousel by passing it an
                    // empty list.
                    val banners = banner.data?: emptyList()
                    withContext(Dispatchers.Main) {
                        refreshBanners(banners)
                    }
                }
            }
        }
    }

    /**
     * The host calls these to start and stop automatic paging of the banner.
     */
    fun startBannerLoop() {
        mViewPager.startLoop()
    }

    fun stopBannerLoop() {
        mViewPager.stopLoop()
    }

    fun releaseBanner() {
        mViewPager.stopLoop()
    }

    private fun trackGameClick(position: Int) {
        // getOrNull means no event is sent when no category exists at that position.
        val item = categories.getOrNull(position)
        item?.apply {
            EventTracker.track(EventPage.HOME, EventClick.GAME_CLICK,
                mapOf("game_id" to id, "game_name" to categoryName, "game_type" to categoryType)
            )
        }
    }

    /**
     * Requests a quick_match distribution. On success the matching screen opens with the response;
     * on failure the manual distribution screen opens. A loading result shows the loader, but only
     * when the context is a BaseActivity.
     */
    private fun orderDistributeGetRequest() {
        MainScope().launch(Dispatchers.IO + getExceptionHandler()) {
            // safeApiCall turns the call's outcome into a NetResult, so errors arrive as Failure
            // instead of being thrown.
            val result = safeApiCall {
                orderDistributeService.getOrderDistribute(OrderDistributeGetRequest("quick_match"))
            }
            when(result) {
                is NetResult.Success -> {
                    val response = result.data
                    (context as? BaseActivity<*>)?.hideLoading()
                    // 跳转到快速匹配界面
                    QuickOrderMatchingActivity.start(context, response)
                }
                is NetResult.Failure -> {
                    result.exception
                    (context as? BaseActivity<*>)?.hideLoading()
                    // 跳转到快速派单
                    QuickOrderDistributeActivity.start(context)
                }
                is NetResult.Loading -> {
                    (context as? BaseActivity<*>)?.showLoading()
                }
                else -> {

                }
            }
        }
    }
}
