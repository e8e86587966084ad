/*
 * Represents message filters as an Int bit set that can be combined with or, tested with the in
 * operator, and passed across Android Parcel boundaries as a single int.
 */
package io.trtc.tuikit.atomicxcore.api

import android.os.Parcel
import android.os.Parcelable

data class MessageFilterType(val rawValue: Int) : Parcelable {
    /**
     * True when the two values share any bit, so Image in (Image or Video) gives 6 and 2 = 2,
     * which is true; this tests for overlap, not full containment.
     */
    operator fun contains(other: MessageFilterType): Boolean = (rawValue and other.rawValue) != 0

    infix fun or(other: MessageFilterType): MessageFilterType = MessageFilterType(rawValue or other.rawValue)

    companion object {
        @JvmField
        val All = MessageFilterType(1 shl 0)

        @JvmField
        val Image = MessageFilterType(1 shl 1)

        @JvmField
        val Video = MessageFilterType(1 shl 2)

        @JvmField
        val CREATOR: Parcelable.Creator<MessageFilterType> = object : Parcelable.Creator<MessageFilterType> {
            override fun createFromParcel(parcel: Parcel): MessageFilterType {
                // Rebuilds the value from the single int that writeToParcel writes, so both
                // methods must keep the same format.
                return MessageFilterType(parcel.readInt())
            }

            override fun newArray(size: Int): Array<MessageFilterType?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(rawValue)
    }
}
