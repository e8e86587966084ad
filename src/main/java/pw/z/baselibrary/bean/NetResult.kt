/*
 * A sealed network-call result that is Loading, Success with data, or Failure with an exception,
 * each stamped with its creation time.
 */
package pw.z.baselibrary.bean

import android.os.SystemClock

/**
 * createTime comes from elapsedRealtime, which counts from boot.
 */
sealed class NetResult<out T>(val createTime: Long = SystemClock.elapsedRealtime()) {

    data class Loading(val source: String = "") : NetResult<Nothing>()

    data class Success<out T>(val data: T) : NetResult<T>()

    data class Failure(val exception: Exception) : NetResult<Nothing>()

    companion object {
        fun <T> loading(source: String = ""): NetResult<T> = Loading(source)

        fun <T> success(data: T): NetResult<T> = Success(data)

        fun failure(exception: Exception): NetResult<Nothing> = Failure(exception)
    }
}
