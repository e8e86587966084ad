package pw.z.imchat.bean.request

/**
 * 同意上麦申请请求参数
 * @param roomId 房间id
 * @param userId 用户id
 */
data class AgreeMicApplyRequest(
    val roomId: String,
    val userId: String
)
