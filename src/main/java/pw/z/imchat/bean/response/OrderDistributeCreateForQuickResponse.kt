package pw.z.imchat.bean.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import pw.z.imchat.bean.DoRoomOrderItem

/**
 * 快速派单; createTime/endTime 为创建/截止时间毫秒数, tagsJsonArray 为服务标签 (含 "销售单位")
 */
@Parcelize
data class OrderDistributeCreateForQuickResponse(
    val id: String,
    val categoryId: String?,
    val estimatedUnitPrice: String?,
    val endTime: String?,
    val tagsJsonArray: List<DoRoomOrderItem>?,
    val categoryName: String? = null,
    val shopSkuPriceId: String? = null,
    val peopleAmount: String? = null,
    val sex: String? = null,
    val remark: String? = null,
    val createTime: String? = null
) : Parcelable
