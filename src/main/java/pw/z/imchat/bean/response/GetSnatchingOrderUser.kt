/*
 * Parcelable user entry for an order whose constructor values are parcelled, while the price
 * response lives only in memory.
 */
package pw.z.imchat.bean.response

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import kotlin.jvm.Transient
import pw.z.imchat.bean.PersonCategoryItem

@Parcelize
class GetSnatchingOrderUser(var isSelected:Int?,val shopSkuPriceId:String?,val userInfo:PersonCategoryItem.UserInfo?,val userPropListDto:List<PersonCategoryItem.UserPropListDto>?) : Parcelable{

    /**
     * Skipped by parcelling and marked transient, so after a restore this reads null until
     * assigned again.
     */
    @IgnoredOnParcel
    @Transient
    var accompanyUserPriceResponse : AccompanyUserPriceResponse ?= null
}
