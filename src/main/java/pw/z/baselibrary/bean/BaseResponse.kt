/*
 * Generic response envelope; only code 200 counts as success, whatever data holds.
 */
package pw.z.baselibrary.bean

/**
 * API 通用响应结构
 */
data class BaseResponse<T>(
    val request_id: String,
    val code: Int = 0,
    val message: String? = null,
    val data: T? = null
) {
    fun isSuccess(): Boolean = code == 200
}
