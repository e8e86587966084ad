/*
 * Implementers get typed data via onSuccess, or a numeric code and text via onFailed.
 */
package callback

/**
 * The outcome of a request: its data, or an error code with a message.
 */
interface RequestCallback<T> {
    fun onSuccess(data: T)
    fun onFailed(code: Int, errorMessage: String)
}
