/*
 * RoomActivity wires one voice room screen into the base room contract, supplying launch values
 * from intent extras, mapping layout views to the abstract view slots and building the seat map.
 * launch packs the room id, RTC id, re-enter flag and parcelable room info into a bundle, and
 * initRoomInfo later reads that info back. roomType and initSeatView read mRoomInfo directly, so
 * initRoomInfo must run before them. The seat map is built once and is then shared by seat setup
 * and prohibit-chat updates.
 */
package pw.z.imchat.feature.baseroom

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.opensource.svgaplayer.SVGAImageView
import com.tencent.qcloud.tuikit.timcommon.component.RoundCornerImageView
import com.trtc.uikit.livekit.component.barrage.BarrageInputView
import pw.crash.baselibrary.util.startActivityFromActivity
import pw.z.baselibrary.util.track.EventPage
import pw.z.imchat.bean.response.RoomInfoResponse
import pw.z.imchat.databinding.ActivityRoomBinding
import pw.z.imchat.util.RoomManager
import pw.z.imchat.view.RoomSeatView
import app.device.EventTracker
import kotlin.collections.mapOf
import kotlin.to

class RoomActivity : BaseRoomActivity<ActivityRoomBinding>() {
    lateinit var mRoomInfo: RoomInfoResponse

    // A missing extra gives an empty string instead of null, so the id is never null.
    override val roomId: String get() = intent.extras?.getString(KEY_ROOM_ID) ?: ""

    override val rtcRoomId: String get() = intent.extras?.getString(KEY_ROOM_RTC_ID) ?: ""

    // This falls back to false when the activity was started without extras.
    override val isReEnter: Boolean get() = intent.extras?.getBoolean(KEY_IS_RE_ENTER) ?: false

    override val roomAvatarView: ImageView get() = binding.roomIcon
    override val roomIdView: TextView get() = binding.roomId
    override val roomNameView: TextView get() = binding.roomName
    override val roomFollowStateView: TextView? get() = binding.roomFollowStateView
    override val roomSvgaImageView: SVGAImageView? get() = binding.giftAnimSvga
    override val announcementView: View? get() = binding.roomGg
    override val messageListView: RecyclerView? get() = binding.roomChatMsgRv
    override val hasNewMessageTipView: View? get() = binding.roomHasNewMsgTip
    override fun getTopView(): View? = binding.topView
    // The list is built on first read, so binding must be ready by then.
    override val topUserImages: List<RoundCornerImageView> by lazy {
        arrayListOf(binding.roomMember1, binding.roomMember2, binding.roomMember3)
    }
    override val topRightMoreView: View? get() = binding.roomExitIv
    override val onlineView: View? get() = binding.doroomOnlineUserList
    override val barrageInputView: BarrageInputView get() = binding.doroomBottomChat
    override val prohibitChatTipView: View? get() = binding.doroomProhibitChatTip
    override val micStatusView: ImageView? get() = binding.roomBottomMic
    override val giftView: View? get() = binding.roomBottomGift
    override val micLeaveView: View? get() = binding.roomBottomDownMic
    override val applyBossSeatView: View? get() = binding.roomBottomUpMic
    override val cancelApplyBossSeatView: View? get() = binding.roomBottomCancelUpMic
    override val applyMicNumberView: TextView? get() = binding.applyMicNumber
    override val rankView: View? get() = binding.roomPhb

    // This returns null until initRoomInfo assigns mRoomInfo, so early callers get no info instead
    // of an exception.
    override val roomInfo: RoomInfoResponse? get() = if (::mRoomInfo.isInitialized) mRoomInfo else null
    // Unlike roomInfo, this reads mRoomInfo directly and throws
    // UninitializedPropertyAccessException if initRoomInfo has not run.
    override val roomType: Int get() = mRoomInfo.roomType
    override val roomName: String get() = roomInfo?.roomName ?: ""
    override val announcement: String? get() = roomInfo?.announcement
    override val roomWelcomeMessage: String? get() = roomInfo?.welcomeMsg

    private var mSeatViews: HashMap<Int, RoomSeatView>? = null
    // initSeatView assigns mSeatViews before it can return normally, so the non-null assertion
    // holds after the first call.
    override val seatViews: HashMap<Int, RoomSeatView> get() {
        if (mSeatViews == null) {
            initSeatView()
        }
        return mSeatViews!!
    }

