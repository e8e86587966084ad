/*
 * Loads promotion banner lists through PromotionRepository and keeps, in MMKV, the time the popup
 * was last shown, so it appears at most once per calendar day. Each load runs in viewModelScope,
 * so it is cancelled when the ViewModel is cleared, and only a successful result reaches the
 * LiveData; a failure leaves the previous value as it was. shouldShowDialog only reads the stored
 * time and updateLastShownTime only writes it, so after showing the popup a caller must call the
 * second, or the check keeps returning true.
 */
package pw.z.common.feature.promotion.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.TimeUtils
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.launch
import pw.z.baselibrary.bean.NetResult
import pw.crash.baselibrary.util.logDebug
import pw.z.common.feature.promotion.bean.BannerItem
import pw.z.common.feature.promotion.net.repository.PromotionRepository
import java.util.Date

class PromotionVM : ViewModel() {
    companion object {
        private const val TAG = "OperationVM"

        // 保存最近一次弹窗显示时间
        private const val LAST_SHOWN_TIME_KEY = "operation_last_shown_time"
    }

    val operationRepository: PromotionRepository by lazy { PromotionRepository() }

    private val _popPageList = MutableLiveData<NetResult<List<BannerItem>>>()
    /**
     * The getter returns the same mutable object, so outside code can post values into it as well.
     */
    val livePopPageList: MutableLiveData<NetResult<List<BannerItem>>>
        get() = _popPageList

    private val _rechargeSlideList = MutableLiveData<NetResult<List<BannerItem>>>()
    val liveRechargeSlideList: MutableLiveData<NetResult<List<BannerItem>>>
        get() = _rechargeSlideList

    // region 获取运营推广图
    fun getPopPageList() {
        viewModelScope.launch {
            val result = operationRepository.getPopPageList("20")
            if (result is NetResult.Success) {
                logDebug(TAG, "getPopPageList: ${result.data}")
                // postValue works from any thread, and if several posts arrive before the main
                // thread handles them, observers see only the latest. The data is wrapped in a new
                // Success rather than reusing the result object.
                _popPageList.postValue(NetResult.success(result.data))
            }
            if (result is NetResult.Failure) {
                result.exception
            }
        }
    }


    // endregion

    // region 获取充值页推广图

    fun getRechargeSlideList() {
        viewModelScope.launch {
            val result = operationRepository.getRechargeSlideList("20")
            if (result is NetResult.Success) {
                logDebug(TAG, "getRechargeSlideList: ${result.data}")
                // This follows the same rule as the popup list: only successes are posted, and the
                // value is wrapped anew.
                _rechargeSlideList.postValue(NetResult.success(result.data))
            }
            if (result is NetResult.Failure) {
                result.exception
            }
        }
    }

    // endregion

    // region 弹框推广图逻辑

    /**
     * 比较当前日期与上次显示弹窗的日期
     * 从未显示过或不是同一天，则返回true表示可以显示弹窗
     */
    fun shouldShowDialog(): Boolean {
        val defaultMmkv = MMKV.defaultMMKV()
        // A stored value of 0 means the popup has never been shown, which allows it at once.
        val lastShownTime = defaultMmkv.getLong(LAST_SHOWN_TIME_KEY, 0L)
        if (lastShownTime == 0L) {
            return true
        }
        val currentTime = Date()
        val lastShownDate = Date(lastShownTime)
        // The check compares calendar-day strings in the device time zone, not elapsed time. If
        // the popup was shown at 23:50 and this runs at 00:10, the strings differ and it returns
        // true after only 20 minutes. If it was shown at 00:10 and this runs at 23:50 the same
        // day, it returns false.
        return TimeUtils.millis2String(currentTime.time, "yyyy-MM-dd") !=
                TimeUtils.millis2String(lastShownDate.time, "yyyy-MM-dd")
    }

    /**
     * 更新最后显示弹窗的时间
     */
    fun updateLastShownTime() {
        // The current wall-clock millis are stored here and later turned back into a day string by
        // shouldShowDialog.
        MMKV.defaultMMKV().putLong(LAST_SHOWN_TIME_KEY, System.currentTimeMillis())
    }

    // endregion
}
