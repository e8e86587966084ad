/*
 * Holds one payment record of an order, with each property bound by Gson to the JSON key given in
 * its @SerializedName.
 */
package pw.z.imchat.bean.response

import com.google.gson.annotations.SerializedName

/**
 * The amount is a Double and the status an integer code, while both times and channel stay as
 * unparsed strings.
 */
data class OrderPayment(
    @SerializedName("id")
    val id: String,
    @SerializedName("orderId")
    val orderId: String,
    @SerializedName("orderNo")
    val orderNo: String,
    @SerializedName("orderType")
    val orderType: String,
    @SerializedName("paymentAmount")
    val paymentAmount: Double,
    @SerializedName("paymentChannel")
    val paymentChannel: String,
    @SerializedName("paymentTime")
    val paymentTime: String,
    @SerializedName("paymentWay")
    val paymentWay: String,
    @SerializedName("status")
    val status: Int
)
