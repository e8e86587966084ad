/*
 * Groups eight string values, from faceId to licence, into one immutable value with data-class
 * equality.
 */
package pw.z.common.feature.auth.bean

data class FaceVerifyInfo(
    val faceId: String,
    val orderNo: String,
    val appId: String,
    val version: String,
    val nonce: String,
    val userId: String,
    val sign: String,
    val licence: String,
)
