/*
 * Lets a key/value pair of strings travel through a Parcel: writeToParcel writes key then value,
 * and Creator reads them back in that same order to rebuild the item.
 */
package pw.z.imchat.bean

import android.os.Parcel
import android.os.Parcelable

data class DoRoomOrderItem(val key: String, val value: String) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(key)
        writeString(value)
    }

    class Creator : Parcelable.Creator<DoRoomOrderItem> {
        /**
         * Reads must match the write order, so the first string becomes key. A null string read
         * from the parcel throws at !! instead of building an item.
         */
        override fun createFromParcel(source: Parcel): DoRoomOrderItem = DoRoomOrderItem(
                source.readString()!!,
                source.readString()!!
        )
        override fun newArray(size: Int): Array<DoRoomOrderItem?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DoRoomOrderItem> = Creator()
    }
}
