/*
 * Holds the server's general dictionary. Gson binds each property to the JSON key in its
 * @SerializedName, and each property carries one named list of CommonItem entries, for example
 * order statuses, coupon types or notice triggers. Every list except accompanyType is declared
 * nullable, so callers must handle an absent key for those. The outer class is not Parcelable and
 * only CommonItem is. This means single entries, or lists of them, can be put into a Bundle or
 * Intent, but the whole dictionary cannot.
 */
package pw.z.imchat.bean.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 *    desc   : 通用字典
 */

data class DictAllListResponse(

    @SerializedName("jumpType")
    val jumpType: List<CommonItem>?,

    @SerializedName("jumpPosition")
    val jumpPosition: List<CommonItem>?,

    //额外款项

    @SerializedName("extraAmount")
    val extraAmount: List<CommonItem>?,

    //分类页面样式

    @SerializedName("categoryPage")
    val categoryPage: List<CommonItem>?,

    //订单状态

    @SerializedName("orderStatus")
    val orderStatus: List<CommonItem>?,

    @SerializedName("showPosition")
    val showPosition: List<CommonItem>?,

    //服务单位

    @SerializedName("salesUnitType")
    val salesUnitType: List<CommonItem>?,

    @SerializedName("commentScope")
    val commentScope: List<CommonItem>?,

    //文档类型

    @SerializedName("accompanyFileType")
    val accompanyFileType: List<CommonItem>?,

    //优惠券使用场景

    @SerializedName("couponScope")
    val couponScope: List<CommonItem>?,

    //用户标签类型

    @SerializedName("userLabelType")
    val userLabelType: List<CommonItem>?,

    @SerializedName("constellation")
    val constellation: List<CommonItem>?,

    //用户身份层级限制

    @SerializedName("userLevelLimitType")
    val userLevelLimitType: List<CommonItem>?,

    //优惠券类型

    @SerializedName("couponType")
    val couponType: List<CommonItem>?,

    //属性类型

    @SerializedName("attributeType")
    val attributeType: List<CommonItem>?,

    //商品类目

    @SerializedName("categorySku")
    val categorySku: List<CommonItem>?,

    //表单类型

    @SerializedName("categoryInputType")
    val categoryInputType: List<CommonItem>?,

    //优惠券核销方式

    @SerializedName("couponSettleType")
    val couponSettleType: List<CommonItem>?,

    //会员卡权益限制

    @SerializedName("rightsPackageLimitType")
    val rightsPackageLimitType: List<CommonItem>?,

    @SerializedName("sex")
    val sex: List<CommonItem>?,

    //拉黑类型

    @SerializedName("disableType")
    val disableType: List<CommonItem>?,

    //身份权益

    @SerializedName("userLevelRightsType")
    val userLevelRightsType: List<CommonItem>?,

    //通知类型

    @SerializedName("noticeType")
    val noticeType: List<CommonItem>?,

    //通知触发场景

    @SerializedName("noticeTrigger")
    val noticeTrigger: List<CommonItem>?,

    @SerializedName("visibleScope")
    val visibleScope: List<CommonItem>?,

    //商品售卖类型

    @SerializedName("goodsSalesType")
    val goodsSalesType: List<CommonItem>?,

    @SerializedName("ceshi")
    val ceshi: List<CommonItem>?,

    //分类类型

    @SerializedName("categoryType")
    val categoryType: List<CommonItem>?,

    //积分/权益商品明细来源

    @SerializedName("giftSource")
    val giftSource: List<CommonItem>?,

    @SerializedName("couponUnUseType")
    val couponUnUseType: List<CommonItem>?,

    @SerializedName("recommendType")
    val recommendType: List<CommonItem>?,

    //认证审核状态

    @SerializedName("auditStatus")
    val auditStatus: List<CommonItem>?,

    //权益卡属性类型

    @SerializedName("propType")
    val propType: List<CommonItem>?,

    @SerializedName("accompanyType")
    val accompanyType: List<CommonItem>
){

    // One dictionary entry, where code is the key and value the display text, as the field notes
    // say. Only parentCode carries an explicit @SerializedName. The other properties map to JSON
    // keys by their own names, so renaming one changes the key Gson reads. @Parcelize generates
    // the parcel writing and the CREATOR from the constructor properties, so adding or reordering
    // a property also changes the parcel layout. remark is the only nullable property.
    @Parcelize
    data class CommonItem (
        /**key值*/
        val code: String,
        val id: String,
        @SerializedName("parentCode")
        val parentCode: String,
        /**备注*/
        val remark: String?,
        val sort: Int,
        /**value值*/
        val value: String
    ) : Parcelable
}
