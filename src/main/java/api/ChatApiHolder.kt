/*
 * Keeps one ChatApi service for the app to share, built through NetworkClient the first time api
 * is read.
 */
package api

import app.network2.NetworkClient

object ChatApiHolder {
    // 首次访问时才创建 ChatApi
    // lazy defaults to synchronized mode, so concurrent first calls share one ChatApi.
    val api: ChatApi by lazy { createApi() }

    /**
     * Direct calls build a fresh service each time and bypass the cached instance.
     */
    fun createApi(): ChatApi = NetworkClient.createService(ChatApi::class.java)
}
