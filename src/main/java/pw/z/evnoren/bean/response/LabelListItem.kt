/*
 * A label entry that can be passed between components as a Parcelable. It writes id and then
 * labelName, and the creator reads them back in that same order.
 */
package pw.z.evnoren.bean.response

import android.os.Parcel
import android.os.Parcelable

data class LabelListItem(
    val id: String,
    val labelName: String,
) : Parcelable {

    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it, and it is never
     * parcelled, so an unparcelled item starts unselected.
     */
    @Transient
    var isSelected: Boolean = false

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(labelName)
    }

    class Creator : Parcelable.Creator<LabelListItem> {
        override fun createFromParcel(parcel: Parcel): LabelListItem {
            // Reads in write order; the !! throws if a null string was read.
            return LabelListItem(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<LabelListItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LabelListItem> = Creator()
    }
}
