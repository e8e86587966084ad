/*
 * Runs a bottom-sheet form for publishing an order in a room: it loads game categories, lets the
 * user pick one, narrows the choice with filter rows, and submits everything through
 * RoomOrderDistributeViewModel. Loading starts in initViewModel, which observes three LiveData
 * results and auto-selects the first category. clickItem then either fetches that category's tags
 * and shop list or hands them straight to updateCategoryFilters. Two OrderFilterHelper instances
 * hold the selection state, one for the category's own filters and one for people and gender, and
 * each pushes rows into its own adapter through onFilterUpdated. The fixed helper also writes the
 * price id, estimated price and compensation text into TextViews, which confirmOrder later reads
 * back as state.
 */
package pw.z.imchat.ui.dialog

import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import pw.z.baselibrary.bean.NetResult
import pw.z.baselibrary.ui.BaseBottomDialogFragment
import pw.crash.baselibrary.util.isDebugMode
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.crash.baselibrary.util.trimTrailingZeros
import pw.z.baselibrary.util.track.EventClick
import pw.z.baselibrary.util.track.EventPage
import pw.imchat.Resources2
import pw.z.imchat.adapter.OrderDistributeCategoryFilterAdapter
import pw.z.imchat.adapter.OrderDistributeGameCategoryAdapter
import pw.z.imchat.bean.CategoryFilteredBean
import pw.z.imchat.bean.DoRoomOrderItem
import pw.z.imchat.bean.response.CalculateEstimatedUnitPriceResponse
import pw.z.imchat.bean.response.GameCategoryFilterItem
import pw.z.imchat.bean.response.GameCategoryItem
import pw.z.imchat.databinding.DialogOrderDistributeBinding
import pw.z.imchat.util.OrderFilterHelper
import pw.z.imchat.vm.OrderDistributeViewModel
import pw.z.imchat.vm.RoomOrderDistributeViewModel
import app.config.ResourceIds
import app.device.EventTracker

/**
 * 发单弹窗
 */
class RoomOrderDistributeDialog : BaseBottomDialogFragment<DialogOrderDistributeBinding>() {
    companion object {
        private const val TAG = "OrderDistributeDialog"
        private const val ARGUMENT_ROOM_ID = "room_id"

        /**
         * Stores roomId in the fragment arguments, which the framework keeps when it recreates the
         * fragment; roomId reads it back lazily.
         */
        fun newInstance(roomId: String): RoomOrderDistributeDialog {
            return RoomOrderDistributeDialog().apply {
                arguments = bundleOf(ARGUMENT_ROOM_ID to roomId)
            }
        }
    }

    /**
     * Scoped to this fragment by viewModels(), so the ViewModel outlives configuration changes of
     * the dialog.
     */
    private val orderDistributeViewModel: RoomOrderDistributeViewModel by viewModels()

    /**
     * rvList and rvGrid share this one adapter instance, so both lists show the same data and use
     * the same click handler. A click selects the category through clickItem and then closes the
     * popup layout.
     */
    private val orderDistributeGameCategoryAdapter: OrderDistributeGameCategoryAdapter by lazy {
        OrderDistributeGameCategoryAdapter().apply {
            setOnItemClick { position, bean ->
                clickItem(position, bean)
                binding.layoutPopup.visibility = View.GONE
            }
        }
    }

