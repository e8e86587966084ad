/*
 * Runs the dispatch-order voice room screen, with the room's status, seats, order info, chat and
 * gifts. The room info comes in through intent extras from start. After that the screen is driven
 * from three sources: LiveData from DoRoomViewModel, TUIRoomEngine observer callbacks filtered by
 * mRoomId, and EventBus events. Seat lists map positions 0–7 to the seat views in mSeatViews,
 * position 8 to seatBoss and position 9 to seatHost. This also sets isHost, isOnSeat and isBoss.
 * refreshDoRoomStatus reads isHost and mDoRoomStatus to choose which action buttons to show. Each
 * seat update re-runs it, so role changes and status changes both refresh the buttons. A coroutine
 * in orderTimeOutJob counts down the order deadline and ends the service when the deadline passes.
 */
package pw.z.imchat.ui

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ConvertUtils
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomEngine
import com.tencent.cloud.tuikit.engine.room.TUIRoomObserver
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.qcloud.tuikit.timcommon.component.RoundCornerImageView
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.ThreadMode
import pw.z.baselibrary.bean.BusEvent
import pw.z.baselibrary.bean.BusEventType
import pw.z.baselibrary.ui.BaseActivity
import pw.crash.baselibrary.util.ImageLoader
import pw.crash.baselibrary.util.isDebugMode
import pw.crash.baselibrary.util.startActivityFromContext
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.crash.baselibrary.util.dispatchShare
import pw.crash.baselibrary.util.showNoCancelConfirmDialog
import pw.z.baselibrary.util.track.EventClick
import pw.z.baselibrary.util.track.EventPage
import pw.z.common.feature.gift.bean.GiftCoinType
import pw.imchat.Resources2
import pw.imchat.TimNoticeHelper
import pw.z.imchat.adapter.DoRoomMessageAdapter
import pw.z.imchat.adapter.DoRoomOrderInfoAdapter
import pw.z.imchat.bean.DoRoomInfo
import pw.z.imchat.bean.DoRoomMessage
import pw.z.imchat.bean.DoRoomMessageType
import pw.z.imchat.bean.DoRoomOrderItem
import pw.z.imchat.bean.DoRoomState
import pw.z.imchat.bean.DoWelcomeMsgInfo
import pw.z.imchat.bean.RoomGiftMessageData
import pw.z.imchat.bean.response.ChannelRoomItem
import pw.z.imchat.databinding.ActivityDispatchOrderRoomBinding
import pw.z.imchat.ui.dialog.BossMicQueueDialog
import pw.z.imchat.ui.dialog.DoRoomInfoDialog
import pw.z.imchat.ui.dialog.MicDownPlaymateListDialog
import pw.z.imchat.ui.dialog.RoomAnnouncementDialog
import pw.z.imchat.ui.dialog.RoomBottomMoreDialog
import pw.z.imchat.ui.dialog.RoomGiftDialog
import pw.z.imchat.ui.dialog.RoomOnlineUserListDialog
import pw.z.imchat.ui.dialog.RoomOrderDistributeDialog
import pw.z.imchat.ui.dialog.RoomTopMoreDialog
import pw.z.imchat.util.DoRoomManager
import pw.z.imchat.util.RoomManager
import pw.z.imchat.util.SvgaQueuePlayer
import pw.z.imchat.view.DoRoomSeatView
import pw.z.imchat.vm.DoRoomViewModel
import app.config.ResourceIds
import app.device.EventTracker

/**
 * Hosts the room UI on a BaseActivity with view binding. BaseActivity calls main to set things up.
 */
class DispatchOrderRoomActivity : BaseActivity<ActivityDispatchOrderRoomBinding>() {

    companion object {

        private const val TAG = "DispatchOrderRoomActivity"

        /**
         * Intent extra keys written by start. They are read back by enterId, mRoomId and
         * initRoomInfo.
         */
        private const val KEY_ID = "_id"
        private const val KEY_ROOM_ID = "room_id"
        private const val KEY_ROOM_INFO = "room_info"
        private const val KEY_IS_RE_ENTER = "is_re_enter"

        /**
         * Opens the room screen. roomInfo must be supplied, because initRoomInfo unwraps it with
         * !!. Pass isReEnter = true to make initViewModel also reload the room info by id.
         */
        fun start(context: Activity, id: String, roomId: String, roomInfo: DoRoomInfo, isReEnter: Boolean = false) {
            val bundle = Bundle().apply {
                putString(KEY_ID, id)
                putString(KEY_ROOM_ID, roomId)
                putBoolean(KEY_IS_RE_ENTER, isReEnter)
                putParcelable(KEY_ROOM_INFO, roomInfo)
            }
            context.startActivityFromContext(DispatchOrderRoomActivity::class.java, bundle)
        }
    }

    /**
     * Created on first access. The first access happens in initViewModel, which registers the
     * observers.
     */
    private val mDoRoomViewModel by lazy {
        getViewModel(DoRoomViewModel::class.java)
    }

    /**
     * The id passed to the view-model actions (startAudition, endOfService, micLeave,
     * micApplyOrder, getRoomInfo) and to the seat views. It is an empty string when the extra is
     * missing.
     */
    private val enterId: String by lazy {
        intent.getStringExtra(KEY_ID) ?: ""
    }

    /**
     * The engine room id. Observer callbacks compare their roomId with it and ignore other rooms.
     * It is also passed to getRTCRoomInfo and to the folded-room view.
     */
    private val mRoomId: String by lazy {
        intent.getStringExtra(KEY_ROOM_ID) ?: ""
    }

