package pw.z.common.feature.wallet.bean.request

/**
 *@desc: : 获取用户认证参数
 **/
data class GetUserAuthParamsRequest(
    val userName: String,
    val idCard: String
)
