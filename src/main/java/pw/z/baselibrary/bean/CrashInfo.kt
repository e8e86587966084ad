/*
 * Crash record of descriptive strings and the Throwable, with a timestamp defaulting to creation
 * time in milliseconds.
 */
package pw.z.baselibrary.bean

data class CrashInfo(
    val threadName: String,
    val appInfo: String,
    val deviceInfo: String,
    val systemInfo: String,
    val exception: Throwable,
    val timestamp: Long = System.currentTimeMillis()
)
