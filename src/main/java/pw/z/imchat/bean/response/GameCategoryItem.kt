/*
 * Parcelable game category whose constructor values travel through a Parcel, while filterItems and
 * shopList live only in memory.
 */
package pw.z.imchat.bean.response

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import kotlin.jvm.Transient

@Parcelize
data class GameCategoryItem(val id:String,val categoryName:String?,val categoryType:String?=null,val fileUrl:String?=null,val compensationInfo:String?=null):Parcelable {


    /**
     * Left out of the parcel, so a restored copy holds null here until it is set again.
     */
    @IgnoredOnParcel
    @Transient
    var filterItems:List<GameCategoryFilterItem>?=null

    @IgnoredOnParcel
    @Transient
    var shopList:List<CalculateEstimatedUnitPriceResponse>?=null
}
