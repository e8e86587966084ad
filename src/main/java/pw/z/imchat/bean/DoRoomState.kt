/*
 * Fixed set of room states, each with a numeric code and display text; fromCode turns a code back
 * into its state.
 */
package pw.z.imchat.bean

sealed class DoRoomState(val code: Int, val desc: String) {

    object Free : DoRoomState(1, "空闲")

    object Connect : DoRoomState(2, "沟通中~")

    object Publishing : DoRoomState(3, "发布中~")

    object TestAudio : DoRoomState(4, "搭子试音中")

    companion object {
        /**
         * Codes outside 1 to 4, such as 0 or 5, give null.
         */
        fun fromCode(code: Int) = when (code) {
            1 -> Free
            2 -> Connect
            3 -> Publishing
            4 -> TestAudio
            else -> null
        }
    }
}
