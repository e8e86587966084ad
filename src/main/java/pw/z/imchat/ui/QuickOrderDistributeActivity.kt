/*
 * Lets the user pick a game category and filter values, shows the estimated price, and submits a
 * quick order. `initView` wires the views and adapters before `initData` registers the LiveData
 * observers and requests the category list. Choosing a category either fetches its tags and shop
 * list through `viewModel` or rebuilds two `OrderFilterHelper` instances straight away. One
 * instance fills the main filter rows plus the price id, estimated price and compensation text
 * views. The other fills the people and gender rows. `confirmOrder` reads those rows, helpers and
 * text views back, sends the order, and on success opens `QuickOrderMatchingActivity` and closes
 * this screen.
 */
package pw.z.imchat.ui

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.config.ResourceIds
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ConvertUtils
import pw.crash.baselibrary.util.isDebugMode
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.crash.baselibrary.util.startActivityFromContext
import pw.crash.baselibrary.util.trimTrailingZeros
import pw.z.baselibrary.bean.NetResult
import pw.z.baselibrary.ui.BaseActivity
import pw.imchat.R
import pw.z.imchat.adapter.OrderDistributeCategoryFilterAdapter
import pw.z.imchat.adapter.OrderDistributeGameCategoryAdapter
import pw.z.imchat.bean.CategoryFilteredBean
import pw.z.imchat.bean.DoRoomOrderItem
import pw.z.imchat.bean.response.CalculateEstimatedUnitPriceResponse
import pw.z.imchat.bean.response.GameCategoryFilterItem
import pw.z.imchat.bean.response.GameCategoryItem
import pw.z.imchat.databinding.ActivityQuickOrderDistributeBinding
import pw.z.imchat.ui.dialog.CompensationInfoDialog
import pw.z.imchat.ui.dialog.SelectCategoryFilterDictDialog
import pw.z.imchat.util.OrderFilterHelper
import pw.z.imchat.vm.OrderDistributeViewModel
import pw.z.imchat.vm.QuickOrderDistributeViewModel

class QuickOrderDistributeActivity : BaseActivity<ActivityQuickOrderDistributeBinding>() {

    /**
     * Scoped to this activity through `viewModels()`, so its LiveData results are observed with
     * this activity as lifecycle owner in `initData`.
     */
    private val viewModel: QuickOrderDistributeViewModel by viewModels()

    /**
     * One adapter instance backs both `rvList` and the popup `rvGrid`, so the category data and
     * selected position are shared by both lists.
     */
    private val orderDistributeGameCategoryAdapter by lazy {
        OrderDistributeGameCategoryAdapter().apply {
            setOnItemClick { index, item ->
                clickItem(index, item)
                // Runs after a tap in either list, so picking from the horizontal list also hides
                // the popup, whether or not it was open.
                binding.layoutPopup.visibility = View.GONE
            }
        }
    }

    /**
     * 下单工具：管理游戏分类的筛选逻辑
     */
    private val orderFilterHelper: OrderFilterHelper by lazy {
        OrderFilterHelper(object : OrderFilterHelper.FilterListener {
            override fun onFilterUpdated(orderTags: List<GameCategoryFilterItem>, dictLists: List<List<GameCategoryFilterItem.DictItem>>, selectedItems: List<GameCategoryFilterItem.DictItem>, response: CalculateEstimatedUnitPriceResponse?) {
                if (isDebugMode()) LogUtils.dTag(TAG, "OrderFilterHelper onDataChanged")
                val dataList = mutableListOf<CategoryFilteredBean>()
                // Builds one row per tag, pairing it with the selection at the same index. With
                // tags [A, B] and a single selection x, the rows are (A, x.skuName) and (B, "").
                orderTags.forEachIndexed { index, orderTag ->
                    dataList.add(CategoryFilteredBean(orderTag.parentName.orEmpty(), selectedItems.getOrNull(index)?.skuName.orEmpty()))
                }
                orderDistributeCategoryFilterAdapter.setData(dataList)

                // 更新价格和赔付信息
                if (response != null) {
                    binding.tvShopSkuPriceId.text = response.id
                    binding.tvEstPrice.text = response.minPrice.orEmpty().trimTrailingZeros()
                    binding.tvCompensationInfo.text = response.compensationInfo.orEmpty()
                } else {
                    binding.tvShopSkuPriceId.text = ""
                    binding.tvEstPrice.text = ""
                    binding.tvCompensationInfo.text = ""
                }
            }
        })
    }

