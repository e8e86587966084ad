/*
 * Holds two integer flags, one for mute and one for ban.
 */
package pw.z.imchat.bean.response

/**
 * Only muteFlag is nullable and defaults to 0 in Kotlin constructor calls, while banFlag must
 * always be passed.
 */
data class ProhibitDetailResponse(
    val muteFlag: Int? = 0,
    val banFlag: Int
)
