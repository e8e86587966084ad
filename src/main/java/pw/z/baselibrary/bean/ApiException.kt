/*
 * Failures as a sealed family, each subclass fixing the numeric code it passes up alongside the
 * message given to Exception.
 */
package pw.z.baselibrary.bean

/**
 * HTTP cases hard-code 400 through 500, the two business cases reuse businessCode as code, and
 * UnknownError uses -1. Being sealed, a when over these can be exhaustive without an else branch.
 */
sealed class ApiException(
    val code: Int,
    override val message: String?
) : Exception(message) {

    /**
     * HTTP 400 错误请求
     */
    class BadRequest(message: String?) : ApiException(400, message)

    /**
     * HTTP 401 未授权
     */
    class Unauthorized(message: String?) : ApiException(401, message)

    /**
     * HTTP 403 禁止访问
     */
    class Forbidden(message: String?) : ApiException(403, message)

    /**
     * HTTP 404 接口不存在
     */
    class NotFound(message: String?) : ApiException(404, message)

    /**
     * HTTP 500 服务器内部错误
     */
    class InternalError(message: String?) : ApiException(500, message)

    /**
     * 业务错误（请求成功但业务逻辑失败）
     */
    class BusinessError(val businessCode: Int, message: String?) : ApiException(businessCode, message)


    /**
     * 成功响应但 data 为 null 时抛出
     */
    class SuccessDataIsNullError(val businessCode: Int, message: String?) : ApiException(businessCode, message)
    /**
     * 未知错误
     */
    class UnknownError(message: String?) : ApiException(-1, message)
}