    /**
     * 自定义筛选条件助手：处理人数、性别等自定义筛选
     */
    private val customOrderFilterHelper: OrderFilterHelper by lazy {
        OrderFilterHelper(object : OrderFilterHelper.FilterListener {
            // Unlike the main helper's listener, this one ignores `response` and leaves the price
            // and compensation views as they are.
            override fun onFilterUpdated(orderTags: List<GameCategoryFilterItem>, dictLists: List<List<GameCategoryFilterItem.DictItem>>, selectedItems: List<GameCategoryFilterItem.DictItem>, response: CalculateEstimatedUnitPriceResponse?) {
                if (isDebugMode()) LogUtils.dTag(TAG, "OrderFilterHelper onDataChanged")
                val dataList = mutableListOf<CategoryFilteredBean>()
                orderTags.forEachIndexed { index, orderTag ->
                    dataList.add(CategoryFilteredBean(orderTag.parentName.orEmpty(), selectedItems.getOrNull(index)?.skuName.orEmpty()))
                }
                customOrderFilterAdapter.setData(dataList)
            }
        })
    }

    private val orderDistributeCategoryFilterAdapter by lazy {
        OrderDistributeCategoryFilterAdapter().apply {
            setOnItemClick { index, item ->
                val key = item.filteredKey
                // A row's index is also its index into the helper's dict lists and selections.
                // `getOrNull` turns an out-of-range index into an empty list and a null selected
                // id.
                val dictList = orderFilterHelper.getSelectedDictLists().getOrNull(index) ?: emptyList()
                val selectedDict = orderFilterHelper.getSelectedItems().getOrNull(index)
                clickCategoryFilterItem(index, key, dictList, selectedDict?.id)
            }
        }
    }

    private val customOrderFilterAdapter by lazy {
        OrderDistributeCategoryFilterAdapter().apply {
            setOnItemClick { index, item ->
                val key = item.filteredKey
                val dictList = customOrderFilterHelper.getSelectedDictLists().getOrNull(index) ?: emptyList()
                val selectedDict = customOrderFilterHelper.getSelectedItems().getOrNull(index)
                clickCustomCategoryFilterItem(index, key, dictList, selectedDict?.id)
            }
        }
    }

    override fun initViewBinding(): ActivityQuickOrderDistributeBinding {
        return ActivityQuickOrderDistributeBinding.inflate(layoutInflater)
    }

    override fun main(savedInstanceState: Bundle?) {
        initView()
        initData()
    }

    private fun clickCategoryFilterItem(
            index: Int,
            key: String,
            dictList: List<GameCategoryFilterItem.DictItem>,
            selectedId: String?
    ) {
        // The chosen dict item goes back to `orderFilterHelper` at the same row index that opened
        // the dialog.
        SelectCategoryFilterDictDialog.newInstance(key, dictList, selectedId).apply {
            setOnSelectDictItemClick { item ->
                orderFilterHelper.selectItem(index, item)
            }
        }.show(supportFragmentManager, "SelectCategoryFilterDictDialog")
    }

    private fun clickCustomCategoryFilterItem(
            index: Int,
            key: String,
            dictList: List<GameCategoryFilterItem.DictItem>,
            selectedId: String?
    ) {
        // Same as `clickCategoryFilterItem`, but the choice goes to `customOrderFilterHelper`.
        // Both dialogs are shown under the same fragment tag.
        SelectCategoryFilterDictDialog.newInstance(key, dictList, selectedId).apply {
            setOnSelectDictItemClick { item ->
                customOrderFilterHelper.selectItem(index, item)
            }
        }.show(supportFragmentManager, "SelectCategoryFilterDictDialog")
    }