    /**
     * Assigned in initRoomInfo, which must run before initView reads it. The roomInfo LiveData
     * replaces the whole object later, and EVENT_UPDATE_ROOM changes single fields in place.
     */
    private lateinit var mRoomInfo: DoRoomInfo

    /**
     * The chat list adapter. Its first entry is the health reminder added in initView, before any
     * other message.
     */
    val msgAdapter = DoRoomMessageAdapter()

    private var isReEnter = false

    /**
     * Maps seat position to seat view for positions 0–7 only. The boss and host seats at positions
     * 8 and 9 are separate binding views.
     */
    private val mSeatViews = HashMap<Int, DoRoomSeatView>()

    /**
     * The three top-user avatar views. Their order in this list is the rank index used for both
     * data lookup and border color.
     */
    private val topUserIvs = mutableListOf<RoundCornerImageView>()

    private val mOrderInfoAdapter = DoRoomOrderInfoAdapter()

    /**
     * The running countdown, if any. It is cancelled before a new deadline starts, in onDestroy,
     * and when the status becomes Free, Connect or TestAudio. It is not cancelled for Publishing.
     */
    private var orderTimeOutJob: Job? = null

    /**
     * True while the last chat item is visible. In that case new messages auto-scroll. When false,
     * they show the new-message tip instead.
     */
    private var needScrollToNewMessage: Boolean = true

    /**
     * The online count from the server or engine. The label shows one less than this, never below
     * zero. For example, 6 shows 5 and 0 shows 0.
     */
    private var roomMemberCount = 0

    /**
     * Maps seat position to the userId on that seat, or "" for an empty seat. It is filled by
     * updateStateList and handed to the online user list dialog.
     */
    private val seatInfoMap = HashMap<Int, String>()

    /**
     * True when the logged-in user sits at seat position 9. It is set in updateStateList and
     * controls the host-only buttons in refreshDoRoomStatus.
     */
    var isHost = false
    private var isBoss = false

    /** 是否上麦 */
    private var isOnSeat = false
    private var isPlayMate = false
    /**
     * Set just before finish when the room is folded up. onDestroy then skips
     * DoRoomManager.exitCurrentRoom, so the room stays joined.
     */
    private var isFoldUp = false
    /**
     * Blocks micApplyOrder while true. It is set by the liveIsProhibitChat LiveData and by the
     * engine's send-message-disable callback for the current user.
     */
    private var isProhibitChat = false

    /**
     * The last status code applied. updateStateList re-applies it after each seat change, so the
     * buttons follow changes to isHost.
     */
    var mDoRoomStatus = 0

    /**
     * Created on first access, bound to the giftAnimSvga view.
     */
    val mSVGAPlayer: SvgaQueuePlayer by lazy {
        SvgaQueuePlayer(this, binding.giftAnimSvga)
    }

    override fun initViewBinding() = ActivityDispatchOrderRoomBinding.inflate(layoutInflater)

    override fun statusBarIsDarkFont() = false

    /**
     * Because getTopView returns binding.topView, the status bar is made transparent and padded
     * through that view. It falls back to a colored bar with fitsSystemWindows only when
     * statusBarView returns null.
     */
    override fun initImmersionBar() {
        ImmersionBar.with(this, false).apply {
            val topView = getTopView()
            if (topView != null) {
                transparentStatusBar()
                if (statusBarView(topView) == null) {
                    statusBarColor(getImmersionBarColor())
                    fitsSystemWindows(true)
                }
            } else {
                statusBarColor(getImmersionBarColor())
                fitsSystemWindows(true)
            }
            fullScreen(false)
            statusBarDarkFont(statusBarIsDarkFont())
            navigationBarColor(ResourceIds.Color2.white)
            navigationBarDarkIcon(true)
            keyboardEnable(true, 48)
            init()
        }
    }

    override fun getTopView(): View? {
        return binding.topView
    }

    /**
     * Order matters here. initRoomInfo must fill the lateinit mRoomInfo before initView reads it.
     * initViewModel registers the LiveData observers before initRoom adds the engine observer and
     * requests the seat list. intoRoom is paired with outRoom in onDestroy.
     */
    override fun main(savedInstanceState: Bundle?) {
        org.greenrobot.eventbus.EventBus.getDefault().register(this)
        initRoomInfo()
        initView()
        initViewModel()
        initRoom()
        setBackEvent()
        TimNoticeHelper.intoRoom()
    }

