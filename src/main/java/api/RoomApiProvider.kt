/*
 * Builds a fresh RoomApi from NetworkClient on every call; nothing is cached.
 */
package api

import app.network2.NetworkClient

/**
 * 语音房API提供者
 */
object RoomApiProvider {
    fun getRoomApi(): RoomApi = NetworkClient.createService(RoomApi::class.java)
}
