/*
 * Each call asks NetworkClient.createService for an ApiService. This object holds no instance of
 * its own.
 */
package app.network

import app.network2.NetworkClient

/**
 * Hands out the app's ApiService, built by NetworkClient with its current Retrofit.
 */
object ApiProvider {
    fun getApiService(): ApiService = NetworkClient.createService(ApiService::class.java)
}
