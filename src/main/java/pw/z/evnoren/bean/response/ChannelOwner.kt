/*
 * Writes and reads a channel owner by hand as three strings in the fixed order id, nickName,
 * avatar. writeToParcel and CREATOR must keep that order in step.
 */
package pw.z.evnoren.bean.response

import android.os.Parcel
import android.os.Parcelable

/**
 * 频道主; ChannelItem 把它内联写入自己的 parcel
 */
data class ChannelOwner(
    val id: String?,
    val nickName: String?,
    val avatar: String?
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(nickName)
        dest.writeString(avatar)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ChannelOwner> {
            // Reads in the same order that writeToParcel wrote, so each string lands in the right
            // field, and nulls come back as null.
            override fun createFromParcel(parcel: Parcel) = ChannelOwner(parcel.readString(), parcel.readString(), parcel.readString())
            override fun newArray(size: Int) = arrayOfNulls<ChannelOwner?>(size)
        }
    }
}