    /**
     * 固定筛选辅助类
     */
    private val orderFilterHelper: OrderFilterHelper by lazy {
        // Receives updates from updateCategoryFilters and from picks made in
        // SelectCategoryFilterDictDialog. Each update rebuilds the category filter rows and the
        // price fields.
        OrderFilterHelper(object : OrderFilterHelper.FilterListener {
            override fun onFilterUpdated(
                orderTags: List<GameCategoryFilterItem>,
                levels: List<List<GameCategoryFilterItem.DictItem>>,
                selectedItems: List<GameCategoryFilterItem.DictItem>,
                response: CalculateEstimatedUnitPriceResponse?
            ) {
                if (isDebugMode()) {
                    LogUtils.dTag(TAG, "OrderFilterHelper onDataChanged")
                }
                val dataList = ArrayList<CategoryFilteredBean>()
                // Rows are paired by index: row i shows orderTags[i].parentName and the skuName of
                // selectedItems[i]. A missing name or a missing selection becomes an empty string,
                // so 3 tags with 2 selections give a third row with an empty value.
                orderTags.forEachIndexed { index, item ->
                    dataList.add(
                        CategoryFilteredBean(
                            item.parentName ?: "",
                            selectedItems.getOrNull(index)?.skuName ?: ""
                        )
                    )
                }
                orderDistributeCategoryFilterAdapter.setData(dataList)
                if (response != null) {
                    // tvShopSkuPriceId doubles as state. confirmOrder and the compensation button
                    // treat empty text as no computed price and stop, and confirmOrder sends this
                    // text as shopSkuPriceId.
                    binding.tvShopSkuPriceId.text = response.id
                    // A null minPrice falls back to an empty string before trimTrailingZeros.
                    // confirmOrder sends a null estimated price when this text is empty.
                    binding.tvEstPrice.text = (response.minPrice ?: "").trimTrailingZeros()
                    binding.tvCompensationInfo.text = response.compensationInfo ?: ""
                } else {
                    // With no price response all three fields are cleared, which blocks
                    // confirmOrder until a new response arrives.
                    binding.tvShopSkuPriceId.text = ""
                    binding.tvEstPrice.text = ""
                    binding.tvCompensationInfo.text = ""
                }
            }
        })
    }

    /**
     * 自定义筛选辅助类
     */
    private val customOrderFilterHelper: OrderFilterHelper by lazy {
        // Builds rows the same way as the fixed helper, but only for the people and gender
        // filters, and has no price fields to update.
        OrderFilterHelper(object : OrderFilterHelper.FilterListener {
            override fun onFilterUpdated(
                orderTags: List<GameCategoryFilterItem>,
                levels: List<List<GameCategoryFilterItem.DictItem>>,
                selectedItems: List<GameCategoryFilterItem.DictItem>,
                response: CalculateEstimatedUnitPriceResponse?
            ) {
                if (isDebugMode()) {
                    LogUtils.dTag(TAG, "OrderFilterHelper onDataChanged")
                }
                val dataList = ArrayList<CategoryFilteredBean>()
                orderTags.forEachIndexed { index, item ->
                    dataList.add(
                        CategoryFilteredBean(
                            item.parentName ?: "",
                            selectedItems.getOrNull(index)?.skuName ?: ""
                        )
                    )
                }
                customOrderFilterAdapter.setData(dataList)
            }
        })
    }

    private val orderDistributeCategoryFilterAdapter: OrderDistributeCategoryFilterAdapter by lazy {
        OrderDistributeCategoryFilterAdapter().apply {
            // Opens the picker for the tapped row. It passes the row's filteredKey as the title,
            // the option list at the same index from orderFilterHelper (empty when that index is
            // missing), and the id of the current pick.
            setOnItemClick { position, bean ->
                clickCategoryFilterItem(
                    position,
                    bean.filteredKey,
                    orderFilterHelper.getSelectedDictLists().getOrNull(position).orEmpty(),
                    orderFilterHelper.getSelectedItems().getOrNull(position)?.id
                )
            }
        }
    }

    /**
     * 自定义筛选列表
     */
    private val customOrderFilterAdapter: OrderDistributeCategoryFilterAdapter by lazy {
        // Mirrors the fixed filter adapter, but reads from customOrderFilterHelper.
        OrderDistributeCategoryFilterAdapter().apply {
            setOnItemClick { position, bean ->
                clickCustomCategoryFilterItem(
                    position,
                    bean.filteredKey,
                    customOrderFilterHelper.getSelectedDictLists().getOrNull(position).orEmpty(),
                    customOrderFilterHelper.getSelectedItems().getOrNull(position)?.id
                )
            }
        }
    }

    /**
     * Null when the dialog was created without newInstance; confirmOrder passes it through
     * unchanged.
     */
    private val roomId: String? by lazy { arguments?.getString(ARGUMENT_ROOM_ID) }

    override fun eatBackPressed(): Boolean = false


    override fun getDialogStyle(): Int = ResourceIds.Style.DimDialogFragment

    override fun getGravity(): Int = Gravity.BOTTOM

