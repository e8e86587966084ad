/*
 * Loads the game category list and, for one category at a time, its tag filters and estimated unit
 * price, publishing each stage as a NetResult through LiveData. Each fetch runs in viewModelScope
 * and posts loading first, then success or failure. getGameTagsAndShopList fills the caller's
 * GameCategoryItem in place and emits it paired with the given position, so an observer can
 * refresh just that entry. The companion builds two client-side filter groups whose codes match
 * the label helpers below it.
 */
package pw.z.imchat.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.OrderDistributeApi
import app.network2.NetworkClient
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import pw.crash.baselibrary.util.getExceptionHandler
import pw.crash.baselibrary.util.safeApiCall
import pw.z.baselibrary.bean.NetResult
import pw.z.imchat.bean.request.CalculateEstimatedUnitPriceRequest
import pw.z.imchat.bean.request.GetGameTagsRequest
import pw.z.imchat.bean.response.GameCategoryFilterItem
import pw.z.imchat.bean.response.GameCategoryItem

open class OrderDistributeViewModel:ViewModel() {
    /**
     * Created once per ViewModel instance and shared by both fetch methods.
     */
    val api = NetworkClient.createService(OrderDistributeApi::class.java)

    private var _gameCategoryList = MutableLiveData<NetResult<List<GameCategoryItem>>>()
    val liveGameCategoryList: LiveData<NetResult<List<GameCategoryItem>>> = _gameCategoryList


    /**
     * The Int is the caller's position, returned unchanged so the observer knows which item was
     * updated.
     */
    private var _getGameTagsAndShopList = MutableLiveData<NetResult<Pair<Int, GameCategoryItem>>>()
    val liveGetGameTagsAndShopList: LiveData<NetResult<Pair<Int, GameCategoryItem>>> =
        _getGameTagsAndShopList


    fun getCategoryList() {
        viewModelScope.launch(getExceptionHandler()) {
            // Loading is posted before the request starts, so observers can show progress while it
            // runs.
            _gameCategoryList.postValue(NetResult.loading())
            val resultCateList = safeApiCall { api.getCategoryList() }
            // The result is wrapped again rather than forwarded. A result that is neither Success
            // nor Failure posts nothing more, which leaves loading as the last value.
            if (resultCateList is NetResult.Success) {
                _gameCategoryList.postValue(NetResult.Success(resultCateList.data))
            }
            if (resultCateList is NetResult.Failure) {
                _gameCategoryList.postValue(NetResult.Failure(resultCateList.exception))
            }
        }
    }

    /**
     * 并发请求分类的游戏标签和预估单价，都成功后更新分类对象并连同位置一起通知
     * */
    fun getGameTagsAndShopList(position: Int, gameCategoryItem: GameCategoryItem) {
        viewModelScope.launch(getExceptionHandler()) {
            _getGameTagsAndShopList.postValue(NetResult.loading())

            // Both async blocks start at once in this coroutine, so the two requests run at the
            // same time instead of one after the other.
            val gameTagsDeferred = async {
                safeApiCall { api.getGameTags(GetGameTagsRequest(gameCategoryItem.id)) }
            }
            val priceDeferred = async {
                safeApiCall {
                    api.calculateEstimatedUnitPrice(
                        CalculateEstimatedUnitPriceRequest(gameCategoryItem.id)
                    )
                }
            }

            // Both results are awaited before either is checked, so a failed tags call still waits
            // for the price call to finish.
            val gameTagsNetResult = gameTagsDeferred.await()
            val resultShopList = priceDeferred.await()
            if (gameTagsNetResult is NetResult.Success && resultShopList is NetResult.Success) {
                // These writes change the object the caller passed in, not a copy. The price
                // response is stored in shopList.
                gameCategoryItem.filterItems = gameTagsNetResult.data
                gameCategoryItem.shopList = resultShopList.data
                _getGameTagsAndShopList.postValue(
                    NetResult.Success(
                        Pair(position, gameCategoryItem)
                    )
                )
            } else {//都成功才成功 其他情况失败
                // A bare Exception is posted, so the error from either call is not passed on to
                // observers.
                _getGameTagsAndShopList.postValue(
                    NetResult.Failure(Exception())
                )
            }
        }
    }

    companion object {
        /**
         * The first entry, with null id and code, means no restriction. Each other id is the
         * parentCode plus "_" plus the code, for example GenderFilter_m.
         */
        fun buildGenderFilter() = GameCategoryFilterItem(
            parentCode = "GenderFilter", parentName = "性别要求", parentSort = 333, dictList = listOf(
                GameCategoryFilterItem.DictItem(
                    id = null,
                    skuName = "不限",
                    code = null,
                    sort = "",
                    nextSkuIds = null
                ),
                GameCategoryFilterItem.DictItem(
                    id = "GenderFilter_m",
                    skuName = "男",
                    code = "m",
                    sort = "",
                    nextSkuIds = null
                ),
                GameCategoryFilterItem.DictItem(
                    id = "GenderFilter_w",
                    skuName = "女",
                    code = "w",
                    sort = "",
                    nextSkuIds = null
                )
            ), custom = true
        )

        /**
         * Every option's nextSkuIds holds the ids built in buildGenderFilter, linking this group
         * to the gender group.
         */
        fun buildPeopleFilter() = GameCategoryFilterItem(
            parentCode = "PeopleFilter", parentName = "人数要求", parentSort = 222, dictList = listOf(
                GameCategoryFilterItem.DictItem(
                    id = null,
                    skuName = "不限",
                    code = null,
                    sort = "",
                    nextSkuIds = listOf("-1", "GenderFilter_m", "GenderFilter_w")
                ),
                GameCategoryFilterItem.DictItem(
                    id = "PeopleFilter_1",
                    skuName = "单人",
                    code = "1",
                    sort = "",
                    nextSkuIds = listOf("-1", "GenderFilter_m", "GenderFilter_w")
                ),
                GameCategoryFilterItem.DictItem(
                    id = "PeopleFilter_2",
                    skuName = "多人",
                    code = "2",
                    sort = "",
                    nextSkuIds = listOf("-1", "GenderFilter_m", "GenderFilter_w")
                )
            ), custom = true
        )

        /**
         * Any code not listed here maps to an empty string.
         */
        fun categoryLabel(code: String) = when (code) {
            "god" -> "大神"
            "technology" -> "技术"
            "fun" -> "娱乐"
            else -> ""
        }

        /**
         * A null or unknown code falls back to 不限, which matches the null-code entry in
         * buildGenderFilter.
         */
        fun genderLabel(gender: String?) = when (gender) {
            "m" -> "男"
            "w" -> "女"
            else -> "不限"
        }

        fun peopleLabel(people: String?) = when (people) {
            "1" -> "单人"
            "2" -> "多人"
            else -> "不限"
        }

        /**
         * This checks the same "w" code that buildGenderFilter and genderLabel use for 女.
         */
        fun isFemale(code: String) = code == "w"
    }
}
