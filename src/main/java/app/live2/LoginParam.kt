package app.live2

import android.content.Context

/**
 * Data class for login parameters.
 */
data class LoginParam(
    val sdkAppId: Int, val userId: String, val userSig: String, val context: Context?
)
