/*
 * Keeps a cascading, level-by-level selection over a game category's filter levels and finds the
 * shop price entry that matches the chosen tags. A category (or separate filter and shop lists) is
 * loaded first, then initSelection picks the first item at level 0 and follows each picked item's
 * nextSkuIds to fill the options and default pick of each deeper level. selectItem changes one
 * level, drops everything below it and rebuilds those levels the same way. After each rebuild the
 * selected ids are compared, as a set, with each shop entry's comma-separated skuId, and the
 * listener receives the full state.
 */
package pw.z.imchat.util

import pw.crash.baselibrary.util.isDebugMode
import pw.z.imchat.bean.response.CalculateEstimatedUnitPriceResponse
import pw.z.imchat.bean.response.GameCategoryFilterItem
import pw.z.imchat.bean.response.GameCategoryItem

class OrderFilterHelper(
    val listener: FilterListener? = null
) {
    
    companion object {
        private const val TAG = "OrderFilterHelper"
    }
    
    /**
     * Receives the whole state after initSelection or selectItem; the lists passed are the
     * helper's own instances, not snapshots.
     */
    interface FilterListener {
        fun onFilterUpdated(
            filterItems: List<GameCategoryFilterItem>,
            selectedDictLists: List<List<GameCategoryFilterItem.DictItem>>,
            selectedItems: List<GameCategoryFilterItem.DictItem>,
            selectedResponse: CalculateEstimatedUnitPriceResponse?
        )
    }
    
    /**
     * Index i holds the options shown at filter level i; it is kept in step with selectedItems,
     * one entry per level reached.
     */
    private var selectedDictLists: MutableList<List<GameCategoryFilterItem.DictItem>> = mutableListOf()
    private var selectedItems: MutableList<GameCategoryFilterItem.DictItem> = mutableListOf()
    private var selectedResponse: CalculateEstimatedUnitPriceResponse? = null
    private var gameCategory: GameCategoryItem? = null
    private var filterItems: MutableList<GameCategoryFilterItem> = mutableListOf()
    private var shopList: MutableList<CalculateEstimatedUnitPriceResponse> = mutableListOf()
    
    fun setFilterItems(items: List<GameCategoryFilterItem>?) {
        filterItems.clear()
        if (items != null) {
            filterItems.addAll(items)
        }
    }
    
    fun setShopList(list: List<CalculateEstimatedUnitPriceResponse>?) {
        shopList.clear()
        if (list != null) {
            shopList.addAll(list)
        }
    }
    
    fun setGameCategory(category: GameCategoryItem) {
        this.gameCategory = category
        setFilterItems(category.filterItems)
        setShopList(gameCategory?.shopList)
    }
    
    /**
     * If the first level has no dictList, nothing changes; if it is empty, only the option list is
     * set and the listener is not called.
     */
    fun initSelection() {
        filterItems.firstOrNull()?.dictList?.let { firstDictList ->
            selectedDictLists = mutableListOf(firstDictList)
            
            if (isDebugMode()) {
                com.blankj.utilcode.util.LogUtils.dTag(TAG, "开始计算：默认显示标签")
            }
            
            firstDictList.firstOrNull()?.let { firstItem ->
                selectedItems = mutableListOf(firstItem)
                updateNextLevels(firstItem, 0)
                
                if (isDebugMode()) {
                    com.blankj.utilcode.util.LogUtils.dTag(TAG, "结束计算：默认显示标签")
                }
                
                calculateUnitPrice()
                notifyListener()
                
                if (isDebugMode()) {
                    com.blankj.utilcode.util.LogUtils.dTag(TAG, "显示结果")
                }
            }
        }
    }
    
    /**
     * Fills level startIndex+1 from the item's nextSkuIds and recurses through each first pick.
     * For example, nextSkuIds ["x", "-1"] with level 1 holding x and an id-less "不限" entry gives
     * options [x, 不限] and picks x. Ids with no match are skipped, and if none match, that level
     * and those below are left as they were.
     */
    private fun updateNextLevels(item: GameCategoryFilterItem.DictItem, startIndex: Int) {
        if (item.nextSkuIds.isNullOrEmpty()) return
        
        val nextIndex = startIndex + 1
        if (nextIndex < filterItems.size) {
            val nextSkuItems = mutableListOf<GameCategoryFilterItem.DictItem>()
            item.nextSkuIds!!.forEach { id ->
                if (id == "-1") {
                    // "不限" 选项，查找id为null的项
                    val allOption = filterItems[nextIndex].dictList?.find { 
                        it.id == null && it.skuName == "不限"
                    }
                    allOption?.let { nextSkuItems.add(it) }
                } else {
                    val nextItem = filterItems[nextIndex].dictList?.find { it.id == id }
                    nextItem?.let { nextSkuItems.add(it) }
                }
            }
            
            if (nextSkuItems.isNotEmpty()) {
                // Overwrites an existing level or appends; appending only lines up with the index
                // because the lists never run more than one level short here.
                if (selectedDictLists.size > nextIndex) {
                    selectedDictLists[nextIndex] = nextSkuItems
                } else {
                    selectedDictLists.add(nextSkuItems)
                }
                
                nextSkuItems.firstOrNull()?.let { firstNextItem ->
                    if (selectedItems.size > nextIndex) {
                        selectedItems[nextIndex] = firstNextItem
                    } else {
                        selectedItems.add(firstNextItem)
                    }
                    
                    if (!firstNextItem.nextSkuIds.isNullOrEmpty()) {
                        updateNextLevels(firstNextItem, nextIndex)
                    }
                }
            }
        }
    }
    
    /**
     * An index beyond the current selection is ignored. Levels below the index are cut off before
     * the rebuild, so if the new item has no nextSkuIds the selection ends at this level.
     */
    fun selectItem(index: Int, item: GameCategoryFilterItem.DictItem) {
        if (index >= selectedItems.size) return
        
        selectedItems[index] = item
        
        val nextIndex = index + 1
        if (selectedDictLists.size > nextIndex) {
            selectedDictLists = selectedDictLists.subList(0, nextIndex).toMutableList()
        }
        if (selectedItems.size > nextIndex) {
            selectedItems = selectedItems.subList(0, nextIndex).toMutableList()
        }
        
        updateNextLevels(item, index)
        calculateUnitPrice()
        notifyListener()
    }
    
    private fun calculateUnitPrice() {
        if (isDebugMode()) {
            com.blankj.utilcode.util.LogUtils.dTag(TAG, "开始计算服务单价")
        }
        
        // If nothing is selected, the previous selectedResponse is kept.
        if (selectedItems.isNotEmpty()) {
            // Items with a null or empty id, such as the "不限" entries, are left out. Ids [a, null,
            // b] become {a, b}, which matches a skuId of "b,a" because order and duplicates do not
            // count.
            val currentTags = selectedItems.mapNotNull { it.id }.filter { it.isNotEmpty() }
            
            // The first matching shop entry wins; with no match the result becomes null.
            selectedResponse = shopList.find { response ->
                val responseTags = response.skuId?.split(",") ?: emptyList()
                if (isDebugMode()) {
                    com.blankj.utilcode.util.LogUtils.dTag(TAG, "服务单价：比对tags：${responseTags.toSet()}和ids${currentTags.toSet()}")
                }
                responseTags.toSet() == currentTags.toSet()
            }
            
            if (isDebugMode()) {
                com.blankj.utilcode.util.LogUtils.dTag(TAG, "${selectedResponse?.getAvailableName()} 计算服务单价：${selectedResponse?.price ?: selectedResponse?.minPrice ?: selectedResponse?.maxPrice}")
            }
        }
        
        if (isDebugMode()) {
            com.blankj.utilcode.util.LogUtils.dTag(TAG, "结束计算服务单价")
        }
    }
    
    private fun notifyListener() {
        listener?.onFilterUpdated(
            filterItems = filterItems,
            selectedDictLists = selectedDictLists,
            selectedItems = selectedItems,
            selectedResponse = selectedResponse
        )
    }
    
    fun getSelectedResponse(): CalculateEstimatedUnitPriceResponse? {
        return selectedResponse
    }
    
    /**
     * Returns the current list object; selectItem may replace it with a new one, so a held
     * reference can go stale.
     */
    fun getSelectedDictLists(): List<List<GameCategoryFilterItem.DictItem>> {
        return selectedDictLists
    }
    
    fun getSelectedItems(): List<GameCategoryFilterItem.DictItem> {
        return selectedItems
    }
    
    fun getFilterItems(): List<GameCategoryFilterItem> {
        return filterItems
    }
    
    /**
     * Keeps the loaded filter and shop data and rebuilds the default selection, which notifies the
     * listener again.
     */
    fun reset() {
        selectedDictLists.clear()
        selectedItems.clear()
        selectedResponse = null
        initSelection()
    }
    
    /**
     * Drops the loaded data too, so initSelection does nothing until new data is set.
     */
    fun clearAll() {
        selectedDictLists.clear()
        selectedItems.clear()
        selectedResponse = null
        filterItems.clear()
        shopList.clear()
    }
}