    private fun clickItem(index: Int, item: GameCategoryItem) {
        // The selection is set before any fetch, so the selected-id check in the
        // tags-and-shop-list observer can later tell whether this category is still current.
        orderDistributeGameCategoryAdapter.setSelectedPosition(index)
        binding.rvList.scrollToPosition(index)

        // A category with no filter items or no shop list is fetched with its index. The result
        // comes back through `liveGetGameTagsAndShopList`. Otherwise its cached data is used
        // directly.
        if (item.filterItems.isNullOrEmpty() || item.shopList.isNullOrEmpty()) {
            viewModel.getGameTagsAndShopList(index, item)
        } else {
            updateCategoryFilters(item)
        }
    }

    /** 更新分类筛选条件 */
    private fun updateCategoryFilters(item: GameCategoryItem) {
        // 更新主筛选助手
        orderFilterHelper.setGameCategory(item)
        // `reset()` is called after the new category is set, on each helper in turn.
        orderFilterHelper.reset()

        // 更新自定义筛选助手 (人数、性别)
        val customItem = item.copy().apply {
            filterItems = listOf(
                OrderDistributeViewModel.buildPeopleFilter(),
                OrderDistributeViewModel.buildGenderFilter()
            )
            shopList = null
        }
        customOrderFilterHelper.setGameCategory(customItem)
        customOrderFilterHelper.reset()
    }

    private fun confirmOrder() {
        val item = orderDistributeGameCategoryAdapter.getSelectedItem() ?: return
        // An order needs filter items, a shop list and a non-blank price id. The price id is blank
        // until the main helper has reported a response.
        if (item.filterItems.isNullOrEmpty() || item.shopList.isNullOrEmpty() || binding.tvShopSkuPriceId.text.isNullOrEmpty()) {
            ToastUtils.showShort(R.string.confirm_order_hint)
            return
        }

        // 组装主筛选条件
        val orderInfo = mutableListOf<DoRoomOrderItem>()
        // Each row contributes its label and selected value. A row with no selection sends an
        // empty value.
        orderDistributeCategoryFilterAdapter.dataList.forEach {
            orderInfo.add(DoRoomOrderItem(it.filteredKey, it.filteredValue))
        }

        // 获取 salesUnitType (销售单位) 和 accompanyType (服务类型)
        var salesUnitTypeId: String? = null
        var accompanyTypeId: String? = null
        val selectedItems = orderFilterHelper.getSelectedItems()
        // Matches by `parentCode`. If no filter has the code, the id stays null. If several do,
        // the last match wins.
        orderFilterHelper.getFilterItems().forEachIndexed { index, filterItem ->
            if (filterItem.parentCode == "salesUnitType") {
                salesUnitTypeId = selectedItems.getOrNull(index)?.code
            } else if (filterItem.parentCode == "accompanyType") {
                accompanyTypeId = selectedItems.getOrNull(index)?.code
            }
        }

        // 组装自定义筛选条件 (从自定义筛选 Helper 获取)
        var peopleCount: String? = null
        var gender: String? = null
        val selectedCustomItems = customOrderFilterHelper.getSelectedItems()
        // Custom filters are matched the same way by `parentCode`, so people count or gender is
        // null when no matching filter exists or nothing is selected at that index.
        customOrderFilterHelper.getFilterItems().forEachIndexed { index, filterItem ->
            if (filterItem.parentCode == "PeopleFilter") {
                peopleCount = selectedCustomItems.getOrNull(index)?.code
            } else if (filterItem.parentCode == "GenderFilter") {
                gender = selectedCustomItems.getOrNull(index)?.code
            }
        }

        // The estimated price and the trimmed remark are sent as null when their fields are empty.
        // The price id is checked non-empty above.
        viewModel.orderDistributeCreateForQuick(
            item.id,
            item.categoryName,
            salesUnitTypeId,
            orderInfo,
            accompanyTypeId,
            binding.tvShopSkuPriceId.text.toString(),
            if (binding.tvEstPrice.text.isNullOrEmpty()) null else binding.tvEstPrice.text.toString(),
            peopleCount,
            gender,
            if (binding.etRemark.text.isNullOrEmpty()) null else binding.etRemark.text.toString().trim()
        )
    }

