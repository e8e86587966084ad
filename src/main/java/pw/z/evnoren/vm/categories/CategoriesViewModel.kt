/*
 * Backs a category browsing screen: it builds the filter panel for a category, pages through that
 * category's user records, and reads the stored category list from MMKV. The filter panel from
 * getCategoryInfo starts with a locally built gender filter. The map of chosen filter values is
 * what the two list loaders split into a sex field and a query map. A refresh loads page 1 into
 * page_data, and each load-more fetches the following page into newRecommendData; both share the
 * pageNo counter and the hasMore flag. pageNo starts at 1, so a load-more with no earlier refresh
 * asks for page 2.
 */
package pw.z.evnoren.vm.categories

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV
import app.network.ApiProvider
import app.network.ApiService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import pw.crash.baselibrary.util.safeApiCall
import pw.z.baselibrary.bean.NetResult
import pw.z.baselibrary.bean.onFailure
import pw.z.baselibrary.bean.onSuccess
import pw.z.evnoren.bean.request.AccompanyPageRequest
import pw.z.evnoren.bean.response.CategoryFilterItem
import pw.z.evnoren.bean.response.CategoryItem
import pw.z.evnoren.bean.response.DictItem
import pw.z.evnoren.bean.response.UserRecord

class CategoriesViewModel : ViewModel() {
    private val api: ApiService = ApiProvider.getApiService()
    /**
     * Filled once by initFilter in init and reused as the first entry of every filter list
     * getCategoryInfo publishes.
     */
    private lateinit var genderFilterItem: CategoryFilterItem
    
    private val _categoryList = MutableLiveData<List<CategoryItem>>()
    val categoryList: LiveData<List<CategoryItem>> = _categoryList
    
    // 分类的筛选项数据
    private val _categoryInfo = MutableLiveData<pw.z.baselibrary.bean.NetResult<List<CategoryFilterItem>>>()
    val categoryInfo: LiveData<pw.z.baselibrary.bean.NetResult<List<CategoryFilterItem>>> = _categoryInfo
    
    private val _page_data = MutableLiveData<pw.z.baselibrary.bean.NetResult<List<UserRecord>>>()
    val page_data: LiveData<pw.z.baselibrary.bean.NetResult<List<UserRecord>>> = _page_data
    
    private val _newRecommendData = MutableLiveData<pw.z.baselibrary.bean.NetResult<List<UserRecord>>>()
    val newRecommendData: LiveData<pw.z.baselibrary.bean.NetResult<List<UserRecord>>> = _newRecommendData
    
    /**
     * Written by both loaders: true while the server's page count is at least the current pageNo.
     */
    private val _hasMore = MutableLiveData<Boolean>()
    val hasMore: LiveData<Boolean> = _hasMore
    
    /**
     * Kept so that a refresh can cancel an older request of either kind before it posts results.
     */
    private var refreshJob: Job? = null
    private var loadMoreJob: Job? = null

    /**
     * Shared by both loaders: only refresh sets it back to 1, and only a successful load-more
     * advances it.
     */
    private var pageNo = 1
    private var pageSize = 20

    init {
        initFilter()
    }

    private fun initFilter() {
        // The empty code marks any gender; the list loaders send a null sex when the chosen gender
        // value is empty.
        val dictItems = listOf(
            DictItem(code="", value="不限性别", sort=101, default=true),
            DictItem(code="m", value="男", sort=100),
            DictItem(code="w", value="女", sort=99)
        )
        // attributeType "gender" matches the map key that the list loaders split out into the
        // request's sex field.
        genderFilterItem = CategoryFilterItem(
            attributeType = "gender",
            attrsort = 0,
            dict = dictItems,
            free = 1,
            kind = 0,
            inputType = "single",
            module = 1,
            showName = "性别",
            sort = 30
        )
    }

    fun loadMoreRecommendList(categoryId: String,map: Map<String, String>){
        loadMoreJob?.cancel()
        loadMoreJob = viewModelScope.launch(Dispatchers.IO) {
            // Each load-more asks for the page after the last one loaded, and the page number
            // advances only when that page arrives. A refresh resets it to 1.
            val nextPage = pageNo + 1
            //从map中取出gender值,若无则为空
            val genderValue = map["gender"]?: ""
            // Example: {"gender":"m","age":"","city":"x"} gives sex "m" and query {"city":"x"}.
            // Keys with empty values are dropped, and a map with nothing left sends a null query.
            val otherFilters = HashMap<String, String>()
            map.keys.forEach { filterName ->
                if (!TextUtils.equals(filterName,"gender")) {
                    if (!TextUtils.isEmpty(map[filterName] ?: "")) {
                        otherFilters[filterName] = map[filterName]!!
                    }
                }
            }


            val accompanyPageRequest= AccompanyPageRequest(
                pageNo = nextPage,
                pageSize = pageSize,
                categoryId = categoryId,
                sex = if(genderValue.isEmpty()) null else genderValue,
                query = if(otherFilters.isEmpty()) null else otherFilters
            )

            // Posted before the call so observers can show progress; postValue is used because
            // this runs on the IO dispatcher.
            _newRecommendData.postValue(pw.z.baselibrary.bean.NetResult.loading())
            safeApiCall {
                api.getAccompanyPage(accompanyPageRequest)
            }.onSuccess {
                pageNo = nextPage
                _newRecommendData.postValue(pw.z.baselibrary.bean.NetResult.success(it.records))
                // Example: pages 3 with pageNo now 2 posts true, while pages 3 with pageNo 4 would
                // post false.
                if(it.pages.toInt() >= pageNo){
                    _hasMore.postValue(true)
                }else{
                    _hasMore.postValue(false)
                }
            }.onFailure {
                // pageNo is left unchanged here, so the next load-more asks for the same page
                // again.
                _newRecommendData.postValue(pw.z.baselibrary.bean.NetResult.failure(it))
            }
        }
        
    }

