/*
 * Adds chainable callbacks to NetResult: each runs its action only when the result is the matching
 * subclass, then returns the same receiver so several can be chained.
 */
@file:JvmName("NetResultKt")

package pw.z.baselibrary.bean

/**
 * 扩展只判断类型时的操作
 */

/**
 * 当 异常 时操作
 */
inline fun <T : Any> NetResult<T>.onFailure(action: (exception: Exception) -> Unit): NetResult<T> {
    if (this is NetResult.Failure) action(exception)
    return this
}

/**
 * 当 等待 时操作
 */
inline fun <T : Any> NetResult<T>.onLoading(action: () -> Unit): NetResult<T> {
    if (this is NetResult.Loading) action()
    return this
}

/**
 * 当 成功 时操作
 */
inline fun <T : Any> NetResult<T>.onSuccess(action: (data: T) -> Unit): NetResult<T> {
    if (this is NetResult.Success) action(data)
    return this
}
