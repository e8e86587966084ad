/*
 * Wraps an in-app link request as a sealed Parcelable. Its single case writes only its source
 * string, and its CREATOR reads that one string back, so the two must stay in step.
 */
package pw.z.evnoren.bean

import android.os.Parcel
import android.os.Parcelable

sealed class MainAppLink : Parcelable {
    data class ChannelDispatchOrderRoomLink(val source: String = "") : MainAppLink() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(source)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ChannelDispatchOrderRoomLink> {
                override fun createFromParcel(parcel: Parcel): ChannelDispatchOrderRoomLink {
                    // source is non-null, so the !! holds for parcels this class wrote.
                    return ChannelDispatchOrderRoomLink(parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<ChannelDispatchOrderRoomLink?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

}
