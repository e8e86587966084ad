package pw.z.evnoren.bean.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 某品类某陪玩类型的入驻申请状态; reason 为审核未通过的原因
 */
@Parcelize
data class SettlementStatusBean(
    val accompanyType: String,
    val auditStatus: Int,
    val accompanyApplyId: String,
    val reason: String?
) : Parcelable
