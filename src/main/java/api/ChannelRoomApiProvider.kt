/*
 * Holds the shared ChannelRoomApi; createApi asks NetworkClient for a new Retrofit service on each
 * direct call.
 */
package api

import app.network2.NetworkClient

/**
 * 陪伴房API提供者
 */
object ChannelRoomApiProvider {

    /**
     * Created on first use, then reused; default Kotlin lazy is thread-safe.
     */
    val api: ChannelRoomApi by lazy { createApi() }

    fun createApi(): ChannelRoomApi = NetworkClient.createService(ChannelRoomApi::class.java)
}
