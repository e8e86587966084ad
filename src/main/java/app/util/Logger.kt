/*
 * Writes to Android's log under the tag fixed at construction; info and error call log with 0 and
 * 2.
 */
package app.util

import android.util.Log

/**
 * Logs under one tag. Level 0 is info, 1 is warning, anything higher is error.
 */
class Logger(private val tag: String) {

    fun log(level: Int, message: String) {
        // Negative levels also fall to else and log as errors.
        when (level) {
            0 -> Log.i(tag, message)
            1 -> Log.w(tag, message)
            else -> Log.e(tag, message)
        }
    }

    fun info(message: String) = log(0, message)

    fun error(message: String) = log(2, message)
}
