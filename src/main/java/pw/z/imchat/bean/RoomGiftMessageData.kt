package pw.z.imchat.bean

import android.graphics.Bitmap

/**
 * 房间礼物消息数据类
 */
data class RoomGiftMessageData(
    val count: Int,           // 礼物数量
    val dynamicEffect: String, // 动态特效
    val giftName: String,      // 礼物名称
    val giftType: Int,         // 礼物类型
    val id: Long,              // 礼物ID
    val level: Int,            // 等级
    val levelName: String,     // 等级名称
    val price: Double,         // 礼物价格
    val receiverId: String,    // 接收者ID
    val receiverName: String,  // 接收者姓名
    val rechargeType: Int,     // 充值类型
    val senderId: String,      // 发送者ID
    val senderName: String,    // 发送者姓名
    val showImage: String,     // 展示图片
    val staticEffect: String,  // 静态特效
    val userType: Int,      // 用户类型
    var senderAvatar:String? = null,
    var giftBitmap:Bitmap? = null,
)
