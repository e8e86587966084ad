/*
 * Holds one gift order record read from JSON: the gift and how many were given, the buying and
 * receiving users, the order number, several amounts and rates, the status and order time, plus
 * optional payment details and optional cancel, completion, payment and refund times kept as raw
 * strings.
 */
package pw.z.imchat.bean.response

import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName repeats the property name so the JSON keys stay fixed if properties are
 * renamed. There is no no-arg constructor, so Gson builds instances without running Kotlin's null
 * checks. A key missing from the payload therefore leaves a non-null String field holding null and
 * a numeric field at zero.
 */
data class SendGiftResponse(
    @SerializedName("accompanyRate")
    val accompanyRate: Double,
    @SerializedName("beneficiaryUserAvatar")
    val beneficiaryUserAvatar: String,
    @SerializedName("beneficiaryUserId")
    val beneficiaryUserId: String,
    @SerializedName("beneficiaryUserName")
    val beneficiaryUserName: String,
    @SerializedName("beneficiaryUserNo")
    val beneficiaryUserNo: String,
    @SerializedName("beneficiaryUserType")
    val beneficiaryUserType: Int,
    @SerializedName("buyUserAvatar")
    val buyUserAvatar: String,
    @SerializedName("buyUserId")
    val buyUserId: String,
    @SerializedName("buyUserName")
    val buyUserName: String,
    @SerializedName("buyUserNo")
    val buyUserNo: String,
    @SerializedName("cancelTime")
    val cancelTime: String?,
    @SerializedName("commissionFlag")
    val commissionFlag: Int,
    @SerializedName("completedTime")
    val completedTime: String?,
    @SerializedName("giftCount")
    val giftCount: Int,
    @SerializedName("giftId")
    val giftId: String,
    @SerializedName("giftImageId")
    val giftImageId: String,
    @SerializedName("giftName")
    val giftName: String,
    @SerializedName("giftSource")
    val giftSource: Int,
    @SerializedName("id")
    val id: String,
    @SerializedName("orderNo")
    val orderNo: String,
    @SerializedName("orderPayment")
    val orderPayment: OrderPayment?,
    @SerializedName("orderTime")
    val orderTime: String,
    @SerializedName("payUserId")
    val payUserId: String,
    @SerializedName("paymentTime")
    val paymentTime: String?,
    @SerializedName("platformRate")
    val platformRate: Double,
    @SerializedName("refundAmount")
    val refundAmount: Double,
    @SerializedName("refundedTime")
    val refundedTime: String?,
    @SerializedName("saleAmount")
    val saleAmount: Double,
    @SerializedName("settleAmount")
    val settleAmount: Double,
    @SerializedName("status")
    val status: Int,
    @SerializedName("unitAmount")
    val unitAmount: Double
)
