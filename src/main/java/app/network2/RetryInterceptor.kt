/*
 * Makes up to maxRetries attempts and returns at once on a 2xx or 401 response; any other response
 * is closed, and the interceptor sleeps one second after each failed attempt. Example: maxRetries
 * 3 with three 500 responses waits 3 seconds, then throws "Max retries (3) reached"; any earlier
 * IOException is thrown instead.
 */
package app.network2

import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class RetryInterceptor(private val maxRetries: Int) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        var response: Response? = null
        var lastException: IOException? = null
        for (i in 0 until maxRetries) {
            try {
                response?.close()
                response = chain.proceed(request)
                if (response.isSuccessful || response.code == 401) {
                    return response
                }
            } catch (e: IOException) {
                lastException = e
            }

            // 等待一段时间后重试
            Thread.sleep(1000)
        }
        // 如果重试次数用尽，则抛出最后一个异常
        response?.close()
        throw lastException ?: IOException("Max retries ($maxRetries) reached")
    }
}
