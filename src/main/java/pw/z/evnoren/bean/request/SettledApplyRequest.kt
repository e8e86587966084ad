package pw.z.evnoren.bean.request

/**
 * 陪玩入驻申请; 也是入驻申请详情的返回结构
 */
data class SettledApplyRequest(
    val categoryId: String,
    val picture: List<String>,
    val audio: String,
    val screenRecord: String,
    val contact: String?,
    val introduced: String?,
    val audioTimeCount: Int,
    val infoMap: Map<String, String>,
    val paymentType: String,
) {
    /** 修改申请时才有 */
    var id: String? = null
}
