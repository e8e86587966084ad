/*
 * Maps integer codes to receive settings. parse looks a code up in a map built once from entries
 * and returns null for any code with no entry.
 */
package io.trtc.tuikit.atomicxcore.api

import kotlin.jvm.JvmStatic

enum class ConversationReceiveOption(val value: Int) {
    RECEIVE(0),
    NOT_RECEIVE(1),
    NOT_NOTIFY(2),
    NOT_NOTIFY_EXCEPT_MENTION(3),
    NOT_RECEIVE_EXCEPT_MENTION(4);

    companion object {
        private val valueMap = entries.associateBy { it.value }

        @JvmStatic
        fun parse(value: Int): ConversationReceiveOption? {
            return valueMap[value]
        }
    }
}