    fun refreshRecommendList(categoryId: String,map: Map<String, String>){
        // Both jobs are cancelled so that a load-more still in flight cannot post after the list
        // is reset.
        refreshJob?.cancel()
        loadMoreJob?.cancel()
        refreshJob = viewModelScope.launch(Dispatchers.IO) {
            // Reset inside the coroutine, before the request is built from it.
            pageNo = 1
            //从map中取出gender值,若无则为空
            val genderValue = map["gender"]?: ""
            val otherFilters = HashMap<String, String>()
            map.keys.forEach { filterName ->
                if (!TextUtils.equals(filterName,"gender")) {
                    if (!TextUtils.isEmpty(map[filterName] ?: "")) {
                        otherFilters[filterName] = map[filterName]!!
                    }
                }
            }


            val accompanyPageRequest= AccompanyPageRequest(
                pageNo = pageNo,
                pageSize = pageSize,
                categoryId = categoryId,
                sex = if(genderValue.isEmpty()) null else genderValue,
                query = if(otherFilters.isEmpty()) null else otherFilters
            )

            _page_data.postValue(pw.z.baselibrary.bean.NetResult.loading())
            safeApiCall {
                api.getAccompanyPage(accompanyPageRequest)
            }.onSuccess {
                _page_data.postValue(pw.z.baselibrary.bean.NetResult.success(it.records))
                // pageNo is 1 here, so this posts true whenever the server reports at least one
                // page.
                if(it.pages.toInt() >= pageNo){
                    _hasMore.postValue(true)
                }else{
                    _hasMore.postValue(false)
                }
            }.onFailure {
                _page_data.postValue(pw.z.baselibrary.bean.NetResult.failure(it))
            }
        }

    }


    /**
     * 获取分类的筛选项数据
     * 会在最前面添加性别筛选项（本地固定）
     */
    fun getCategoryInfo(categoryId: String) {
        // viewModelScope runs on the main dispatcher, which is why this method assigns value
        // directly instead of posting.
        viewModelScope.launch {
            _categoryInfo.value = pw.z.baselibrary.bean.NetResult.loading()
            val result = safeApiCall { api.getCategoryFields(categoryId) }
            if (result is pw.z.baselibrary.bean.NetResult.Success) {
                val serverFilters = result.data
                // 仅保留 dict 不为空的筛选项，并在其 dict 前面插入"不限xxx"选项
                val filterList = mutableListOf<CategoryFilterItem>()
                //首个位置固定添加性别筛选项
                filterList.add(genderFilterItem)
                // Filters with an empty dict are left out. Example: a dict [a, b] becomes [new, a,
                // b], where the new entry has code "", sort 101 and default true, like the gender
                // filter's first entry.
                serverFilters.forEach { filter ->
                    if (filter.dict.isNotEmpty()) {
                        // 在 dict 列表最前面插入"不限xxx"选项
                        val updatedDict = mutableListOf<DictItem>()
                        filter.dict.forEachIndexed { index, item ->
                            if (index == 0) {
                                // 在第一个位置插入"不限xxx"
                                updatedDict.add(DictItem(
                                    code = "",
                                    value = "不限${filter.showName}",
                                    sort = 101,
                                    default = true
                                ))
                            }
                            updatedDict.add(item)
                        }
                        // 替换为更新后的 dict
                        filter.dict = updatedDict
                        // The server's filter object itself is changed in place before it is
                        // added.
                        filterList.add(filter)
                    }
                }
                
                _categoryInfo.value = pw.z.baselibrary.bean.NetResult.success(filterList)
            } else if (result is pw.z.baselibrary.bean.NetResult.Failure) {
                // Only the exception is passed on, so the local gender filter is not published on
                // failure.
                _categoryInfo.value = pw.z.baselibrary.bean.NetResult.failure(result.exception)
            }
        }
    }

    fun loadCategoryList() {
        // Reads synchronously on the calling thread; because it assigns value, it must be called
        // on the main thread.
        val mmkv = MMKV.defaultMMKV()
        // A missing key falls back to "[]", which parses to an empty list; a null parse result is
        // also replaced with an empty list.
        val json = mmkv.getString("key_all_categories", "[]")
        _categoryList.value = GsonUtils.fromJson<List<CategoryItem>>(json, CategoryListTypeToken().type) ?: ArrayList()
    }

    /**
     * Subclassing TypeToken keeps the generic List<CategoryItem> type at runtime, so Gson builds
     * CategoryItem elements rather than untyped maps.
     */
    class CategoryListTypeToken : TypeToken<List<CategoryItem>>()
}