    /**
     * Removes the engine observer so that later callbacks no longer touch this screen's views. The
     * room is left unless it was folded up, in which case DoRoomManager keeps it.
     */
    override fun onDestroy() {
        super.onDestroy()
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this)
        orderTimeOutJob?.cancel()
        lifecycleScope.cancel()
        TUIRoomEngine.sharedInstance().removeObserver(mTUIRoomObserver)
        if (!isFoldUp) {
            DoRoomManager.exitCurrentRoom()
        }
        TimNoticeHelper.outRoom()
    }

    /**
     * On API 33 and up, uses the typed getParcelableExtra, and the deprecated form below that. The
     * !! throws if the activity was opened without a DoRoomInfo extra.
     */
    private fun initRoomInfo() {
        mRoomInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(KEY_ROOM_INFO, DoRoomInfo::class.java)!!
        } else {
            intent.getParcelableExtra<DoRoomInfo>(KEY_ROOM_INFO)!!
        }
        isReEnter = intent.getBooleanExtra(KEY_IS_RE_ENTER, false)
    }

    private fun initView() {
        binding.apply {
            initSeat()
            initTopUserList()

            seatHost.setRoomId(enterId)
            doroomBottomChat.c(mRoomId)
            val roomInfo = mRoomInfo
            ImageLoader.showUrlWithThumbnail(
                this@DispatchOrderRoomActivity,
                roomInfo.roomAvatar,
                roomIcon,
                ResourceIds.Drawable2.ic_room_default_circle
            )
            roomName.text = roomInfo.roomName
            roomId.text = "ID: ${roomInfo.roomNo}"
            // A null onlineMemberCount counts as 0. The label uses the same minus-one display as
            // the observer callbacks.
            roomMemberCount = roomInfo.onlineMemberCount?.toInt() ?: 0
            roomMemberNum.text = (roomMemberCount - 1).coerceAtLeast(0).toString()

            postInfoRv.adapter = mOrderInfoAdapter

            // The two order buttons here open the same distribute dialog. They differ only in the
            // click event they track.
            placeAnOrder.setThrottledClickListener {
                EventTracker.trackClick(EventPage.RECEPTION_HALL_USER, EventClick.PUBLISH_ORDER_CLICK)
                placeAnOrder()
            }

            doroomProhibitChatTip.setOnClickListener {

            }

            placeAnOrderRepublish.setThrottledClickListener {
                EventTracker.trackClick(EventPage.RECEPTION_HALL_USER, EventClick.REPUBLISH_ORDER_CLICK)
                placeAnOrder()
            }

            startAuditioning.setThrottledClickListener {
                EventTracker.trackClick(EventPage.RECEPTION_HALL_USER, EventClick.START_MIC_CHECK_CLICK)
                mDoRoomViewModel.startAudition(enterId)
            }

            // Goes through micApplyOrder, so a banned user gets a toast instead of a request.
            orderingOnTheMic.setThrottledClickListener { micApplyOrder() }

            endOfService.setThrottledClickListener {
                EventTracker.trackClick(EventPage.RECEPTION_HALL_USER, EventClick.CONCLUDE_SERVICE_CLICK)
                mDoRoomViewModel.endOfService(enterId)
            }

            doroomBottomDownMic.setThrottledClickListener {
                EventTracker.trackClick(EventPage.RECEPTION_HALL_USER, EventClick.GETOFF_MIC_CLICK)
                mDoRoomViewModel.micLeave(enterId)
            }

            doroomBottomPlaceAnOlder.setThrottledClickListener {
                EventTracker.trackClick(EventPage.RECEPTION_HALL_USER, EventClick.GETON_MIC_ORDER_CLICK)
                micApplyOrder()
            }

            // Opens the top-more popup, which is where folding up, sharing and closing happen.
            // Back presses are consumed by setBackEvent, so this is the normal way out.
            roomExitIv.setThrottledClickListener {
                showTopMoreDialog()
            }

            doroomBottomMic.setThrottledClickListener { changeMicState() }

            doroomBossMicQueue.setThrottledClickListener {
                EventTracker.trackClick(EventPage.RECEPTION_HALL_USER, EventClick.MIC_QUEUE_LIST_CLICK)
                BossMicQueueDialog.newInstance(
                    mRoomInfo.id
                ).show(supportFragmentManager, "BossMicQueueDialog")
            }

            doroomBottomMore.setThrottledClickListener {
                RoomBottomMoreDialog.newInstance(mRoomInfo.channelId, mRoomInfo.id, mRoomInfo.roomName)
                    .show(supportFragmentManager, "RoomBottomMoreDialog")
            }

            doroomWaitingPalymentNumber.setThrottledClickListener {
                EventTracker.trackClick(EventPage.RECEPTION_HALL_USER, EventClick.ACCOMPANY_UNDER_MIC_CLICK)
                MicDownPlaymateListDialog.newInstance(mRoomInfo.id).show(supportFragmentManager, "MicDownPlaymateListDialog")
            }

            doroomGg.setThrottledClickListener {
                showAnnouncement()
            }

            doroomOnlineUserList.setThrottledClickListener {
                // Passes the current position-to-userId map built by updateStateList.
                RoomOnlineUserListDialog.newInstance("from_dispatch_hall", seatInfoMap)
                    .show(supportFragmentManager, "RoomOnlineMemberListDialog")
            }

            doroomBottomGift.setThrottledClickListener {
                showRoomGiftDialog()
            }

            doroomChatMsgRv.adapter = msgAdapter
            DividerItemDecoration(this@DispatchOrderRoomActivity, DividerItemDecoration.VERTICAL).apply {
                setDrawable(ResourceUtils.getDrawable(Resources2.Drawable2.doroom_msg_list_divider))
                doroomChatMsgRv.addItemDecoration(this)
            }

            // Adds a health reminder with an empty body as the first chat item, before any room
            // message arrives.
            msgAdapter.addNewMessage(
                DoRoomMessage(
                    messageType = DoRoomMessageType.HEALTH_REMINDER_MESSAGE,
                    body = ""
                ))

            // Tracks whether the user is at the bottom of the chat. For example, with 20 items and
            // item 19 visible, the flag becomes true and the tip hides. With item 15 last visible,
            // the flag is false, so updateMsgListTip shows the tip rather than jumping.
            doroomChatMsgRv.addOnScrollListener(object: RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val lastItemPosition = layoutManager.itemCount - 1
                    val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                    needScrollToNewMessage = (lastVisibleItemPosition == lastItemPosition).apply {
                        if (this) {
                            doroomHasNewMsgTip.visibility = View.GONE
                        }
                    }

                }
            })

            // Jumps to the newest message. The scroll listener then sees the last item visible and
            // hides the tip.
            doroomHasNewMsgTip.setThrottledClickListener {
                doroomChatMsgRv.scrollToPosition(msgAdapter.itemCount - 1)
            }
        }
    }

    /**
     * Receives TUIRoomEngine callbacks from initRoom until removed in onDestroy or
     * onRoomDismissed. Room-scoped callbacks are ignored unless their roomId equals mRoomId.
     */
    private val mTUIRoomObserver = object : TUIRoomObserver() {

        override fun onRoomUserCountChanged(roomId: String?, userCount: Int) {
            super.onRoomUserCountChanged(roomId, userCount)
            if (!TextUtils.equals(roomId, mRoomId)) return
            roomMemberCount = userCount
            binding.roomMemberNum.text = (roomMemberCount - 1).coerceAtLeast(0).toString()
            // Passes true when fewer than 10 users are in the room. For example, 9 users passes
            // true and 10 passes false.
            mDoRoomViewModel.getTopUserList(userCount < 10)
        }

        // Only reacts when the change concerns the logged-in user. refreshProhibitChatState then
        // shows the ban or unban toast and updates the seat views.
        override fun onSendMessageForUserDisableChanged(roomId: String?, userId: String?, isDisable: Boolean) {
            super.onSendMessageForUserDisableChanged(roomId, userId, isDisable)
            if (TextUtils.equals(roomId, mRoomId)) {
                if (TextUtils.equals(userId, V2TIMManager.getInstance().loginUser)) {
                    isProhibitChat = isDisable
                    refreshProhibitChatState()
                }
            }
        }

        override fun onKickedOutOfRoom(
            kickedRoomId: String?,
            reason: TUIRoomDefine.KickedOutOfRoomReason?,
            message: String?
        ) {
            super.onKickedOutOfRoom(kickedRoomId, reason, message)
            // finish here also posts EVENT_CLOSE_ROOM. onDestroy leaves the room afterwards,
            // because isFoldUp is still false.
            if (TextUtils.equals(kickedRoomId, mRoomId)) {
                ToastUtils.showShort(StringUtils.getString(Resources2.String.doroom_kicked_out_of_room))
                finish()
            }
        }

        override fun onRoomDismissed(roomId: String?, reason: TUIRoomDefine.RoomDismissedReason?) {
            super.onRoomDismissed(roomId, reason)
            // Turns the mic off, leaves through RoomManager and removes this observer so no
            // further callbacks arrive. It then shows a dialog without cancel, which finishes on
            // confirm. runCatching swallows any exception, and in that case the remaining steps
            // are skipped.
            if (TextUtils.equals(roomId, mRoomId)) {
                runCatching {
                    closeMic()
                    RoomManager.exitCurrentRoom()
                    TUIRoomEngine.sharedInstance().removeObserver(this)
                    val title = StringUtils.getString(Resources2.String.room_live_end_title)
                    val tip = StringUtils.getString(Resources2.String.room_live_end_tip)
                    showNoCancelConfirmDialog(title, tip) {
                        finish()
                    }
                }
            }
        }

        override fun onUserAudioStateChanged(
            userId: String?,
            hasAudio: Boolean,
            reason: TUIRoomDefine.ChangeReason?
        ) {
            super.onUserAudioStateChanged(userId, hasAudio, reason)

            // isMicOn follows only this callback for the logged-in user, so the mic toggle
            // reflects the state reported by the engine.
            if (TextUtils.equals(userId, V2TIMManager.getInstance().loginUser)) {
                isMicOn = hasAudio
                binding.doroomBottomMic.setImageResource(if (hasAudio) {
                    Resources2.Drawable2.ic_doroom_mic
                } else {
                    Resources2.Drawable2.ic_doroom_mic_close
                })
            }

            // Every regular seat view gets the change. A null userId is passed as "", and each
            // seat view decides for itself whether the change applies to it.
            mSeatViews.forEach {
                it.value.updateSeatStyle(hasAudio, userId ?: "")
            }
        }

        override fun onUserVoiceVolumeChanged(volumeMap: MutableMap<String, Int>?) {
            super.onUserVoiceVolumeChanged(volumeMap)

            // Only the boss and host seat views receive volume updates. A null map is ignored.
            volumeMap?.let {
                binding.seatBoss.setUserVoiceVolume(it)
                binding.seatHost.setUserVoiceVolume(it)
            }
        }

        override fun onSeatListChanged(
            seatList: MutableList<TUIRoomDefine.SeatInfo?>?,
            seatedList: MutableList<TUIRoomDefine.SeatInfo?>?,
            leftList: MutableList<TUIRoomDefine.SeatInfo?>?
        ) {
            super.onSeatListChanged(seatList, seatedList, leftList)

            // The full list refreshes the mic button and the seats first. Then the local mic is
            // closed if the user left a seat, or opened if they sat down, so taking a seat turns
            // the mic on automatically.
            updateMicState(seatList)
            updateStateList(seatList)

            leftList?.forEach {
                if (TextUtils.equals(it?.userId, V2TIMManager.getInstance().loginUser)) {
                    closeMic()
                }
            }

            seatedList?.forEach {
                if (TextUtils.equals(it?.userId, V2TIMManager.getInstance().loginUser)) {
                    openMic()
                }
            }
        }

        override fun onRequestReceived(request: TUIRoomDefine.Request?) {

            super.onRequestReceived(request)
        }

        override fun onRoomMetadataChanged(key: String?, value: String?) {
            super.onRoomMetadataChanged(key, value)

            // roomStatus is parsed as an Int, and a non-numeric value becomes 0. orderData is
            // passed as a raw string. The parsed results come back through the roomStatus and
            // doRoomOrderData LiveData.
            when (key) {
                "roomStatus" -> value?.let { mDoRoomViewModel.parseDoRoomStatus(it.toIntOrNull() ?: 0) }
                "orderData" -> value?.let { mDoRoomViewModel.parseOrderData(it) }
            }
        }

        override fun onReceiveTextMessage(message: TUIRoomDefine.RoomTextMessage?) {
            super.onReceiveTextMessage(message)

            message?.let {
                msgAdapter.addNewMessage(
                    DoRoomMessage(
                        messageType = DoRoomMessageType.NORMAL_TEXT_MESSAGE,
                        body = it
                    )
                )
                updateMsgListTip()
            }
        }

        override fun onReceiveCustomMessage(message: TUIRoomDefine.RoomCustomMessage?) {
            super.onReceiveCustomMessage(message)

            message?.let {
                // Only messages with the GIFT_ROOM businessId are parsed as gift data via Gson. A
                // parse or display failure is swallowed by runCatching.
                if (TextUtils.equals("GIFT_ROOM", it.businessId)) {
                    runCatching {
                        val giftMessage = GsonUtils.fromJson(it.data, RoomGiftMessageData::class.java)
                        //播放礼物特效并展示礼物消息
                        showGiftMessage(this@DispatchOrderRoomActivity, giftMessage, it)
                    }
                }

                // Runs for every custom message, whether or not it was a gift.
                updateMsgListTip()
            }
        }

        override fun onRemoteUserEnterRoom(roomId: String?, userInfo: TUIRoomDefine.UserInfo?) {
            super.onRemoteUserEnterRoom(roomId, userInfo)

            // Announces a join only for other users in this room, never for the logged-in user's
            // own entry.
            if (TextUtils.equals(roomId, mRoomId) &&
                userInfo != null &&
                !TextUtils.equals(userInfo.userId, V2TIMManager.getInstance().loginUser)
            ) {
                msgAdapter.addNewMessage(DoRoomMessage(DoRoomMessageType.NEW_MEMBER_MESSAGE, userInfo))
                updateMsgListTip()
            }
        }

        override fun onRemoteUserLeaveRoom(roomId: String?, userInfo: TUIRoomDefine.UserInfo?) {
            super.onRemoteUserLeaveRoom(roomId, userInfo)
        }
    }

    /**
     * Auto-scrolls to the last index (itemCount - 1) when the reader is already at the bottom.
     * Otherwise it leaves the position alone and shows the new-message tip.
     */
    private fun updateMsgListTip() {
        if (needScrollToNewMessage) {
            binding.doroomChatMsgRv.scrollToPosition(msgAdapter.itemCount - 1)
            binding.doroomHasNewMsgTip.visibility = View.GONE
        } else {
            binding.doroomHasNewMsgTip.visibility = View.VISIBLE
        }
    }

    /**
     * The list order sets the rank each avatar displays, from 0 to 2.
     */
    private fun initTopUserList() {
        binding.apply {
            topUserIvs.add(roomMember1)
            topUserIvs.add(roomMember2)
            topUserIvs.add(roomMember3)
        }
    }

    /**
     * Registers the eight regular seat views under positions 0–7 and tells each view its own
     * position.
     */
    private fun initSeat() {
        binding.apply {
            mSeatViews[0] = seat0
            mSeatViews[1] = seat1
            mSeatViews[2] = seat2
            mSeatViews[3] = seat3
            mSeatViews[4] = seat4
            mSeatViews[5] = seat5
            mSeatViews[6] = seat6
            mSeatViews[7] = seat7
        }

        mSeatViews.keys.forEach {
            mSeatViews[it]?.setSeatIndex(it)
        }
    }

    /**
     * The observer is added before the seat list is requested. The seatsInfo LiveData observer is
     * already registered by initViewModel, so the first list is handled.
     */
    private fun initRoom() {
        TUIRoomEngine.sharedInstance().addObserver(mTUIRoomObserver)
        mDoRoomViewModel.getSeatList()
    }

    private fun initViewModel() {
        mDoRoomViewModel.apply {
            // Starts a countdown only for a deadline still in the future, and cancels any running
            // one first so that two loops never write the label. For example, a deadline 60 s
            // ahead starts the loop, while a past deadline is ignored.
            doRoomOrderTimeOutTime.observe(this@DispatchOrderRoomActivity) {
                if (System.currentTimeMillis() < it) {
                    orderTimeOutJob?.cancel()
                    startTimeOutJob(it)
                }
            }

            roomStatus.observe(this@DispatchOrderRoomActivity) {
                refreshDoRoomStatus(it)
            }

            doRoomOrderData.observe(this@DispatchOrderRoomActivity) {
                refreshOrderData(it)
            }

            // The play-mate flag is pushed to seat views 0–7 only.
            userIsPlayMate.observe(this@DispatchOrderRoomActivity) {
                isPlayMate = it
                mSeatViews.forEach { seatView ->
                    seatView.value.setIsPlayMate(isPlayMate)
                }
            }

            rtcRoomInfo.observe(this@DispatchOrderRoomActivity) {
                // Posts a welcome message only when the room has a non-blank welcomeMsg. The owner
                // fields come from the RTC info, while the room name and message come from
                // mRoomInfo.
                if (mRoomInfo.welcomeMsg?.isNotBlank() == true) {
                    msgAdapter.addNewMessage(DoRoomMessage(
                        messageType = DoRoomMessageType.WELCOME_MESSAGE,
                        body = DoWelcomeMsgInfo(
                            ownerId = it.ownerId,
                            ownerName = it.ownerName,
                            ownerAvatarUrl = it.ownerAvatarUrl,
                            roomName = mRoomInfo.roomName,
                            welcomeMsg = mRoomInfo.welcomeMsg
                        )
                    ))
                }
                updateMsgListTip()
            }

            // Initial and requested seat lists take the same path as onSeatListChanged.
            seatsInfo.observe(this@DispatchOrderRoomActivity) {
                updateMicState(it)
                updateStateList(it)
            }

            // Shows up to three avatars, each with its rank's border color. For example, with 2
            // users the first two show and the third is hidden. Users beyond three are not shown.
            topUsers.observe(this@DispatchOrderRoomActivity) {
                var index = 0
                topUserIvs.forEach { imageView ->
                    if (index < it.size) {
                        ImageLoader.showUrlWithBorder(
                            this@DispatchOrderRoomActivity,
                            it[index].avatarUrl,
                            imageView,
                            width = ConvertUtils.dp2px(1f),
                            color = getAvatarBorderColor(index))
                        imageView.visibility = View.VISIBLE
                    } else {
                        imageView.visibility = View.GONE
                    }
                    index++
                }
            }

            // The UI refresh runs only when the user is banned, so an initial false value produces
            // no unban toast.
            liveIsProhibitChat.observe(this@DispatchOrderRoomActivity) {
                isProhibitChat = it
                if (isProhibitChat) {
                    refreshProhibitChatState()
                }
            }

            // Replaces the cached room info and refreshes the member count label. The name and
            // avatar views are not updated here.
            roomInfo.observe(this@DispatchOrderRoomActivity) {
                mRoomInfo = it
                roomMemberCount = mRoomInfo.onlineMemberCount?.toInt() ?: 0
                binding.roomMemberNum.text = (roomMemberCount - 1).coerceAtLeast(0).toString()
            }

            // These requests are sent only after every observer above is registered, so their
            // results are not missed.
            getRTCRoomInfo(mRoomId)
            getRTCRoomMetadata()
            checkIsPlaymate()
            checkIsProhibitChat()
            getTopUserList(true)
            if (isReEnter) {
                getRoomInfo(enterId)
            }
        }
    }

    /**
     * Ranks 0, 1 and 2 get fixed border colors. Any other rank gets white.
     */
    private fun getAvatarBorderColor(rank: Int): Int {
        if (rank in 0..2) {
            return when (rank) {
                0 -> { Color.parseColor("#F0D15A") }
                1 -> { Color.parseColor("#6AC8F8") }
                2 -> { Color.parseColor("#E5A97D") }
                else -> { Color.WHITE }
            }
        }

        return Color.WHITE
    }

    private fun showTopMoreDialog() {
        RoomTopMoreDialog.newInstance(this).apply {
            setTopMoreActions(object : RoomTopMoreDialog.TopMoreActions {
                // Sets isFoldUp before finish, so onDestroy keeps the room joined while
                // DoRoomManager shows the folded view.
                override fun onFoldUp() {
                    isFoldUp = true
                    DoRoomManager.showFoldUpRoom(enterId, mRoomId, mRoomInfo.roomAvatar, mRoomInfo)
                    finish()
                }

                override fun onShare() {
                    dispatchShare(mRoomInfo.roomName, mRoomInfo.welcomeMsg ?: "")
                }

                override fun onClose() {
                    finish()
                }
            })
        }.let {
            // Shows the popup anchored to the top bar.
            XPopup.Builder(this)
                .atView(binding.topView)
                .asCustom(it)
                .show()
        }
    }

    /**
     * A banned user gets a toast and no request is sent.
     */
    private fun micApplyOrder() {
        if (isProhibitChat) {
            ToastUtils.showShort(StringUtils.getString(Resources2.String.doroom_been_banned))
            return
        }
        mDoRoomViewModel.micApplyOrder(enterId)
    }

    private var isMicOn = false

    private fun changeMicState() {
        if (isMicOn) {
            closeMic()
        } else {
            openMic()
        }
    }

    /**
     * Mutes local audio and then closes the microphone. The mic icon itself is updated later by
     * onUserAudioStateChanged.
     */
    private fun closeMic() {
        TUIRoomEngine.sharedInstance().apply {
            muteLocalAudio()
            closeLocalMicrophone()
        }
    }

    /**
     * Local audio is unmuted only after the microphone opens successfully.
     */
    private fun openMic() {
        val engine = TUIRoomEngine.sharedInstance()
        engine.openLocalMicrophone(TUIRoomDefine.AudioQuality.DEFAULT, object : TUIRoomDefine.ActionCallback {
            override fun onSuccess() {
                engine.unmuteLocalAudio(null)
            }

            override fun onError(error: TUICommonDefine.Error?, message: String?) {
            }
        })
    }

    private fun placeAnOrder() {
        RoomOrderDistributeDialog.newInstance(mRoomInfo.id).show(supportFragmentManager, "OrderDistributeDialog")
    }

    /**
     * Shows or hides the ban tip with a matching toast. It then pushes the same flag to every seat
     * view, including boss and host.
     */
    private fun refreshProhibitChatState() {
        if (isProhibitChat) {
            binding.doroomProhibitChatTip.visibility = View.VISIBLE
            ToastUtils.showShort(StringUtils.getString(Resources2.String.doroom_been_banned))
        } else {
            binding.doroomProhibitChatTip.visibility = View.GONE
            ToastUtils.showShort(StringUtils.getString(Resources2.String.doroom_been_unbanned))
        }

        setSeatProhibitChatState()
    }

    /**
     * Exceptions from the seat views are swallowed.
     */
    private fun setSeatProhibitChatState() {
        runCatching {
            mSeatViews.forEach {
                it.value.setIsProhibitChat(isProhibitChat)
            }

            binding.seatBoss.setIsProhibitChat(isProhibitChat)
            binding.seatHost.setIsProhibitChat(isProhibitChat)
        }
    }

    /**
     * Hides every action button and clears the title, then shows only what the status and isHost
     * allow. Free shows the on-mic order button to everyone. Connect gives the host end-service
     * and place-order. Publishing shows the order list and gives the host end-service and
     * start-audition. TestAudio shows the list and gives the host end-service and the in-audition
     * marker. Any other code leaves everything hidden.
     */
    fun refreshDoRoomStatus(doRoomStatus: Int) {
        binding.apply {
            mDoRoomStatus = doRoomStatus
            bossSeatStateTitle.text = ""
            orderingOnTheMic.visibility = View.GONE
            endOfService.visibility = View.GONE
            placeAnOrder.visibility = View.GONE
            placeAnOrderRepublish.visibility = View.GONE
            startAuditioning.visibility = View.GONE
            duringTheAudition.visibility = View.GONE
            postInfoRv.visibility = View.GONE

            if (doRoomStatus == DoRoomState.Free.code) {
                orderTimeOutJob?.cancel()
                stageView.setImageResource(Resources2.Drawable2.ic_doroom_stage)
                bossSeatStateTitle.text = "寻找你的专属搭子"
                orderingOnTheMic.text = "上麦点单" // the countdown's "等待试音" is over once the room is free
                orderingOnTheMic.visibility = View.VISIBLE
            } else if (doRoomStatus == DoRoomState.Connect.code) {
                orderTimeOutJob?.cancel()
                stageView.setImageResource(Resources2.Drawable2.ic_doroom_stage)
                bossSeatStateTitle.text = "沟通中~"
                if (isHost) {
                    endOfService.visibility = View.VISIBLE
                    placeAnOrder.visibility = View.VISIBLE
                }
            } else if (doRoomStatus == DoRoomState.Publishing.code) {
                stageView.setImageResource(Resources2.Drawable2.ic_doroom_stage_post_info)
                bossSeatStateTitle.text = "信息发布中~"
                postInfoRv.visibility = View.VISIBLE
                if (isHost) {
                    endOfService.visibility = View.VISIBLE
                    startAuditioning.visibility = View.VISIBLE
                }
            } else if (doRoomStatus == DoRoomState.TestAudio.code) {
                orderTimeOutJob?.cancel()
                stageView.setImageResource(Resources2.Drawable2.ic_doroom_stage_post_info)
                bossSeatStateTitle.text = "搭子试音中"
                postInfoRv.visibility = View.VISIBLE
                if (isHost) {
                    endOfService.visibility = View.VISIBLE
                    duringTheAudition.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Replaces the order list and scrolls it back to the top.
     */
    fun refreshOrderData(orderData: List<DoRoomOrderItem>) {
        mOrderInfoAdapter.setOrderData(orderData)
        binding.postInfoRv.scrollTo(0, 0)
    }

    /**
     * Updates the on-mic button label about once a second until the deadline. While more than 25 s
     * remain it shows the wait text; after that it shows the whole seconds left. For example, with
     * 20.6 s left, 20600 / 1000 gives 20. Once a delay ends past the deadline, it ends the
     * service, shows the time-off toast, and the loop stops.
     */
    fun startTimeOutJob(timeOut: Long) {
        orderTimeOutJob = lifecycleScope.launch {
            while (System.currentTimeMillis() < timeOut) {
                binding.orderingOnTheMic.text = if (System.currentTimeMillis() < timeOut - 25 * 1000) {
                    getString(pw.imchat.R.string.doroom_wait_audition)
                } else {
                    val second = (timeOut - System.currentTimeMillis()) / 1000
                    "${second}秒关闭"
                }
                delay(1000)

                //超时...
                if (System.currentTimeMillis() >= timeOut) {
                    mDoRoomViewModel.endOfService(enterId)
                    ToastUtils.showShort(getString(pw.imchat.R.string.doroom_time_off))
                }
            }
        }
    }

    /**
     * The mic button is visible only when the logged-in user's id appears on any seat, including
     * the boss and host seats.
     */
    private fun updateMicState(seatList: List<TUIRoomDefine.SeatInfo?>?) {

        isOnSeat = seatList?.find {
            TextUtils.equals(it?.userId, V2TIMManager.getInstance().loginUser)
        } != null

        if (isOnSeat) {
            binding.doroomBottomMic.visibility = View.VISIBLE
        } else {
            binding.doroomBottomMic.visibility = View.GONE
        }
    }

    /**
     * Position in the list decides the target. Positions 0–7 go to the seat views, 8 to seatBoss
     * with isBoss, and 9 to seatHost with isHost. Every position, including any beyond 9, is
     * recorded in seatInfoMap. A null entry at 0–7 leaves that seat view unchanged, while a null
     * at 8 or 9 clears isBoss or isHost.
     */
    fun updateStateList(seatList: List<TUIRoomDefine.SeatInfo?>?) {
        var rank = 0
        isOnSeat = false

        seatList?.forEach {
            if (TextUtils.equals(it?.userId, V2TIMManager.getInstance().loginUser)) {
                isOnSeat = true
            }
        }

        seatList?.forEach {
            val rankIndex = rank
            seatInfoMap[rankIndex] = it?.userId ?: ""
            if (mSeatViews.containsKey(rankIndex)) {
                mSeatViews[rankIndex]?.let { s ->
                    if (it != null) {
                        s.setSeatInfo(it)
                        // Tells each seat whether the current user sits anywhere in the room, not
                        // only on this seat.
                        s.setIsOnTheMic(isOnSeat)
                    }
                }
            } else if (rankIndex == 8) {
                if (it != null) {
                    binding.seatBoss.setSeatInfo(it)
                }
                isBoss = TextUtils.equals(V2TIMManager.getInstance().loginUser, it?.userId.orEmpty())
            } else if (rankIndex == 9) {
                if (it != null) {
                    binding.seatHost.setSeatInfo(it)
                }
                isHost = TextUtils.equals(V2TIMManager.getInstance().loginUser, it?.userId.orEmpty())
            }

            rank++
        }

        // Refreshes the bottom buttons and re-applies the last status, so a user who has just
        // taken seat 9 gets the host buttons at once.
        updateBottomMic()
        refreshDoRoomStatus(mDoRoomStatus)
    }

    /**
     * A seated user gets the leave-mic button. Anyone else gets the on-mic order button.
     */
    private fun updateBottomMic() {
        binding.apply {
            if (isOnSeat) {
                doroomBottomPlaceAnOlder.visibility = View.GONE
                doroomBottomDownMic.visibility = View.VISIBLE
            } else {
                doroomBottomPlaceAnOlder.visibility = View.VISIBLE
                doroomBottomDownMic.visibility = View.GONE
            }
        }
    }

    private fun showAnnouncement() {
        // A null or empty announcement is replaced by a fixed placeholder text.
        RoomAnnouncementDialog.newInstance(if (mRoomInfo.announcement.isNullOrEmpty()) "房间暂时还没有公告" else mRoomInfo.announcement ?: "")
            .show(supportFragmentManager, "RoomAnnouncementDialog")
    }

    private fun showRoomUserInfoDialog(userId: String) {
        // If newInstance returns null, no listener is set. The @-user action opens the chat input
        // and pre-fills the mention, and any failure is swallowed.
        DoRoomInfoDialog.newInstance(supportFragmentManager, userId, enterId, mRoomInfo.channelId)
            ?.doRoomUserInfoActionClickListener = object : DoRoomInfoDialog.ActionClickListener {
                override fun onAtUser(prefixMsg: String) {
                    try {
                        binding.doroomBottomChat.performClick()
                        binding.doroomBottomChat.setPreMessage(prefixMsg)
                    } catch (_: Throwable) { }
                }
            }
    }

    private fun showRoomGiftDialog() {
        RoomGiftDialog.newInstance(mRoomInfo.id, GiftCoinType.DIAMOND)
            .show(supportFragmentManager, "RoomGiftDialog")
    }

    /**
     * Called on the main thread by EventBus for as long as the activity stays registered, from
     * main until onDestroy.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: BusEvent) {
        when (event.type) {
            BusEventType.EVENT_UPDATE_ROOM -> {
                // Ignores events whose data is not a ChannelRoomItem. Null fields become empty
                // strings, then the avatar and name views are refreshed.
                val channelRoomItem = (event.data as? ChannelRoomItem) ?: return
                channelRoomItem.run {
                    if (isDebugMode()) {
                        LogUtils.dTag("DispatchOrderRoomActivity", "event.type = ${event.type}, channelRoomItem = $channelRoomItem")
                    }
                    runCatching {
                        mRoomInfo.roomAvatar = roomAvatar.orEmpty()
                        mRoomInfo.roomName = roomName.orEmpty()
                        mRoomInfo.announcement = announcement.orEmpty()
                        mRoomInfo.welcomeMsg = welcomeMsg.orEmpty()

                        ImageLoader.showUrl(this@DispatchOrderRoomActivity, mRoomInfo.roomAvatar, binding.roomIcon)
                        binding.roomName.text = mRoomInfo.roomName
                    } }
            }

            BusEventType.EVENT_SHOW_ROOM_USER_INFO -> {
                // Opens the user card only when the event data is a String user id.
                val seatContentUserId = event.data ?: return
                if (seatContentUserId is String) {
                    showRoomUserInfoDialog(seatContentUserId)
                }
            }

            else -> { }
        }
    }

    override fun onPause() {
        super.onPause()
        // The screen is kept on only while the activity is resumed. The page-end event pairs with
        // the page-start in onResume.
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        EventTracker.trackPageEnd(EventPage.RECEPTION_HALL_USER)
    }

    override fun onResume() {
        super.onResume()
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        EventTracker.trackPageStart(EventPage.RECEPTION_HALL_USER)
    }

    /**
     * Every finish, whether from close, fold-up, kick or dismissal, also posts EVENT_CLOSE_ROOM
     * with the room's channelId.
     */
    override fun finish() {
        super.finish()
        org.greenrobot.eventbus.EventBus.getDefault().post(
            BusEvent(
                type = BusEventType.EVENT_CLOSE_ROOM,
                data = mRoomInfo.channelId
            )
        )
    }

    /**
     * The enabled callback consumes system back presses without doing anything, so the user leaves
     * through the top-more popup, or the room ends by a kick or dismissal.
     */
    fun setBackEvent() {
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {

            override fun handleOnBackPressed() {
            }
        })
    }

}
