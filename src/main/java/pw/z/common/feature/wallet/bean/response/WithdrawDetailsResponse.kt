package pw.z.common.feature.wallet.bean.response

/**
 * 提现明细响应数据类
 * 包含提现明细列表及分页信息
 * @param pageNo 当前页码
 * @param pageSize 每页数量
 * @param pages 总页数
 * @param records 提现明细记录列表
 * @param total 总条目数
 */
data class WithdrawDetailsResponse(
    val pageNo: Int,              // 当前页码
    val pageSize: Int,            // 每页数量
    val pages: Int,               // 总页数
    val records: List<WithdrawDetailRecord>?, // 提现明细记录列表
    val total: Int                // 总条目数
)
