/*
 * Holds a chat room's details and lets Android pass them between components inside a Parcel.
 * writeToParcel writes all fifteen properties in constructor order, and CREATOR reads them back in
 * that same order, so both must change together whenever a property is added, removed or
 * reordered.
 */
package pw.z.imchat.bean.response

import android.os.Parcel
import android.os.Parcelable

data class RoomInfoResponse(
        val id: String,
        val moduleId: Int,
        val moduleName: String,
        val mainLabel: String,
        val roomNo: String,
        val roomName: String?,
        val roomAvatar: String,
        val roomType: Int,
        val roomStatus: Int,
        val announcement: String?,
        val welcomeMsg: String?,
        val heatValue: Int,
        val heatValueStr: String,
        var followStatus: String,
        var onlineCount: String?
) : Parcelable
{
    override fun describeContents() = 0

    // A Parcel stores no field names, so each value is found only by its position and type;
    // swapping two writes silently shifts every later read.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeInt(moduleId)
        dest.writeString(moduleName)
        dest.writeString(mainLabel)
        dest.writeString(roomNo)
        dest.writeString(roomName)
        dest.writeString(roomAvatar)
        dest.writeInt(roomType)
        dest.writeInt(roomStatus)
        dest.writeString(announcement)
        dest.writeString(welcomeMsg)
        dest.writeInt(heatValue)
        dest.writeString(heatValueStr)
        dest.writeString(followStatus)
        dest.writeString(onlineCount)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RoomInfoResponse> = object : Parcelable.Creator<RoomInfoResponse> {
            // The !! calls throw NullPointerException if a non-null property reads back null; only
            // roomName, announcement, welcomeMsg and onlineCount accept null.
            override fun createFromParcel(source: Parcel): RoomInfoResponse = RoomInfoResponse(source.readString()!!, source.readInt(), source.readString()!!, source.readString()!!, source.readString()!!, source.readString(), source.readString()!!, source.readInt(), source.readInt(), source.readString(), source.readString(), source.readInt(), source.readString()!!, source.readString()!!, source.readString())
            // The array starts with every slot null.
            override fun newArray(size: Int): Array<RoomInfoResponse?> = arrayOfNulls(size)
        }
    }
}
