/*
 * Holds one conversation's summary (identity, title, last message, draft, unread count, pin state
 * and receive option) and makes it Parcelable. writeToParcel and createFromParcel must stay in
 * step: each field is written and read in the same order. Nullable enums and the nested
 * MessageInfo sit behind an int presence flag, and other values use the Parcel's own encodings.
 */
package io.trtc.tuikit.atomicxcore.api

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField

data class ConversationInfo(
    var conversationID: String,
    var type: ConversationType? = null,
    var groupType: GroupType? = null,
    var avatarURL: String? = null,
    var title: String? = null,
    var lastMessage: MessageInfo? = null,
    var draft: String? = null,
    var timestamp: Long = 0,
    var unreadCount: Int = 0,
    var isPinned: Boolean = false,
    var orderKey: Long = 0,
    var receiveOption: ConversationReceiveOption = ConversationReceiveOption.RECEIVE,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(conversationID)
        // The 0/1 flag tells the reader whether a name string follows; when type is null only 0 is
        // written, and the reader returns null without reading a string.
        out.writeInt(if (type == null) 0 else 1)
        if (type != null) out.writeString(type!!.name)
        out.writeInt(if (groupType == null) 0 else 1)
        if (groupType != null) out.writeString(groupType!!.name)
        out.writeString(avatarURL)
        out.writeString(title)
        out.writeInt(if (lastMessage == null) 0 else 1)
        // MessageInfo writes itself inline into the same Parcel, and the reader passes that Parcel
        // to MessageInfo.CREATOR at the same position, so both sides must agree on its layout.
        if (lastMessage != null) lastMessage!!.writeToParcel(out, flags)
        out.writeString(draft)
        out.writeLong(timestamp)
        out.writeInt(unreadCount)
        // The Boolean is written as 1 or 0, and the reader treats any non-zero int as true.
        out.writeInt(if (isPinned) 1 else 0)
        out.writeLong(orderKey)
        out.writeString(receiveOption.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConversationInfo> = object : Parcelable.Creator<ConversationInfo> {
            override fun createFromParcel(parcel: Parcel): ConversationInfo {
                return ConversationInfo(
                    conversationID = parcel.readString()!!,
                    type = if (parcel.readInt() != 0) ConversationType.valueOf(parcel.readString()!!) else null,
                    groupType = if (parcel.readInt() != 0) GroupType.valueOf(parcel.readString()!!) else null,
                    avatarURL = parcel.readString(),
                    title = parcel.readString(),
                    lastMessage = if (parcel.readInt() != 0) MessageInfo.CREATOR.createFromParcel(parcel) else null,
                    draft = parcel.readString(),
                    timestamp = parcel.readLong(),
                    unreadCount = parcel.readInt(),
                    isPinned = parcel.readInt() != 0,
                    orderKey = parcel.readLong(),
                    receiveOption = ConversationReceiveOption.valueOf(parcel.readString()!!),
                )
            }

            override fun newArray(size: Int): Array<out ConversationInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
