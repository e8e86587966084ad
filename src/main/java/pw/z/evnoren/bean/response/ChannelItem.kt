/*
 * Models a channel that can be passed through Android Parcels. writeToParcel writes the
 * constructor fields in declaration order, putting a 0/1 presence marker before each nullable Int
 * and the ChannelOwner, and Creator.createFromParcel reads them back in the same order. The
 * derived flags treat an absent officialFlag or joinFlag as 0.
 */
package pw.z.evnoren.bean.response

import android.os.Parcel
import android.os.Parcelable


import pw.z.imchat.util.AccountHelper

data class ChannelItem(
        val id: String? = null,
        var channelNo: String? = null,
        var channelName: String? = null,
        var channelAvatar: String? = null,
        val officialFlag: Int? = null,
        val channelOwnerId: String? = null,
        val channelOwner: ChannelOwner? = null,
        val score: String? = null,
        var joinFlag: Int? = null
) : Parcelable {
    /**
     * These three fields are not written to the Parcel, so an unparceled copy has them null.
     */
    @Transient
    var iconResId: Int? = null
    @Transient
    var iconSrcPath: String? = null
    @Transient
    var type: Int? = null

    override fun describeContents() = 0

    val isMeCreated get() = channelOwnerId == AccountHelper.getUserId()

    val isOfficial get() = (officialFlag ?: 0) == 1

    /**
     * True when joinFlag is 1 or the owner id matches the current user, so a null joinFlag still
     * counts for one's own channel.
     */
    val isJoined get() = ((joinFlag ?: 0) == 1) or isMeCreated

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(channelNo)
        dest.writeString(channelName)
        dest.writeString(channelAvatar)
        // Writes 0 alone for null, or 1 then the value.
        if (officialFlag == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(officialFlag)
        }
        dest.writeString(channelOwnerId)
        if (channelOwner == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            channelOwner.writeToParcel(dest, flags)
        }
        dest.writeString(score)
        if (joinFlag == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(joinFlag!!)
        }
    }

    class Creator : Parcelable.Creator<ChannelItem> {
        override fun newArray(size: Int) = arrayOfNulls<ChannelItem?>(size)

        override fun createFromParcel(parcel: Parcel) = parcel.run {
            // Reads must mirror writeToParcel's order; any mismatch shifts every later field.
            ChannelItem(readString(),
                    readString(),
                    readString(),
                    readString(),
                    if (readInt() == 0) null else readInt(),
                    readString(),
                    if (readInt() == 0) null else ChannelOwner.CREATOR.createFromParcel(this),
                    readString(),
                    if (readInt() == 0) null else readInt())
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChannelItem> = Creator()
    }
}
