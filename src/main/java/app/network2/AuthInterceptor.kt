/*
 * Passes each request on unchanged. When the server answers 401, it calls logOutWithSource with a
 * source tag and the token-expired string, then still returns that response.
 */
package app.network2

import com.blankj.utilcode.util.StringUtils
import okhttp3.Interceptor
import okhttp3.Response
import pw.crash.baselibrary.util.logOutWithSource
import app.config.ResourceIds

class AuthInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (response.code == 401) {
            logOutWithSource("AuthInterceptor.response.code == 401",StringUtils.getString(ResourceIds.Strings.token_expired))
        }
        return response
    }
}