    override fun getWindowHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun onDestroy() {
        super.onDestroy()
        // requireActivity throws once the fragment is detached, so runCatching keeps that from
        // escaping onDestroy.
        runCatching {
            KeyboardUtils.unregisterSoftInputChangedListener(requireActivity().window)
        }
    }

    /**
     * Page timing is paired: onResume starts the PUBLISH_ORDER page and onPause ends it.
     */
    override fun onPause() {
        super.onPause()
        EventTracker.trackPageEnd(EventPage.PUBLISH_ORDER)
    }

    override fun onResume() {
        super.onResume()
        EventTracker.trackPageStart(EventPage.PUBLISH_ORDER)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewModel()
    }

    override fun createBinding(inflater: LayoutInflater): DialogOrderDistributeBinding =
        DialogOrderDistributeBinding.inflate(inflater)

    override fun initView(binding: DialogOrderDistributeBinding) {
        setRootClickDismiss(binding.parentDialog)
        binding.rvList.apply {
            setHasFixedSize(true)
            adapter = orderDistributeGameCategoryAdapter
            // Sets horizontal spacing for rvList. The first item gets no left gap and 4dp on the
            // right, the last gets 4dp left and 11dp right, and all others get 4dp on both sides.
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                private val outItemSpace = SizeUtils.dp2px(11f)
                private val itemSpace =
                    SizeUtils.dp2px(4f)

                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    val position = parent.getChildAdapterPosition(view)
                    val count = parent.adapter?.itemCount ?: 0
                    val lastPosition = count - 1
                    // Branches are checked in order, so with a single item (position 0 equals
                    // lastPosition 0) the first-item case wins, giving left 0 and right 4dp.
                    when (position) {
                        0 -> {
                            outRect.left = 0
                            outRect.right = itemSpace
                        }

                        lastPosition -> {
                            outRect.left = itemSpace
                            outRect.right = outItemSpace
                        }

                        else -> {
                            outRect.right = itemSpace
                            outRect.left = itemSpace
                        }
                    }
                }
            })
        }

        binding.rvGrid.apply {
            setHasFixedSize(true)
            adapter = orderDistributeGameCategoryAdapter
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                // Splits the width left over by four 65dp cells and 27dp of other space into five
                // gaps. For example, a 1080px screen at density 3 gives (1080 - 4*195 - 81) / 5 =
                // 43px, using integer division.
                private val itemSpace =
                    (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(65f) * 4 - SizeUtils.dp2px(27f)) / 5

                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // Every side of every cell gets the same gap, so two neighbouring cells end up
                    // 2 * itemSpace apart.
                    outRect.left = itemSpace
                    outRect.top = itemSpace
                    outRect.right = itemSpace
                    outRect.bottom = itemSpace
                }
            })
        }
        // Opens the category popup. It closes again through ivArrowUp, a tap on the popup layout
        // itself, or picking a category.
        binding.flPopList.setThrottledClickListener {
            // 游戏分类列表
            binding.layoutPopup.visibility = View.VISIBLE
        }

        binding.rvListFilter.apply {
            setHasFixedSize(true)
            adapter = orderDistributeCategoryFilterAdapter
        }

        binding.rvListFilterCustom.apply {
            setHasFixedSize(true)
            adapter = customOrderFilterAdapter
        }
        binding.tvConfirm.setThrottledClickListener {
            confirmOrder()
        }
        binding.ivArrowUp.setOnClickListener {
            binding.layoutPopup.visibility = View.GONE
        }

        binding.layoutPopup.setThrottledClickListener {
            binding.layoutPopup.visibility = View.GONE
        }

        binding.flCompensationInfo.setThrottledClickListener {
            // 埋点
            EventTracker.trackClick(EventPage.PUBLISH_ORDER, EventClick.COMPENSATION_STANDARD_CLICK)

            val selectedItem = orderDistributeGameCategoryAdapter.getSelectedItem()
            selectedItem?.let {
                // This check runs only when a category is selected. With no selection, control
                // falls through to the empty-text check below.
                if (selectedItem.filterItems.isNullOrEmpty() || selectedItem.shopList.isNullOrEmpty() || binding.tvShopSkuPriceId.text.isNullOrEmpty()) {
                    ToastUtils.showShort(Resources2.String.confirm_order_hint)
                    return@setThrottledClickListener
                }
            }
            // This text comes from the last price response, written by the fixed filter listener.
            val compensationInfo = binding.tvCompensationInfo.text.toString()
            if (compensationInfo.isEmpty()) {
                ToastUtils.showShort("暂无赔付标准")
                return@setThrottledClickListener
            }
            CompensationInfoDialog.show(childFragmentManager, compensationInfo)
        }

        // 备注
        binding.etRemark.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // On every change the trimmed text is checked against the 200-character limit.
                // When the text is cut, setText fires this watcher again, and the second pass
                // finds no more than 200 characters and leaves the text alone.
                applyMaxContent(s?.toString()?.trim().toString())
            }

            override fun afterTextChanged(s: Editable) {
                // The counter shows the trimmed length, so leading and trailing spaces are not
                // counted: "  hi  " shows 2.
                binding.tvCountInput.text = etContent.length.toString()
            }
        })

        // 键盘弹出时隐藏底部栏
        KeyboardUtils.registerSoftInputChangedListener(requireActivity()) { height ->
            runCatching {
                // runCatching covers callbacks that arrive after the fragment has detached, when
                // requireActivity throws.
                if (KeyboardUtils.isSoftInputVisible(requireActivity())) {
                    binding.flBottom.visibility = View.GONE
                } else {
                    binding.flBottom.visibility = View.VISIBLE
                }
            }
        }

        // Teardown runs on dismiss rather than in onDestroy and covers the category adapter and
        // both filter helpers.
        setDismissCallback {
            orderDistributeGameCategoryAdapter.onDestroy()
            orderFilterHelper.clearAll()
            customOrderFilterHelper.clearAll()
        }
    }

    private fun initViewModel() {
        // Without categories the dialog has nothing to show, so a failure toasts the message and
        // closes it. Success fills both category lists.
        orderDistributeViewModel.liveGameCategoryList.observe(this) {
            when (it) {
                is NetResult.Success -> {
                    hideLoading()
                    val categoryList = it.data
                    orderDistributeGameCategoryAdapter.setData(categoryList)
                    if (categoryList.isNotEmpty()) {
                        // Auto-selects the first category, which triggers the tag fetch or filter
                        // setup exactly as a tap would. An empty list leaves nothing selected, and
                        // confirmOrder then returns early.
                        clickItem(0, categoryList[0])
                    }
                }

                is NetResult.Failure -> {
                    hideLoading()
                    it.exception.message?.let { msg ->
                        ToastUtils.showShort(msg)
                    }
                    dismissAllowingStateLoss()
                }

                is NetResult.Loading -> {
                    showLoading()
                }
            }
        }

        // The result pairs the adapter index the request was made for with the loaded category, so
        // that slot can be replaced in place.
        orderDistributeViewModel.liveGetGameTagsAndShopList.observe(this) {
            when (it) {
                is NetResult.Success -> {
                    hideLoading()
                    val (index, itemData) = it.data
                    // If the adapter has no item at that index, the result is dropped rather than
                    // written past the list.
                    if (orderDistributeGameCategoryAdapter.getItemOrNull(index) != null) {
                        orderDistributeGameCategoryAdapter.setItem(index, itemData)
                        // Filters are rebuilt only when this category is still the selected one.
                        if (orderDistributeGameCategoryAdapter.getSelectedItem()?.id == itemData.id) {
                            updateCategoryFilters(itemData)
                        }
                    }
                }

                is NetResult.Failure -> {
                    hideLoading()
                    // A failed tag fetch keeps the dialog open, but the category stays without
                    // filters, so confirmOrder shows its hint.
                    ToastUtils.showShort(ResourceIds.Strings.operate_failed_please_wait)
                }

                is NetResult.Loading -> {
                    showLoading()
                }
            }
        }

        // Success closes the dialog. A failure only shows the message, leaving the form as filled
        // in so the user can retry.
        orderDistributeViewModel.liveOrderDistributeCreateForRoom.observe(this) {
            when (it) {
                is NetResult.Success -> {
                    hideLoading()
                    ToastUtils.showShort(ResourceIds.Strings.operate_success)
                    dismissAllowingStateLoss()
                }

                is NetResult.Failure -> {
                    hideLoading()
                    it.exception.message?.let { msg ->
                        ToastUtils.showShort(msg)
                    }
                }

                is NetResult.Loading -> {
                    showLoading()
                }
            }
        }
        // Starts the chain: categories first, then the first category's tags, then its filters and
        // price.
        orderDistributeViewModel.getCategoryList()
    }

    /**
     * 更新分类筛选列表数据
     */
    private fun updateCategoryFilters(itemData: GameCategoryItem) {
        // Runs both for a freshly fetched category and for a tap on one already loaded. Each of
        // the two helpers gets setGameCategory followed by reset.
        orderFilterHelper.setGameCategory(itemData)
        // 需要手动调用 reset
        orderFilterHelper.reset()

        // 人数筛选、性别筛选的也走一遍 orderFilterHelper 的逻辑
        // 首先信息对齐一下
        val otherFilters = itemData.copy().apply {
            // The custom helper gets the same category, but with only the people and gender
            // filters and no shop list, so the shared helper logic builds just those two rows.
            filterItems = listOf(
                OrderDistributeViewModel.buildPeopleFilter(),
                OrderDistributeViewModel.buildGenderFilter()
            )
            shopList = null
        }
        // 给 customOrderFilterHelper 设置数据
        customOrderFilterHelper.setGameCategory(otherFilters)
        customOrderFilterHelper.reset()
    }

    /**
     * 跳转分类筛选
     */
    private fun clickCategoryFilterItem(
        index: Int,
        title: String,
        dataList: List<GameCategoryFilterItem.DictItem>,
        selectedId: String?
    ) {
        // A pick in the dialog is passed to orderFilterHelper.selectItem for the tapped row index.
        SelectCategoryFilterDictDialog.newInstance(title, dataList, selectedId).apply {
            setOnSelectDictItemClick {
                orderFilterHelper.selectItem(index, it)
            }
        }.show(childFragmentManager, "SelectCategoryFilterDictDialog")
    }

    /**
     * 跳转人数筛选
     */
    private fun clickCustomCategoryFilterItem(
        index: Int,
        title: String,
        dataList: List<GameCategoryFilterItem.DictItem>,
        selectedId: String?
    ) {
        // Follows the same flow as clickCategoryFilterItem, but the pick goes to
        // customOrderFilterHelper.
        SelectCategoryFilterDictDialog.newInstance(title, dataList, selectedId).apply {
            setOnSelectDictItemClick {
                customOrderFilterHelper.selectItem(index, it)
            }
        }.show(childFragmentManager, "SelectCategoryFilterDictDialog")
    }

    private fun clickItem(position: Int, bean: GameCategoryItem) {
        // Selection and scrolling happen before the data check, so the tapped category shows as
        // selected while its tags are still loading.
        orderDistributeGameCategoryAdapter.setSelectedPosition(position)
        // Only rvList is scrolled; rvGrid keeps its own scroll position.
        binding.rvList.scrollToPosition(position)

        // 点击列表时, 重制筛选器
        if (bean.filterItems.isNullOrEmpty() || bean.shopList.isNullOrEmpty()) {
            // 强制通过网络获取
            orderDistributeViewModel.getGameTagsAndShopList(position, bean)
        } else {
            // 直接设置筛选器
            updateCategoryFilters(bean)
        }
    }

    // 限制备注最大字数
    private fun applyMaxContent(originalContent: String): String {
        // Returns the text capped at 200 characters. When it has to cut, it writes the cut text
        // back into etRemark.
        var newContent = originalContent
        val maxLength = 200
        if (newContent.length > maxLength) {
            if (isDebugMode()) {
                LogUtils.dTag(TAG, "originalContent 字数超出限制")
            }
            // 超出最大字数显示
            newContent = newContent.substring(0, maxLength)
            binding.etRemark.setText(newContent)
            // Places the cursor after the last kept character. This works because substring(0,
            // maxLength) leaves exactly maxLength characters.
            binding.etRemark.setSelection(maxLength)
        }
        return newContent
    }

    /**
     * Every read reapplies the limit, so reading this value can also rewrite etRemark when the
     * field holds more than 200 trimmed characters.
     */
    private val etContent: String
        get() = applyMaxContent(binding.etRemark.text.trim().toString())

    /**
     * Requires a selected category with loaded filters and shops and a non-empty price id. The
     * request then combines the visible filter rows, codes pulled from both helpers, the estimated
     * price and the remark.
     */
    private fun confirmOrder() {
        // With no selection it returns silently, without the hint toast.
        val selectedItem = orderDistributeGameCategoryAdapter.getSelectedItem() ?: return
        if (selectedItem.filterItems.isNullOrEmpty() || selectedItem.shopList.isNullOrEmpty() || binding.tvShopSkuPriceId.text.isNullOrEmpty()) {
            ToastUtils.showShort(Resources2.String.confirm_order_hint)
            return
        }

        // 分类筛选列表
        val filterList = ArrayList<DoRoomOrderItem>()
        // tagsJsonArray is built from the rows as displayed, so a row without a pick is sent with
        // an empty filteredValue.
        orderDistributeCategoryFilterAdapter.dataList.forEach {
            filterList.add(
                DoRoomOrderItem(
                    it.filteredKey,
                    it.filteredValue
                )
            )
        }

        // 独特数据
        var salesUnitTypeValue: String? = null
        var accompanyTypeValue: String? = null // 陪玩内容
        val salesUnitTypeList = orderFilterHelper.getSelectedItems()
        // Filters and picks are matched by index: salesUnitType becomes priceUnit and
        // accompanyType becomes accompanyStandard. Each stays null if no filter has that
        // parentCode or no pick exists at that index, and a repeated code keeps the later value.
        orderFilterHelper.getFilterItems().forEachIndexed { index, item ->
            when (item.parentCode) {
                "salesUnitType" -> {
                    salesUnitTypeValue = salesUnitTypeList.getOrNull(index)?.code
                }

                "accompanyType" -> {
                    // 陪玩内容
                    accompanyTypeValue = salesUnitTypeList.getOrNull(index)?.code
                }
            }
        }

        // 人数筛选数据
        var requiredPeopleValue: String? = null // 人数筛选
        var specifiedGenderValue: String? = null // 性别筛选
        val requiredPeopleTypeList = customOrderFilterHelper.getSelectedItems()
        // Uses the same index pairing for the custom helper, mapping PeopleFilter to peopleAmount
        // and GenderFilter to sex.
        customOrderFilterHelper.getFilterItems().forEachIndexed { index, item ->
            when (item.parentCode) {
                "PeopleFilter" -> {
                    // 人数
                    requiredPeopleValue = requiredPeopleTypeList.getOrNull(index)?.code
                }

                "GenderFilter" -> {
                    // 性别
                    specifiedGenderValue = requiredPeopleTypeList.getOrNull(index)?.code
                }
            }
        }

        // Empty text becomes null rather than an empty string, so no price is sent until one has
        // been computed.
        val playPrice = if (binding.tvEstPrice.text.isNullOrEmpty()) {
            null
        } else {
            binding.tvEstPrice.text.toString()
        }
        // The emptiness check looks at the untrimmed text, so a remark of only spaces is sent as
        // an empty string, not null.
        val extDescription = if (binding.etRemark.text.isNullOrEmpty()) {
            null
        } else {
            binding.etRemark.text.toString().trim()
        }

        // 发单
        orderDistributeViewModel.orderDistributeCreateForRoom(
            roomId,
            categoryId = selectedItem.id,
            categoryName = selectedItem.categoryName,
            priceUnit = salesUnitTypeValue,
            // 分类筛选条件列表
            tagsJsonArray = filterList,
            // 陪玩内容
            accompanyStandard = accompanyTypeValue,
            // 订单商品id，是计算预估价接口返回的id
            shopSkuPriceId = binding.tvShopSkuPriceId.text.toString(),
            // 预估单价
            estimatedUnitPrice = playPrice,
            // 人数筛选
            peopleAmount = requiredPeopleValue,
            // 性别筛选
            sex = specifiedGenderValue,
            // 扩展描述内容：输入框输入内容
            remark = extDescription
        )
    }
}
