/*
 * Observes NetResult values and forwards only those created at or after the moment the observer
 * itself was created. A value produced before subscription, such as one that a LiveData redelivers
 * to a new observer, is dropped.
 */
package pw.crash.baselibrary.util

import android.os.SystemClock
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.LogUtils
import pw.z.baselibrary.bean.NetResult

/**
 * 网络结果观察者类，用于处理网络请求结果的变化
 * 该类封装了网络请求返回结果的处理逻辑，确保只处理创建时间在观察者创建之后的新数据
 *
 * @param onChangedAction 网络结果发生变化时的回调函数，接收一个网络结果参数
 */
class NetResultObserver<T>(
    private val onChangedAction: (value: NetResult<T>) -> Unit,
) : Observer<NetResult<T>> {
    /**
     * Captured once at construction; the check in onChanged() assumes that value.createTime uses
     * the same elapsed-realtime clock.
     */
    private val createTime: Long = SystemClock.elapsedRealtime()

    /** Marks observers of loading-aware API results; callers opt in with @OptIn. */
    @RequiresOptIn
    annotation class BaseAPIResultLoadingObserver

    override fun onChanged(value: NetResult<T>) {
        // The log calls run only in debug mode and do not affect filtering.
        if (isDebugMode()) {
            LogUtils.iTag( "NetResultObserver","onChanged createTime = $createTime, value.createTime = ${value.createTime}, value = $value")
        }
        // 1. 数据创建时间早于观察者创建时间，说明是之前的旧数据，直接抛弃
        if (value.createTime < createTime) {
            if (isDebugMode()) {
                LogUtils.iTag( "NetResultObserver","onChanged is old data return")
            }
            return
        }
        if (isDebugMode()) {
            LogUtils.iTag( "NetResultObserver","onChanged is new data")
        }
        // 2. 不是过期数据，走回调
        onChangedAction(value)
    }
}
