package app.live2

import app.util.Logger

/**
 * Requires [caller] to be non-null (reported under the name [subject]) and then logs [message] at [level].
 */
internal fun logMessage(self: Logger, caller: String?, subject: String, level: Int, message: String) {
    // Only caller is checked; subject only names it in the message.
    if (caller == null) throw NullPointerException("Parameter specified as non-null is null: $subject")
    self.log(level, message)
}
