package pw.z.imchat.bean.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import pw.z.imchat.bean.DoRoomOrderItem

/**
 * 快速派单; endTime 为截止时间毫秒数, tagsJsonArray 为服务标签 (含 "销售单位")
 */
@Parcelize
data class OrderDistributeCreateForQuickResponse(
    val id: String,
    val categoryId: String?,
    val estimatedUnitPrice: String?,
    val endTime: String?,
    val tagsJsonArray: List<DoRoomOrderItem>?
) : Parcelable
