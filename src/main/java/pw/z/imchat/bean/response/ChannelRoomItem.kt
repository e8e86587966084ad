/*
 * Carries one chat room's details between Android components by flattening it into a Parcel and
 * rebuilding it from one. writeToParcel writes seven strings first, then the remaining fields with
 * markers. The CREATOR companion reads them back in exactly that order, so the two methods must
 * change together. The nested Preside is written inline within the room's data.
 */
package pw.z.imchat.bean.response

import android.os.Parcel
import android.os.Parcelable
import pw.z.imchat.bean.ChannelGroupManage

data class ChannelRoomItem(
    val id: String?,
    val channelId: String?,
    val groupId: String?,
    val roomNo: String?,
    var roomName: String?,
    var roomAvatar: String?,
    val roomOwner: String?,
    val roomType: Int?,
    val roomMode: Int?,
    var announcement: String?,
    var welcomeMsg: String?,
    val preside: Preside?,
    val queueCnt: Int?
) : Parcelable,ChannelGroupManage {

    /**
     * Host details for a room; its two strings are written and read in the same order, nickName
     * first.
     */
    data class Preside(
        val nickName: String?,
        val avatar: String?
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(nickName)
            parcel.writeString(avatar)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Preside> {
            override fun createFromParcel(parcel: Parcel): Preside {
                return Preside(parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<Preside?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * Always false, marking this item as a room rather than a group.
     */
    override fun isGroup(): Boolean {
        return false
    }

    /**
     * Declared in the body, so it is not written to the parcel and not part of equals or hashCode;
     * it is null after unparceling.
     */
    @Transient
    var iconSrcPath: String? = null

    // Nullable values are written with a leading 0 (absent) or 1 (present) marker.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(channelId)
        parcel.writeString(groupId)
        parcel.writeString(roomNo)
        parcel.writeString(roomName)
        parcel.writeString(roomAvatar)
        parcel.writeString(roomOwner)
        // For example, roomType 3 writes 1 then 3, while null writes only 0, so the reader knows
        // whether a second int follows.
        if (roomType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(roomType)
        }
        if (roomMode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(roomMode)
        }
        parcel.writeString(announcement)
        parcel.writeString(welcomeMsg)
        if (preside == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The host's strings follow the marker directly and are read back through
            // Preside.CREATOR, with no class name stored.
            preside.writeToParcel(parcel, flags)
        }
        if (queueCnt == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(queueCnt)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChannelRoomItem> {
        override fun createFromParcel(parcel: Parcel): ChannelRoomItem {
            // Kotlin evaluates arguments left to right, so each read takes the value written at
            // the same position in writeToParcel; reordering either side shifts every later field.
            return ChannelRoomItem(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else Preside.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() != 0) parcel.readInt() else null
            )
        }

        override fun newArray(size: Int): Array<ChannelRoomItem?> {
            return arrayOfNulls(size)
        }
    }

}