    private fun initData() {
        // 监听分类列表结果
        viewModel.liveGameCategoryList.observe(this) {
            when (it) {
                is NetResult.Loading -> showLoading()
                is NetResult.Failure -> {
                    hideLoading()
                    it.exception.message?.let { msg -> ToastUtils.showShort(msg) }
                    finish()
                }
                is NetResult.Success -> {
                    hideLoading()
                    val result: List<GameCategoryItem> = it.data
                    orderDistributeGameCategoryAdapter.setData(result)
                    // The first category is selected automatically. An empty list leaves nothing
                    // selected, so `confirmOrder` returns at its first line.
                    if (result.isNotEmpty()) {
                        clickItem(0, result[0])
                    }
                }
            }
        }

        // 监听标签和店铺列表结果
        viewModel.liveGetGameTagsAndShopList.observe(this) {
            when(it) {
                is NetResult.Loading -> showLoading()
                is NetResult.Failure -> {
                    hideLoading()
                    ToastUtils.showShort(ResourceIds.Strings.operate_failed_please_wait)
                }
                is NetResult.Success -> {
                    hideLoading()
                    val (index, item) = it.data
                    if (orderDistributeGameCategoryAdapter.getItemOrNull(index) != null) {
                        orderDistributeGameCategoryAdapter.setItem(index, item)
                        // Filters are rebuilt only when this category is still the selected one.
                        if (orderDistributeGameCategoryAdapter.getSelectedItem()?.id == item.id) {
                            updateCategoryFilters(item)
                        }
                    }
                }
            }
        }

        // 监听创建订单结果
        viewModel.liveOrderDistributeCreateForQuick.observe(this) {
            when(it) {
                is NetResult.Loading -> showLoading()
                is NetResult.Failure -> {
                    hideLoading()
                    it.exception.message?.let { msg -> ToastUtils.showShort(msg) }
                }

                is NetResult.Success -> {
                    hideLoading()
                    // Only a successful create leaves for the matching screen. This screen then
                    // finishes so back does not return to it.
                    QuickOrderMatchingActivity.start(this, it.data)
                    finish()
                }
            }
        }

        // Requested last, after all three observers are registered.
        viewModel.getCategoryList()
    }

    private fun initView() {
        binding.apply {
            titleBar.setOnBackClickAction { finish() }

            // 游戏项目列表
            rvList.run {
                setHasFixedSize(true)
                adapter = orderDistributeGameCategoryAdapter
                addItemDecoration(object : RecyclerView.ItemDecoration() {
                    val outItemSpace = ConvertUtils.dp2px(11F)
                    val itemSpace = ConvertUtils.dp2px(4F)
                    override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State
                    ) {
                        // The first item gets no left gap and the last gets the wider
                        // `outItemSpace` on its right. With one item, position 0 matches the first
                        // branch before `count - 1`, so it gets right = `itemSpace`.
                        val position = parent.getChildAdapterPosition(view)
                        val count = parent.adapter?.itemCount ?: 0
                        when (position) {
                            0 -> {
                                outRect.left = 0
                                outRect.right = itemSpace
                            }
                            count - 1 -> {
                                outRect.left = itemSpace
                                outRect.right = outItemSpace
                            }
                            else -> {
                                outRect.left = itemSpace
                                outRect.right = itemSpace
                            }
                        }
                    }
                })
            }

            // 弹窗中的游戏项目网格列表
            rvGrid.run {
                setHasFixedSize(true)
                adapter = orderDistributeGameCategoryAdapter
                addItemDecoration(object : RecyclerView.ItemDecoration() {
                    // Whatever is left of ScreenUtils.getScreenWidth() after four ConvertUtils.dp2px(65F) cells and one dp2px(27F) is split
                    // into five equal gaps. With 1080, 195 and 81 this gives (1080 - 780 - 81) / 5
                    // = 43, using Int division.
                    val itemSpace = (ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(65F) * 4 - ConvertUtils.dp2px(27F)) / 5
                    override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State
                    ) {
                        // Every cell gets the same gap on all four sides, so neighbouring cells
                        // end up 2 × `itemSpace` apart, 86 px in the example above.
                        outRect.left = itemSpace
                        outRect.top = itemSpace
                        outRect.right = itemSpace
                        outRect.bottom = itemSpace
                    }
                })
            }

