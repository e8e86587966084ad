/*
 * Renders the chat messages of a room in a RecyclerView. Messages added through addNewMessage are
 * kept in arrival order, and the ordinal of each message's type enum serves as the view type:
 * onCreateViewHolder maps that ordinal to a layout and a holder class, and onBindViewHolder fills
 * the holder from the message body. Most holders build styled text in which user names are
 * ClickableSpans, and a click goes through showUserInfoPop, which posts an EventBus event carrying
 * that user's id. The normal-text and gift holders use getFontSize to size inline emoji and gift
 * images to the text's line height.
 */
package pw.z.imchat.adapter

import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine

import emoji.EmojiResource

import kotlin.math.ceil

import pw.z.baselibrary.bean.BusEvent
import pw.z.baselibrary.bean.BusEventType
import pw.crash.baselibrary.util.ImageLoader
import pw.z.imchat.bean.DoRoomMessage
import pw.z.imchat.bean.DoRoomMessageType
import pw.z.imchat.bean.DoWelcomeMsgInfo
import pw.z.imchat.bean.RoomGiftMessageData
import pw.z.imchat.bean.RoomKickOutData
import pw.z.imchat.bean.RoomKickOutUserInfo
import pw.z.imchat.databinding.ItemDorMsgGiftBinding
import pw.z.imchat.databinding.ItemDorMsgNewMemberBinding
import pw.z.imchat.databinding.ItemDorMsgNormalBinding
import pw.z.imchat.databinding.ItemRoomAnnouncementBinding
import pw.z.imchat.databinding.ItemRoomMsgHealthReminderBinding
import pw.z.imchat.databinding.ItemRoomMsgWelcomeBinding
import pw.z.imchat.util.CenteredImageSpan

import org.greenrobot.eventbus.EventBus

class DoRoomMessageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list for the adapter. It only grows, through addNewMessage, so a position always
     * refers to the same message once inserted.
     */
    private val messageList = ArrayList<DoRoomMessage>()

    /**
     * Shared click target for every ClickableSpan in the inner holders. It only posts a BusEvent
     * with the user id; whichever EventBus subscriber handles EVENT_SHOW_ROOM_USER_INFO decides
     * what is shown.
     */
    private fun showUserInfoPop(userId: String) {
        EventBus.getDefault().post(BusEvent(BusEventType.EVENT_SHOW_ROOM_USER_INFO, userId))
    }

    /**
     * Appends at the end and notifies only that single index, so existing rows are not rebound.
     * Like any RecyclerView adapter change, it is meant to run on the main thread.
     */
    fun addNewMessage(doRoomMessage: DoRoomMessage) {
        messageList.add(doRoomMessage)
        // For example, adding to a list of 4 messages makes the size 5, and index 4 is announced
        // as inserted.
        notifyItemInserted(messageList.size - 1)
    }

    /**
     * One emoji lookup instance owned by the adapter and reached by every DorNormalMessageVH
     * through the inner-class link.
     */
    private val mEmojiResource: EmojiResource = EmojiResource()

    override fun getItemCount(): Int {
        return messageList.size
    }

    /**
     * The enum ordinal is the view type, so reordering DoRoomMessageType constants changes these
     * numbers, and onCreateViewHolder compares against the same ordinals.
     */
    override fun getItemViewType(position: Int): Int {
        return messageList[position].messageType.ordinal
    }

    /**
     * Each branch checks both the holder class and the runtime type of the body. If a body does
     * not match what its holder expects, nothing is bound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = messageList[position].body
        if (holder is WelcomeMessageVH) {
            if (data is DoWelcomeMsgInfo) {
                holder.bind(data)
            }
        } else if (holder is HealthReminderMessageVH) {
            holder.bind()
        } else if (holder is RoomAnnouncementMessageVH) {
            // An empty announcement string is skipped, so its row is not bound with text.
            if (data is String) {
                if (!TextUtils.isEmpty(data)) {
                    holder.bind(data)
                }
            }
        } else if (holder is DorNewMemberMessageVH) {
            if (data is TUIRoomDefine.UserInfo) {
                holder.bind(data)
            }
        } else if (holder is DorNormalMessageVH) {
            if (data is TUIRoomDefine.RoomTextMessage) {
                holder.bind(data)
            }
        }else if (holder is DorGiftMessageVH){
            if (data is RoomGiftMessageData) {
                holder.bind(data)
            }
        }else if (holder is DorMemberLeaveMessageVH){
            if (data is TUIRoomDefine.UserInfo) {
                holder.bind(data)
            }
        }else if (holder is DorMemberKickOutMessageVH){
            if (data is RoomKickOutData) {
                holder.bind(data)
            }
        }
    }

    /**
     * Leave and kick-out messages reuse the new-member layout with different holder classes, so
     * those three types share one view binding shape.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == DoRoomMessageType.WELCOME_MESSAGE.ordinal) {
            val binding = ItemRoomMsgWelcomeBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
            return WelcomeMessageVH(binding)
        } else if (viewType == DoRoomMessageType.HEALTH_REMINDER_MESSAGE.ordinal) {
            val binding = ItemRoomMsgHealthReminderBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
            return HealthReminderMessageVH(binding)
        } else if (viewType == DoRoomMessageType.ROOM_ANNOUNCEMENT_MESSAGE.ordinal) {
            val binding = ItemRoomAnnouncementBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
            return RoomAnnouncementMessageVH(binding)
        } else if (viewType == DoRoomMessageType.NEW_MEMBER_MESSAGE.ordinal) {
            val binding = ItemDorMsgNewMemberBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
            return DorNewMemberMessageVH(binding)
        } else if (viewType == DoRoomMessageType.NORMAL_TEXT_MESSAGE.ordinal) {
            val binding = ItemDorMsgNormalBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
            return DorNormalMessageVH(binding)
        } else if (viewType == DoRoomMessageType.GIFT_MESSAGE.ordinal){
            val binding = ItemDorMsgGiftBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
            return DorGiftMessageVH(binding)
        }else if(viewType == DoRoomMessageType.MEMBER_LEAVE_MESSAGE.ordinal){
            val binding = ItemDorMsgNewMemberBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
            return DorMemberLeaveMessageVH(binding)
        }else if (viewType == DoRoomMessageType.KICK_OUT_MESSAGE.ordinal){
            val binding = ItemDorMsgNewMemberBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
            return DorMemberKickOutMessageVH(binding)
        }
        // Any view type that none of the branches above match, for example the ordinal of an enum
        // constant not listed here, ends in an exception.
        throw RuntimeException("")
    }

    /**
     * A nested class, not an inner one, because it needs nothing from the adapter.
     */
    class WelcomeMessageVH(val binding: ItemRoomMsgWelcomeBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(info: DoWelcomeMsgInfo) {
            binding.msgContentTv.text = info.welcomeMsg
        }
    }

    class HealthReminderMessageVH(val binding: ItemRoomMsgHealthReminderBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind() {
        }
    }

    class RoomAnnouncementMessageVH(val binding: ItemRoomAnnouncementBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(msg: String) {
            binding.msgContentTv.text = msg
        }
    }

    /**
     * An inner class, so that its spans can call the adapter's showUserInfoPop.
     */
    inner class DorNewMemberMessageVH(val binding: ItemDorMsgNewMemberBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Makes the joining user's name tappable, opening that user's info through the event bus.
         */
        inner class NewMemberSpan(val info: TUIRoomDefine.UserInfo) : ClickableSpan() {

            override fun onClick(widget: View) {
                showUserInfoPop(info.userId)
            }


            /**
             * Overrides the default link styling after super has applied it, replacing the color
             * with the name color and removing the underline.
             */
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = Color.parseColor("#C9AFFF")
                ds.isUnderlineText = false
            }
        }

        /**
         * Builds "欢迎 <name> 进入房间" and colors its three parts: the leading word in white, the name
         * in the name color, and the rest in translucent white.
         */
        fun bind(msgBody: TUIRoomDefine.UserInfo) {
            val msg = "欢迎 ${msgBody.userName} 进入房间"
            val spanStr = SpannableStringBuilder(msg)
            val block = msgBody.userName
            // "欢迎" occupies indices 0–1 and a space sits at 2, so the name starts at 3. For name
            // "Ann" the message is "欢迎 Ann 进入房间", nameEndIndex is 6, and the clickable and colored
            // span runs over indices 2–5: the space before the name plus "Ann".
            val nameEndIndex = 3 + block.length
            val strEndIndex = msg.length
            val span = NewMemberSpan(info = msgBody)
            spanStr.setSpan(span, 2, nameEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spanStr.setSpan(ForegroundColorSpan(Color.parseColor("#FFFFFF")), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spanStr.setSpan(ForegroundColorSpan(Color.parseColor("#C9AFFF")), 2, nameEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spanStr.setSpan(ForegroundColorSpan(Color.parseColor("#80FFFFFF")), nameEndIndex, strEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.msgContentTv.text = spanStr
            // LinkMovementMethod is what delivers taps to the ClickableSpan, and a highlight color
            // of 0 keeps a tapped span from being shaded.
            binding.msgContentTv.movementMethod = LinkMovementMethod.getInstance()
            binding.msgContentTv.highlightColor = 0
        }
    }

    inner class DorNormalMessageVH(val binding: ItemDorMsgNormalBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Taken from the item view once and reused for image loading and emoji drawables.
         */
        private val context = binding.root.context

        fun bind(msgBody: TUIRoomDefine.RoomTextMessage) {
            ImageLoader.showUrlCircle(
                context, msgBody.sender.avatarUrl,
                binding.avatarIv
            )
            // The avatar posts the same user-info event directly instead of going through
            // showUserInfoPop.
            binding.avatarIv.setOnClickListener {
                EventBus.getDefault().post(
                    BusEvent(
                        BusEventType.EVENT_SHOW_ROOM_USER_INFO, msgBody.sender.userId
                    )
                )
            }
            // A null sender name is shown as an empty nickname.
            binding.sendNick.text = msgBody.sender.userName ?: ""
            binding.sendNick.setOnClickListener {
                showUserInfoPop(userId = msgBody.sender.userId)
            }

            // Measured before the emoji pass so that each emoji image is as tall as one line of
            // this text view's font.
            val fontSize = getFontSize(binding.msgContentTv)
            val src = msgBody.textContent.toString()
            val text = SpannableStringBuilder(src)

            try {
                processEmojiSpan(text,fontSize)
            }catch (e:Throwable){
                // on failure the text is shown without emoji images
            }
            binding.msgContentTv.text = text
            binding.msgContentTv.movementMethod = LinkMovementMethod.getInstance()
            binding.msgContentTv.highlightColor = 0
        }

        // Replaces bracketed emoji codes with image spans sized to the text
        private fun processEmojiSpan(spanBuilder: SpannableStringBuilder,fontSize: Int) {
            // The scan keeps lastStart equal to i at the top of each pass. A plain character
            // advances both, and a matched bracket moves both past the ']'. A span therefore runs
            // from '[' through the first ']' after it.
            val src = spanBuilder.toString()
            var lastStart = 0
            var i = 0
            while (i < src.length) {
                val c = src[i]
                if (c == '[') {
                    // This finds the first ']' after the '[', so "[a[b]" is looked up as a single
                    // code, "[a[b]".
                    val rightBracketIndex = src.indexOf(']', startIndex = i)
                    if (rightBracketIndex !=-1) {
                        val content = src.substring(i, rightBracketIndex + 1)
                        // A resource id of 0 is treated as no match. An unknown code is still
                        // skipped as a whole, so no later bracket inside it is examined.
                        val drawId = mEmojiResource.getResourceId(content).takeIf { it != 0 }
                        if (drawId != null) {
                            val drawable = mEmojiResource.getDrawable(context, drawId, Rect(0, 0, fontSize, fontSize))
                            // Bounds are set again to a fontSize square because the image span
                            // draws the drawable at its bounds.
                            drawable.setBounds(0, 0, fontSize, fontSize)
                            // For "hi[smile]" with a known code, i reaches '[' at 2, ']' is at 8,
                            // and the image covers indices 2–8, replacing the whole code visually.
                            spanBuilder.setSpan(CenteredImageSpan(drawable), lastStart, rightBracketIndex + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                        lastStart = rightBracketIndex + 1
                        // Set to the ']' index, because the i++ at the end of the loop then moves
                        // i past it.
                        i = rightBracketIndex
                    }
                } else {
                    lastStart++
                }
                i++
            }
        }
    }

    /**
     * Line height from the font metrics of the view's text size, rounded up. For example, top
     * -30.2 and bottom 7.9 give ceil(38.1) = 39 pixels.
     */
    fun getFontSize(textView: TextView): Int {
        val paint = Paint()
        paint.textSize = textView.textSize
        val fm = paint.fontMetrics
        return ceil(fm.bottom - fm.top).toInt()
    }

    /**
     * Lays out a gift message as the sender name on its own line, followed by "送给 <receiver>
     * <gift>", an optional gift image and " x <count>". The sender and receiver names are
     * clickable.
     */
    inner class DorGiftMessageVH(val binding: ItemDorMsgGiftBinding) : RecyclerView.ViewHolder(binding.root) {

        private val context = binding.root.context

        fun bind(msgBody: RoomGiftMessageData) {
            // Without a sender avatar URL, nothing is loaded into the avatar view.
            msgBody.senderAvatar?.let {
                ImageLoader.showUrlCircle(context, it, binding.avatarIv)
            }
            binding.avatarIv.setOnClickListener{
                EventBus.getDefault().post(
                    BusEvent(
                        BusEventType.EVENT_SHOW_ROOM_USER_INFO, msgBody.senderId
                    )
                )
            }

            val spanStr = SpannableStringBuilder()
            var startIndex: Int
            var endIndex: Int
            val whiteColor = Color.parseColor("#FFFFFF")
            val goldColor = Color.parseColor("#F3D578")
            val nameColor = Color.parseColor("#C9AFFF")
            // Each segment below follows the same pattern: record the current length as the start,
            // append, then span from that start. The spans therefore stay aligned however long the
            // names are.
            startIndex = spanStr.length
            spanStr.append("${msgBody.senderName}\n")
            // The sender span covers only the name, not the trailing newline appended with it.
            spanStr.setSpan(GiftSenderSpan(msgBody,nameColor), startIndex, msgBody.senderName.length+startIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spanStr.setSpan(ForegroundColorSpan(whiteColor), startIndex, msgBody.senderName.length+startIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            startIndex = spanStr.length
            // "送给 " is three characters, so endIndex = start + 3 covers both characters and the
            // trailing space.
            endIndex = startIndex+3
            spanStr.append("送给 ")
            spanStr.setSpan(ForegroundColorSpan(goldColor), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            startIndex = spanStr.length
            spanStr.append(msgBody.receiverName)
            spanStr.setSpan(GiftReceiverSpan(msgBody,nameColor), startIndex, msgBody.receiverName.length+startIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spanStr.setSpan(ForegroundColorSpan(nameColor), startIndex, msgBody.receiverName.length+startIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            startIndex = spanStr.length
            endIndex = startIndex+1
            spanStr.append(" ")
            spanStr.setSpan(ForegroundColorSpan(goldColor), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            startIndex = spanStr.length
            spanStr.append(msgBody.giftName)
            spanStr.setSpan(ForegroundColorSpan(goldColor), startIndex, msgBody.giftName.length+startIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            startIndex = spanStr.length
            endIndex = startIndex+2
            spanStr.append("  ")
            spanStr.setSpan(ForegroundColorSpan(goldColor), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            // The image is optional. When the bitmap is null, neither the placeholder nor the
            // image is added, and the count follows the gift name directly.
            msgBody.giftBitmap?.let {bitmap->
                val fontSize = getFontSize(binding.msgContentTv)
                val drawable = BitmapDrawable(context.resources, bitmap)
                drawable.setBounds(0,0,fontSize,fontSize)
                startIndex = spanStr.length
                // Six placeholder characters give the image span text to sit on; CenteredImageSpan
                // draws the bitmap in their place.
                spanStr.append("######")
                spanStr.setSpan(CenteredImageSpan(drawable), startIndex, startIndex+6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            startIndex = spanStr.length
            // The length comes from the same string that is appended next, so the gold span ends
            // exactly at the end of the count. For a count of 12, " x 12" has length 5.
            endIndex = startIndex+" x ${msgBody.count}".length
            spanStr.append(" x ${msgBody.count}")
            spanStr.setSpan(ForegroundColorSpan(goldColor), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            binding.msgContentTv.text = spanStr
            binding.msgContentTv.movementMethod = LinkMovementMethod.getInstance()
            binding.msgContentTv.highlightColor = 0
        }

        inner class GiftSenderSpan(private val data:RoomGiftMessageData,private val color:Int):ClickableSpan(){
            override fun onClick(widget: View) {
                showUserInfoPop(data.senderId)
            }

            /**
             * Does not call super, so the paint gets only this color and no underline, with no
             * default link color applied first.
             */
            override fun updateDrawState(ds: TextPaint) {
                ds.color = color
                ds.isUnderlineText = false
            }
        }

        /**
         * Same as the sender span, except that a click opens the receiver's info.
         */
        inner class GiftReceiverSpan(private val data:RoomGiftMessageData,private val color:Int):ClickableSpan(){
            override fun onClick(widget: View) {
                showUserInfoPop(data.receiverId)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = color
                ds.isUnderlineText = false
            }
        }
    }

    inner class DorMemberLeaveMessageVH(val binding: ItemDorMsgNewMemberBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Builds "<name> 离开了房间". The name part is clickable and in the name color; the rest is
         * translucent white.
         */
        fun bind(msgBody: TUIRoomDefine.UserInfo) {
            val text = "${msgBody.userName} 离开了房间"
            val spanStr = SpannableStringBuilder(text)
            // For name "Ann" the text is "Ann 离开了房间", nameEndIndex is 4, and the clickable colored
            // part covers "Ann" plus the space after it.
            val nameEndIndex = 1 + msgBody.userName.length
            val strEndIndex = text.length
            val span = LeaveMemberSpan(info = msgBody)
            spanStr.setSpan(span, 0, nameEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spanStr.setSpan(ForegroundColorSpan(Color.parseColor("#C9AFFF")), 0, nameEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spanStr.setSpan(ForegroundColorSpan(Color.parseColor("#80FFFFFF")), nameEndIndex, strEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.msgContentTv.text = spanStr
            binding.msgContentTv.movementMethod = LinkMovementMethod.getInstance()
            binding.msgContentTv.highlightColor = 0
        }

        /**
         * Opens the leaving user's info when the name is tapped.
         */
        inner class LeaveMemberSpan(val info: TUIRoomDefine.UserInfo) : ClickableSpan() {
            override fun onClick(widget: View) {
                showUserInfoPop(info.userId)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = Color.parseColor("#C9AFFF")
                ds.isUnderlineText = false
            }
        }
    }

    /**
     * Shows "<nick1>, <nick2> 被 <operator> 踢出房间". Each kicked nickname and the operator name get
     * their own clickable span.
     */
    inner class DorMemberKickOutMessageVH(val binding: ItemDorMsgNewMemberBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(msgBody: RoomKickOutData) {
            val spanStr = SpannableStringBuilder()
            val normalTextColor = Color.parseColor("#80FFFFFF")
            val usersColor = Color.parseColor("#C9AFFF")

            // Nicknames are joined with ", ". The span offsets computed below rely on this
            // two-character separator.
            val text = msgBody.userInfos.joinToString(separator = ", ") { it.nickName } + " 被 ${msgBody.operateName} 踢出房间"
            spanStr.append(text)
            // A translucent base color covers the whole text first, and the name color spans added
            // afterwards cover the names.
            spanStr.setSpan(ForegroundColorSpan(normalTextColor), 0, spanStr.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

            // Example: users "A" and "Bb" with operator "Op" give "A, Bb 被 Op 踢出房间". The first
            // span is 0–1, the next start is 1 + 2 = 3, and the span for "Bb" is 3–5.
            var spanStrStart = 0
            msgBody.userInfos.forEachIndexed { index, info ->
                val nickNameEnd = spanStrStart + info.nickName.length
                spanStr.setSpan(KickOutUserSpan(info,usersColor), spanStrStart, nickNameEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                spanStr.setSpan(ForegroundColorSpan(usersColor), spanStrStart, nickNameEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                // Adds 2 to step over ", " for every nickname except the last, which is followed
                // by the " 被 " text instead.
                spanStrStart = if (index < msgBody.userInfos.size -1){
                    nickNameEnd + 2
                }else{
                    nickNameEnd
                }
            }

            // skip the separator text before the operator's name
            val operatorIndex = text.indexOf(" 被 ${msgBody.operateName}") + 3
            if (operatorIndex != -1){
                // In the example, " 被 Op" is found at 5, and adding the three-character prefix
                // length gives 8, so the operator span is 8–10 and covers "Op". Because the search
                // returns the first occurrence, the name is located from the earliest match.
                val operatorSpanStart = operatorIndex
                val operatorSpanEnd = operatorSpanStart + msgBody.operateName.length
                spanStr.setSpan(KickOutOperatorSpan(msgBody,usersColor), operatorSpanStart, operatorSpanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                spanStr.setSpan(ForegroundColorSpan(usersColor), operatorSpanStart, operatorSpanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            binding.msgContentTv.text = spanStr
            binding.msgContentTv.movementMethod = LinkMovementMethod.getInstance()
            binding.msgContentTv.highlightColor = 0
        }

        /**
         * Opens the info of one kicked user, using that user's id.
         */
        inner class KickOutUserSpan(private val info: RoomKickOutUserInfo, private val color:Int) : ClickableSpan() {
            override fun onClick(widget: View) {
                showUserInfoPop(info.id)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = color
                ds.isUnderlineText = false
            }
        }

        /**
         * Opens the info of the operator who kicked the users, using operateId from the message
         * body.
         */
        inner class KickOutOperatorSpan(private val data: RoomKickOutData, private val color:Int) : ClickableSpan() {
            override fun onClick(widget: View) {
                showUserInfoPop(data.operateId)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = color
                ds.isUnderlineText = false
            }
        }
    }
}
