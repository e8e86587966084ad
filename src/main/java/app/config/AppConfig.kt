/*
 * Hands the IM SDK app id and key out through accessor functions and reads versionCode from
 * BuildConfig on each access.
 */
package app.config

import pw.z.evnoren.BuildConfig

/**
 * The IM/push application keys (placeholders, as the other SDK keys of the app) and the app's
 * version.
 */
object AppConfig {

    private const val SDK_APP_ID = 0

    private const val APP_KEY = "YOUR_TIMPUSH_APP_KEY"

    val versionCode: Int
        get() = BuildConfig.VERSION_CODE

    fun sdkAppId(): Int = SDK_APP_ID

    fun appKey(): String = APP_KEY
}
