package pw.z.evnoren.bean.response

import pw.z.evnoren.bean.SystemMessageBean

/**
 * 站内信分页
 */
data class SystemMessageQueryResponse(
    val pageNo: String,
    val pageSize: String,
    val total: String,
    val pages: String,
    val records: List<SystemMessageBean>?
)