            // The popup holds `rvGrid`. It closes again through the arrow, a tap on its
            // background, or picking a category.
            flPopList.setThrottledClickListener { layoutPopup.visibility = View.VISIBLE }

            // 主筛选列表
            rvListFilter.run {
                setHasFixedSize(true)
                adapter = orderDistributeCategoryFilterAdapter
            }

            // 自定义筛选列表 (人数、性别)
            rvListFilterCustom.run {
                setHasFixedSize(true)
                adapter = customOrderFilterAdapter
            }

            tvConfirm.setThrottledClickListener { confirmOrder() }

            ivArrowUp.setOnClickListener { binding.layoutPopup.visibility = View.GONE }
            layoutPopup.setThrottledClickListener { binding.layoutPopup.visibility = View.GONE }

            flCompensationInfo.setThrottledClickListener {
                val item = orderDistributeGameCategoryAdapter.getSelectedItem()
                // With no selected category this check is skipped. The compensation text is then
                // empty, so the no-compensation toast is shown instead.
                if (item != null && (item.filterItems.isNullOrEmpty() || item.shopList.isNullOrEmpty() || binding.tvShopSkuPriceId.text.isNullOrEmpty())) {
                    ToastUtils.showShort(R.string.confirm_order_hint)
                    return@setThrottledClickListener
                }

                val compensationInfo = binding.tvCompensationInfo.text.toString()
                if (compensationInfo.isEmpty()) {
                    ToastUtils.showShort("暂无赔付标准")
                    return@setThrottledClickListener
                }

                CompensationInfoDialog.show(supportFragmentManager, compensationInfo)
            }

            etRemark.addTextChangedListener(object: TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                // The trimmed text is capped at 200 characters. When it is longer,
                // `applyMaxContent` calls `setText`, which fires this watcher again with 200
                // characters, so it stops after one rewrite. For example, 250 characters become
                // the first 200, with the cursor at the end.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    val currentText = s?.toString()?.trim()
                    applyMaxContent(currentText.orEmpty())
                }

                override fun afterTextChanged(s: Editable?) {
                    // Shows the trimmed length, so "  ab  " displays 2.
                    binding.tvCountInput.text = etContent.length.toString()
                }
            })

            // The callback ignores its argument and asks `KeyboardUtils` directly, hiding the
            // bottom bar while the soft keyboard is showing. Any exception inside is swallowed by
            // `runCatching`.
            KeyboardUtils.registerSoftInputChangedListener(this@QuickOrderDistributeActivity) { isVisibility ->
                kotlin.runCatching {
                    if (KeyboardUtils.isSoftInputVisible(this@QuickOrderDistributeActivity)) {
                        binding.flBottom.visibility = View.GONE
                    } else {
                        binding.flBottom.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        runCatching {
            orderDistributeGameCategoryAdapter.onDestroy()
            orderFilterHelper.clearAll()
            customOrderFilterHelper.clearAll()
            // Pairs with the registration in `initView`.
            KeyboardUtils.unregisterSoftInputChangedListener(window)
        }
    }

    /**
     * Each read trims the remark and passes it through `applyMaxContent`, so reading it can also
     * rewrite the field.
     */
    private val etContent: String
        get() {
            val content = binding.etRemark.text.trim().toString()
            return applyMaxContent(content)
        }

    /**
     * Returns content of 200 characters or fewer unchanged. Longer content is cut to its first 200
     * characters, written back to `etRemark` with the cursor at position 200, and returned.
     */
    private fun applyMaxContent(content: String): String {
        var originalContent = content
        if (originalContent.length > 200) {
            if (isDebugMode()) LogUtils.dTag(TAG, "originalContent 字数超出限制")
            originalContent = originalContent.substring(0, 200)
            binding.etRemark.setText(originalContent)
            binding.etRemark.setSelection(200)
        }
        return originalContent
    }

    companion object {
        private const val TAG = "DispatchOrderQuickActivity"

        /**
         * Starts the screen with no extras. It loads everything it needs through
         * `viewModel.getCategoryList()`.
         */
        fun start(context: Context) {
            context.startActivityFromContext(QuickOrderDistributeActivity::class.java)
        }
    }
}
