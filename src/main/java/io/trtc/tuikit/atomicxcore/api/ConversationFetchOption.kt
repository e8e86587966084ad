/*
 * Holds the parameters for fetching conversations, a ConversationType that defaults to UNKNOWN and
 * a count that defaults to 100, and makes them Parcelable so they can be passed between Android
 * components.
 */
package io.trtc.tuikit.atomicxcore.api

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField

data class ConversationFetchOption(
    var type: ConversationType = ConversationType.UNKNOWN,
    var count: Int = 100,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The enum is written as its name string and turned back with valueOf, and
        // createFromParcel must read the fields in this same order.
        out.writeString(type.name)
        out.writeInt(count)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConversationFetchOption> = object : Parcelable.Creator<ConversationFetchOption> {
            override fun createFromParcel(parcel: Parcel): ConversationFetchOption {
                return ConversationFetchOption(
                    type = ConversationType.valueOf(parcel.readString()!!),
                    count = parcel.readInt(),
                )
            }

            override fun newArray(size: Int): Array<out ConversationFetchOption?> {
                return arrayOfNulls(size)
            }
        }
    }
}
