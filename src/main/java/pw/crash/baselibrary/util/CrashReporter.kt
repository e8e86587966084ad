/*
 * Builds a crash record for an uncaught throwable and writes it as a text file under the app's
 * files/crash folder. One process-wide instance is created by init, which must run before
 * getInstance. reportCrash then gathers app, device and system details and writes one file per
 * crash.
 */
package pw.crash.baselibrary.util

import android.content.Context
import android.os.Build
import java.io.File
import pw.z.baselibrary.bean.CrashInfo

/**
 * Writes each uncaught crash, with app, device and system details, to a file under the app's
 * files/crash folder. Used on internal builds only.
 */
class CrashReporter private constructor(private val context: Context) {

    companion object {
        /**
         * Volatile, so an instance set on one thread is seen by other threads that call
         * getInstance.
         */
        @Volatile
        private var instance: CrashReporter? = null

        fun init(context: Context) {
            // Keeps the application context so that no activity is held. A later init keeps the
            // first instance.
            if (instance == null) instance = CrashReporter(context.applicationContext ?: context)
        }

        fun getInstance(): CrashReporter =
            instance ?: throw IllegalStateException("CrashReporter.init must be called first")
    }

    fun reportCrash(thread: Thread, throwable: Throwable) {
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        val crash = CrashInfo(
            threadName = thread.name,
            appInfo = "${context.packageName} ${info.versionName} (${info.longVersionCode})",
            deviceInfo = "${Build.MANUFACTURER} ${Build.MODEL}",
            systemInfo = "Android ${Build.VERSION.RELEASE} (API ${Build.VERSION.SDK_INT})",
            exception = throwable
        )
        // Failures while creating the folder or writing the file are swallowed, so this block does
        // not throw on the crash path.
        runCatching {
            val dir = File(context.filesDir, "crash").apply { mkdirs() }
            // The file is named by the CrashInfo timestamp. The header lines come first, then the
            // full stack trace with its causes.
            File(dir, "crash_${crash.timestamp}.txt").writeText(
                "time: ${crash.timestamp}\nthread: ${crash.threadName}\napp: ${crash.appInfo}\n" +
                    "device: ${crash.deviceInfo}\nsystem: ${crash.systemInfo}\n\n" +
                    crash.exception.stackTraceToString()
            )
        }
    }
}
