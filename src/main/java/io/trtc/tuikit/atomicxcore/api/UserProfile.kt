package io.trtc.tuikit.atomicxcore.api

/**
 * The logged-in user's profile as LoginStore keeps it; a null field is one not known (or, in
 * setSelfInfo, one left unchanged).
 */
data class UserProfile(
    val userID: String,
    val nickname: String? = null,
    val avatarURL: String? = null,
    val selfSignature: String? = null,
    val gender: Gender? = null,
    val role: Int? = null,
    val level: Int? = null,
    val birthday: Long? = null,
    val allowType: AllowType? = null,
    val customInfo: Map<String, ByteArray>? = null,
)
