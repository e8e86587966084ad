/*
 * Builds the request header map from the account token, device id and channel each time getHeaders
 * is called.
 */
package header

import pw.crash.baselibrary.util.appChannel
import pw.crash.baselibrary.util.deviceId
import pw.z.imchat.util.AccountHelper

/**
 * The app's request headers: the account token, the device id and the channel. Empty values are
 * skipped by NetworkClient's HeaderInterceptor.
 */
class HeaderProvider : app.network2.HeaderProvider {
    /**
     * The token is fetched on every call, so a new login shows up in the next request.
     */
    override fun getHeaders(): Map<String, String> =
        mapOf("token" to AccountHelper.getToken(), "deviceId" to deviceId, "channel" to appChannel)
}
