/*
 * Holds one chat message's fields and converts them to and from an Android Parcel. The writer
 * writeToParcel and the reader Creator.createFromParcel must handle fields in exactly the same
 * order. Each nullable field is preceded by a 0/1 presence int, enums are stored as their name
 * strings, and reactions are stored as a count followed by each entry. The companion CREATOR is
 * how Android rebuilds instances from a parcel.
 */
package io.trtc.tuikit.atomicxcore.api

import android.os.Parcel
import android.os.Parcelable
import com.tencent.imsdk.v2.V2TIMMessage

data class MessageInfo(
    var msgID: String? = null,
    var sender: String? = null,
    var isSelf: Boolean = false,
    var receiver: String? = null,
    var groupID: String? = null,
    var timestamp: Long? = null,
    var status: MessageStatus = MessageStatus.INIT,
    var progress: Int = 0,
    var needReadReceipt: Boolean = false,
    var readCount: Int = 0,
    var unreadCount: Int = 0,
    var reactions: List<MessageReaction> = emptyList(),
    var replyMessageInfo: ReplyMessageInfo? = null,
    var repliedMessageCount: UInt? = 0u,
    var quoteMessageInfo: ReplyMessageInfo? = null,
    var messageType: MessageType = MessageType.UNKNOWN,
    var messageBody: MessageBody? = null,
    var rawMessage: V2TIMMessage? = null
) : Parcelable {

    /**
     * Returning 0 signals that the parcel holds no file descriptors or other special objects.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The field order here is the wire format: adding, removing or reordering a write without the
     * same change in createFromParcel shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(msgID)
        parcel.writeString(sender)
        parcel.writeInt(if (isSelf) 1 else 0)
        parcel.writeString(receiver)
        parcel.writeString(groupID)
        // The presence flag lets the reader tell a null timestamp apart from a real 0L.
        if (timestamp == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(timestamp!!)
        }
        // Enum values are stored by name, so renaming a constant breaks MessageStatus.valueOf on
        // read with an IllegalArgumentException.
        parcel.writeString(status.name)
        parcel.writeInt(progress)
        parcel.writeInt(if (needReadReceipt) 1 else 0)
        parcel.writeInt(readCount)
        parcel.writeInt(unreadCount)
        // The count comes first so the reader's repeat loop knows how many reaction records
        // follow.
        parcel.writeInt(reactions.size)
        reactions.forEach { reaction ->
            reaction.writeToParcel(parcel, flags)
        }
        if (replyMessageInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            replyMessageInfo!!.writeToParcel(parcel, flags)
        }
        // The unsigned count is stored as a signed Int and converted back with toUInt on read, so
        // large values survive: 3000000000u is written as -1294967296 and read back as
        // 3000000000u.
        if (repliedMessageCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(repliedMessageCount!!.toInt())
        }
        if (quoteMessageInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            quoteMessageInfo!!.writeToParcel(parcel, flags)
        }
        parcel.writeString(messageType.name)
        if (messageBody == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            messageBody!!.writeToParcel(parcel, flags)
        }
        // Null is allowed here, so rawMessage needs no presence flag.
        parcel.writeSerializable(rawMessage)
    }

    class Creator : Parcelable.Creator<MessageInfo> {
        override fun createFromParcel(parcel: Parcel): MessageInfo {
            val msgID = parcel.readString()
            val sender = parcel.readString()
            val isSelf = parcel.readInt() != 0
            val receiver = parcel.readString()
            val groupID = parcel.readString()
            // The flag is read first, and the long is read only when the flag is non-zero, which
            // mirrors the writer.
            val timestamp = if (parcel.readInt() == 0) null else parcel.readLong()
            // The non-null assertion holds because the writer always writes a non-null enum name.
            val status = MessageStatus.valueOf(parcel.readString()!!)
            val progress = parcel.readInt()
            val needReadReceipt = parcel.readInt() != 0
            val readCount = parcel.readInt()
            val unreadCount = parcel.readInt()
            val reactionCount = parcel.readInt()
            val reactions = mutableListOf<MessageReaction>()
            repeat(reactionCount) {
                // Reactions are read through the parcelize creator, so they depend on
                // MessageReaction.writeToParcel producing the matching layout.
                val reaction = kotlinx.parcelize.parcelableCreator<MessageReaction>().createFromParcel(parcel)
                reactions.add(reaction)
            }
            val replyMessageInfo = if (parcel.readInt() == 0) null else ReplyMessageInfo.CREATOR.createFromParcel(parcel)
            val repliedMessageCount = if (parcel.readInt() == 0) null else parcel.readInt().toUInt()
            val quoteMessageInfo = if (parcel.readInt() == 0) null else ReplyMessageInfo.CREATOR.createFromParcel(parcel)
            val messageType = MessageType.valueOf(parcel.readString()!!)
            val messageBody = if (parcel.readInt() == 0) null else MessageBody.CREATOR.createFromParcel(parcel)
            val rawMessage = parcel.readSerializable() as V2TIMMessage?
            return MessageInfo(
                msgID = msgID,
                sender = sender,
                isSelf = isSelf,
                receiver = receiver,
                groupID = groupID,
                timestamp = timestamp,
                status = status,
                progress = progress,
                needReadReceipt = needReadReceipt,
                readCount = readCount,
                unreadCount = unreadCount,
                reactions = reactions,
                replyMessageInfo = replyMessageInfo,
                repliedMessageCount = repliedMessageCount,
                quoteMessageInfo = quoteMessageInfo,
                messageType = messageType,
                messageBody = messageBody,
                rawMessage = rawMessage
            )
        }

        override fun newArray(size: Int): Array<MessageInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MessageInfo> = Creator()
    }
}
