/*
 * Builds the shared Retrofit instance that service interfaces are created from, on an OkHttp
 * client with 15-second timeouts, a disk cache and header injection. The instance is built when
 * the object is first touched and rebuilt on every setHeaderProvider call, so the base-URL
 * property must be set before either happens. HeaderInterceptor reads the shared headerProvider on
 * each request, so services created before a rebuild keep the earlier client but still send the
 * current headers.
 */
package app.network2

import android.text.TextUtils
import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import pw.crash.baselibrary.util.isDebugMode
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File
import java.net.Proxy
import java.util.concurrent.TimeUnit

object NetworkClient {
    /** System property that points the client at another backend (the local stand-in for runs here). */
    const val BASE_URL_PROPERTY = "app.baseUrl"
    /**
     * Read each time a Retrofit is built. Retrofit rejects a base URL that does not end in "/", so
     * an overriding value needs the trailing slash.
     */
    private val BASE_URL get() = System.getProperty(BASE_URL_PROPERTY) ?: "https://api.backend.example/app/"
    private const val connectTimeout = 15L
    private const val readTimeout = 15L
    private const val writeTimeout = 15L
    private var headerProvider: HeaderProvider? = null

    var retrofit: Retrofit = createRetrofit()
        private set

    fun createHttpClient():OkHttpClient{
        val loggingInterceptor = HttpLoggingInterceptor()
        loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY //根据需求调整日志级别
        val cacheSize = (10 * 1024 * 1024).toLong() //10 MB
        val cacheDirectory = File(Utils.getApp().cacheDir, "okhttp_cache")
        val cache = Cache(cacheDirectory, cacheSize)
        // Application interceptors run in the order added. AuthInterceptor sees the final response
        // after HeaderInterceptor has set the headers, and the debug logger, added last, logs the
        // request with those headers.
        val client = OkHttpClient.Builder()
                .connectTimeout(connectTimeout, TimeUnit.SECONDS)
                .readTimeout(readTimeout, TimeUnit.SECONDS)
                .writeTimeout(writeTimeout, TimeUnit.SECONDS)
                .addInterceptor(AuthInterceptor())
                .addInterceptor(HeaderInterceptor())
                .cache(cache)
        if (isDebugMode()) {
            client.addInterceptor(loggingInterceptor) //添加日志拦截器
        } else {
            // Outside debug builds the client connects directly and ignores any configured proxy.
            client.proxy(Proxy.NO_PROXY)
        }
        return client.build()
    }

    fun createRetrofit():Retrofit{
        return Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(createHttpClient())
                .addConverterFactory(GsonConverterFactory.create(Gson()))
                .build()
    }

    /**
     * 获取网络请求的 Service。
     * @param T Service 的类型
     * @return Service 实例
     */
    inline fun <reified T> createService(): T {
        return createService(T::class.java)
    }

    fun <T> createService(serviceClass: Class<T>): T {
        return retrofit.create(serviceClass)
    }
    class HeaderInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val originalRequest = chain.request()
            val builder = originalRequest.newBuilder()
            // A null provider adds nothing, and null or empty values are skipped. header()
            // replaces any existing header of the same name.
            headerProvider?.getHeaders()?.forEach { (key, value) -> if(!TextUtils.isEmpty(value))  builder.header(key, value) }
            val newRequest = builder.build()
            return chain.proceed(newRequest)
        }
    }

    /**
     * 设置 HeaderProvider，用于动态添加请求头。
     * @param headerProvider HeaderProvider 接口的实现
     */
    fun setHeaderProvider(headerProvider: HeaderProvider) {
        NetworkClient.headerProvider = headerProvider
        retrofit = createRetrofit()
    }
}
