package pw.z.imchat.bean

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 支付订单信息数据类
 * 
 * @property categoryName 分类名称
 * @property createTime 创建时间戳
 * @property createType 创建类型
 * @property createUserId 创建用户ID
 * @property discountAmount 优惠金额
 * @property endTime 订单结束时间
 * @property estimatedUnitPrice 预估单价
 * @property id 订单ID
 * @property matchType 匹配类型
 * @property remark 备注
 * @property saleAmount 售卖金额
 * @property settleAmount 结算金额
 * @property status 订单状态
 * @property userId 用户ID
 */
@Parcelize
data class PaymentOrderInfo(
    val categoryName: String,
    val createTime: Long,
    val createType: Int,
    val createUserId: Long,
    val discountAmount: Int,
    val endTime: String,
    val estimatedUnitPrice: Int,
    val id: String,
    val matchType: String,
    val playCount: Int,
    val remark: String,
    val saleAmount: String,
    val settleAmount: String,
    val status: Int,
    val userId: Long
) : Parcelable