    override fun initViewBinding(): ActivityRoomBinding {
        return ActivityRoomBinding.inflate(layoutInflater)
    }

    override fun initRoomInfo() {
        // The typed overload exists only from API 33, so older releases use the deprecated untyped
        // one. Either way, a missing extra fails here at once.
        @Suppress("DEPRECATION")
        mRoomInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(KEY_ROOM_INFO, RoomInfoResponse::class.java)!!
        } else {
            intent.getParcelableExtra(KEY_ROOM_INFO)!!
        }
    }

    override fun initSeatView() {
        // This guard keeps the seats from being built and set up twice, whether the call comes
        // from the seatViews getter or directly.
        if (mSeatViews != null) return
        with(binding) {
            // Keys 0 to 7 are the eight regular seats, 8 is the boss seat and 9 is the host seat.
            // Each view receives its key as its seat index.
            mSeatViews = hashMapOf(
                0 to roomSeat1,
                1 to roomSeat2,
                2 to roomSeat3,
                3 to roomSeat4,
                4 to roomSeat5,
                5 to roomSeat6,
                6 to roomSeat7,
                7 to roomSeat8,
                8 to roomSeatBoss,
                9 to roomSeatHost
            )
            // roomType is read once here, which is why room info must already be loaded.
            val roomType = roomType
            mSeatViews?.forEach {
                it.value.setSeatBasicInfo(it.key, this@RoomActivity.roomId, roomType)
            }
            // In room type 2 the boss seat is hidden, but it stays in the map and still gets its
            // basic info.
            if (roomType == 2) {
                roomSeatBoss.visibility = View.GONE
            }
        }
    }

    override fun onOnSeatStateChange(onSeat: Boolean) {
        binding.run {
            // The mic and leave buttons show only while on a seat, and the apply-for-mic group
            // shows only while off one.
            roomBottomMic.visibility = if (onSeat) View.VISIBLE else View.GONE
            roomBottomDownMic.visibility = if (onSeat) View.VISIBLE else View.GONE
            roomBottomMicApplyCl.visibility = if (onSeat) View.GONE else View.VISIBLE
        }
    }

    override fun onPause() {
        super.onPause()
        // Exit is logged on pause and entry on resume, each tagged with the room id, so every
        // visible stretch of the screen counts as one visit.
        EventTracker.pageExit(EventPage.VOICEROOM,
            mapOf("voiceroom_id" to roomId)
        )
    }

    override fun onResume() {
        super.onResume()
        EventTracker.pageEnter(EventPage.VOICEROOM,
            mapOf("voiceroom_id" to roomId)
        )
    }

    override fun roomMemberChanged(memberCount: String) {
        binding.roomMemberNum.text = memberCount
    }

    override fun setSeatProhibitChatState() {
        // This uses the backing field, so it does nothing before the seats are built and does not
        // create them.
        mSeatViews?.values?.forEach { it.setIsProhibitChat(isProhibitChat) }
    }

    override fun showRoomMinFloatView() {
        // No floating room is shown while room info is still unloaded.
        roomInfo?.let {
            RoomManager.showFloatingRoom(
                roomId,
                rtcRoomId,
                it.roomAvatar,
                it
            )
        }
    }

    companion object {
        private const val TAG = "RoomActivity"
        private const val KEY_ROOM_ID = "room_id"
        private const val KEY_ROOM_INFO = "key_room_info"
        private const val KEY_ROOM_RTC_ID = "room_rtc_id"
        private const val KEY_IS_RE_ENTER = "is_re_enter"

        /**
         * The bundle keys must match the ones read by the getters and by initRoomInfo.
         */
        fun launch(context: Activity, roomId: String, roomRtcId: String, roomInfo: RoomInfoResponse, isReEnter: Boolean = false) {
            context.startActivityFromActivity(RoomActivity::class.java, Bundle().apply {
                putString(KEY_ROOM_ID, roomId)
                putString(KEY_ROOM_RTC_ID, roomRtcId)
                putBoolean(KEY_IS_RE_ENTER, isReEnter)
                putParcelable(KEY_ROOM_INFO, roomInfo)
            })
        }
    }
}
