/*
 * Carries the fields of a message being replied to and lets them cross an Android Parcel.
 * writeToParcel and CREATOR.createFromParcel must handle the same fields in the same order,
 * because a parcel stores values by position, not by name.
 */
package io.trtc.tuikit.atomicxcore.api

import android.os.Parcel
import android.os.Parcelable

data class ReplyMessageInfo(
    var msgID: String?,
    var msgSender: String?,
    var msgAbstract: String?,
    var msgStatus: MessageStatus?,
    var messageType: MessageType?,
    var messageBody: MessageBody?,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReplyMessageInfo> = object : Parcelable.Creator<ReplyMessageInfo> {
            override fun createFromParcel(p: Parcel): ReplyMessageInfo = ReplyMessageInfo(
                msgID = p.readString(),
                msgSender = p.readString(),
                msgAbstract = p.readString(),
                msgStatus = if (p.readInt() == 0) null else MessageStatus.valueOf(p.readString()!!),
                messageType = if (p.readInt() == 0) null else MessageType.valueOf(p.readString()!!),
                messageBody = if (p.readInt() == 0) null else MessageBody.CREATOR.createFromParcel(p),
            )

            override fun newArray(size: Int): Array<ReplyMessageInfo?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(msgID)
        out.writeString(msgSender)
        out.writeString(msgAbstract)
        msgStatus.let { if (it == null) out.writeInt(0) else { out.writeInt(1); out.writeString(it.name) } }
        messageType.let { if (it == null) out.writeInt(0) else { out.writeInt(1); out.writeString(it.name) } }
        // The body writes its own fields after the flag, so reading must hand the parcel to
        // MessageBody.CREATOR at exactly this point.
        messageBody.let { if (it == null) out.writeInt(0) else { out.writeInt(1); it.writeToParcel(out, flags) } }
    }
}
