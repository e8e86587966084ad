/*
 * Base screen for a voice chat room. Subclasses supply the views, room ids and room data through
 * abstract members, and this class wires them to BaseRoomViewModel LiveData and to a TUIRoomEngine
 * observer. main() registers EventBus, fills the header, builds the message list, sets click
 * handlers, starts observing and then registers the engine observer. ViewModel results and engine
 * callbacks both write the same mutable state (isOnSeat, isMicOn, isProhibitChat, roomMemberCount,
 * seatInfoMap) and append to one message adapter. onDestroy undoes each registration and leaves
 * the room unless the screen was folded into a float view.
 */
package pw.z.imchat.feature.baseroom

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ResourceUtils
import com.gyf.immersionbar.ImmersionBar
import com.opensource.svgaplayer.SVGAImageView
import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomEngine
import com.tencent.cloud.tuikit.engine.room.TUIRoomObserver
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.qcloud.tuikit.timcommon.component.RoundCornerImageView
import com.trtc.uikit.livekit.component.barrage.BarrageInputView
import com.lxj.xpopup.XPopup
import app.config.ResourceIds
import app.device.EventTracker
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pw.z.baselibrary.bean.BusEvent
import pw.z.baselibrary.bean.BusEventType
import pw.z.baselibrary.ui.BaseActivity
import pw.crash.baselibrary.util.ImageLoader
import pw.crash.baselibrary.util.dispatchShare
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.crash.baselibrary.util.showNoCancelConfirmDialog
import pw.z.baselibrary.util.track.EventClick
import pw.z.baselibrary.util.track.EventPage
import pw.z.common.feature.gift.bean.GiftCoinType
import pw.imchat.Resources2
import pw.imchat.TimNoticeHelper
import pw.z.imchat.adapter.DoRoomMessageAdapter
import pw.z.imchat.bean.DoRoomMessage
import pw.z.imchat.bean.DoRoomMessageType
import pw.z.imchat.bean.DoWelcomeMsgInfo
import pw.z.imchat.bean.RoomGiftMessageData
import pw.z.imchat.bean.RoomKickOutData
import pw.z.imchat.bean.response.RoomInfoResponse
import pw.z.imchat.feature.baseroom.dialog.RoomApplyMicDialog
import pw.z.imchat.feature.baseroom.dialog.RoomRankingDialog
import pw.z.imchat.feature.baseroom.vm.BaseRoomViewModel
import pw.z.imchat.ui.dialog.DoRoomInfoDialog
import pw.z.imchat.ui.dialog.RoomAnnouncementDialog
import pw.z.imchat.ui.dialog.RoomGiftDialog
import pw.z.imchat.ui.dialog.RoomOnlineUserListDialog
import pw.z.imchat.ui.dialog.RoomTopMoreDialog
import pw.z.imchat.util.DoRoomManager
import pw.z.imchat.util.RoomManager
import pw.z.imchat.util.SvgaQueuePlayer
import pw.z.imchat.view.RoomSeatView

/**
 * 房间主界面
 */
abstract class BaseRoomActivity<VB : ViewBinding> : BaseActivity<VB>() {

    /**
     * Picks the avatar ring colour by rank index. Indices 0, 1 and 2 each get their own fixed
     * colour and any other index gets white, so with three avatars the third one (index 2) uses
     * the third colour.
     */
    private fun getAvatarBorderColor(position: Int): Int {
        return when (position) {
            0 -> Color.parseColor("#F0D15A")  // 金色
            1 -> Color.parseColor("#6AC8F8")  // 蓝色
            2 -> Color.parseColor("#E5A97D")  // 橙色
            else -> Color.WHITE
        }
    }
    //房间信息
    abstract val roomInfo: RoomInfoResponse?

    //房间id
    abstract val roomId: String

    //房间类型
    abstract val roomType: Int

    //是否重新进入房间
    abstract val isReEnter: Boolean

    //rtc房间id
    abstract val rtcRoomId: String

    //房间头像控件
    abstract val roomAvatarView: ImageView

    //房间名称控件
    abstract val roomNameView: TextView

    //房间ID控件
    abstract val roomIdView: TextView

    //房间名称
    abstract val roomName: String

    //房间欢迎语
    abstract val roomWelcomeMessage: String?

    //有新消息提示
    abstract val hasNewMessageTipView: View?

    //消息列表控件
    abstract val messageListView: RecyclerView?

    //麦位控件
    abstract val seatViews: HashMap<Int, RoomSeatView>

    //房间公告
    abstract val announcement: String?

    //发送礼物按钮控件
    abstract val giftView: View?

    //在线按钮控件
    abstract val onlineView: View?

    //房间公告控件
    abstract val announcementView: View?

    //顶部更多控件
    abstract val topRightMoreView: View?

    //申请上麦控件
    abstract val applyBossSeatView: View?

    //下麦控件
    abstract val micLeaveView: View?

    //麦位申请数量
    abstract val applyMicNumberView: TextView?

    //取消申请上麦按钮控件
    abstract val cancelApplyBossSeatView: View?

    //排行榜控件
    abstract val rankView: View?

    //麦位状态
    abstract val micStatusView: ImageView?

    //是否上麦了
    var isOnSeat = false
    //弹幕输入框
    abstract val barrageInputView: BarrageInputView
    // 顶部3用户头像
    abstract val topUserImages: List<RoundCornerImageView>

    // 房间关注控件 按钮
    abstract val roomFollowStateView: TextView?

    //房间关注状态
    var isRoomFollower = false

    //麦克风是否打开了
    var isMicOn = false

    //禁言提示控件
    abstract val prohibitChatTipView: View?

    //是否被禁言了
    var isProhibitChat = false

    //是否是房管
    var isRoomAdmin = false

    //是否是大老板
    var isBoss = false

    //是否是房主
    var isRoomOwner = false

    //房间在线人数
    var roomMemberCount = 0

    //房间在线列表对话框
    private var mRoomOnlineUserListDialog: RoomOnlineUserListDialog? = null

    //消息适配器
    private val mMessageAdapter: DoRoomMessageAdapter = DoRoomMessageAdapter()

    //是否需要滚动到新消息
    private var needScrollToNewMessage = true

    //是否是主持人
    var isHost = false

    //是否折叠起来了
    var isFoldUp = false

    //麦位信息存储
    val seatInfoMap = HashMap<Int, String>()

    //当前房间的viewmodel
    private val mBaseRoomViewModel: BaseRoomViewModel by lazy {
        // Created lazily through the base class's getViewModel on first access, which happens
        // while main() runs initBaseView and initBaseViewModel.
        getViewModel(BaseRoomViewModel::class.java)
    }

    //设置沉浸式状态栏
    override fun initImmersionBar() {
        // With a top view the status bar is made transparent and the view is passed to
        // statusBarView. If that call yields null, or there is no top view, the bar falls back to
        // a solid colour with fitsSystemWindows.
        val immersionBar = ImmersionBar.with(this, false)
        getTopView()?.let {
            immersionBar.transparentStatusBar()
            if (immersionBar.statusBarView(it) == null) {
                immersionBar.statusBarColor(getImmersionBarColor())
                immersionBar.fitsSystemWindows(true)
            }
        } ?: run {
            immersionBar.statusBarColor(getImmersionBarColor())
            immersionBar.fitsSystemWindows(true)
        }
        immersionBar.fullScreen(false)
        immersionBar.statusBarDarkFont(statusBarIsDarkFont())
        immersionBar.navigationBarColor(ResourceIds.Color2.white)
        immersionBar.navigationBarDarkIcon(true)
        // Keyboard handling is enabled so the layout can react when the barrage input opens the
        // soft keyboard.
        immersionBar.keyboardEnable(true, 0x30)
        // None of the builder calls above take effect until init() applies them together.
        immersionBar.init()
    }

    //初始化房间信息
    abstract fun initRoomInfo()

    //初始化麦位视图
    abstract fun initSeatView()

    //主初始化
    override fun main(savedInstanceState: Bundle?) {
        //注册EventBus
        EventBus.getDefault().register(this)
        //初始化房间信息
        initRoomInfo()
        //初始化房间信息视图
        initRoomInfoView()
        //初始化消息列表
        initMessageList()
        //初始化基本视图
        initBaseView()
        //初始化ViewModel
        initBaseViewModel()
        //初始化房间
        initBaseRoom()
        // Installs a back handler that consumes the key and does nothing, so the screen is left
        // only through close, fold-up, kick-out or room dismissal.
        setBackEvent()
        //通知进入房间了
        TimNoticeHelper.intoRoom()
    }

    //初始化ViewModel
    private fun initBaseViewModel() {

        //观察加载状态
        mBaseRoomViewModel.loadState.observe(this) {
            // Loading state is mirrored directly: true shows the base loading UI and false hides
            // it.
            if (it) {
                showLoading()
            } else {
                hideLoading()
            }
        }

        //观察房间信息
        mBaseRoomViewModel.rtcRoomInfo.observe(this) {
            // Member count from the RTC room info is shown minus one and floored at zero, so
            // memberCount 5 displays "4" and 0 displays "0". The top-user request receives true
            // only below ten members, so 9 passes true and 10 passes false.
            roomMemberCount = it.memberCount
            roomMemberChanged((roomMemberCount - 1).coerceAtLeast(0).toString())
            mBaseRoomViewModel.getTopUserList(roomMemberCount < 10)
        }

        //观察麦位信息
        mBaseRoomViewModel.seatsInfo.observe(this) {
            // ViewModel seat results go through the same updateStateList that engine seat-change
            // callbacks use, so both sources update seatInfoMap and isOnSeat the same way.
            updateStateList(it)
        }

        // Users are matched to the fixed avatar views by index. Extra views are hidden and extra
        // users are ignored, so with three views and one user the first view shows that user with
        // the index-0 ring and the other two become GONE.
        mBaseRoomViewModel.topUsers.observe(this) { topUsers ->
            topUserImages.forEachIndexed { index, view ->
                if (index < topUsers.size) {
                    // The ring width is 1dp converted to pixels, and the colour comes from the
                    // avatar's index.
                    ImageLoader.showUrlWithBorder(
                        context = this,
                        url = topUsers[index].avatarUrl,
                        imageView = view,
                        width = SizeUtils.dp2px(1f),
                        color = getAvatarBorderColor(index)
                    )
                    view.visibility = View.VISIBLE
                } else {
                    view.visibility = View.GONE
                }
            }
        }

        //观察是否禁言
        mBaseRoomViewModel.liveIsProhibitChat.observe(this) {
            // The initial prohibit state is applied with toasts suppressed. The engine callback
            // passes no flag, so live changes do show a toast.
            isProhibitChat = it
            refreshProhibitChatState(isProhibitChat, true)
        }

        //观察是否是房管
        mBaseRoomViewModel.isHomeAdmin.observe(this) {
            // The apply-count view is shown only to room admins and hidden for everyone else.
            isRoomAdmin = it
            if (isRoomAdmin) {
                applyMicNumberView?.visibility = View.VISIBLE
            } else {
                applyMicNumberView?.visibility = View.GONE
            }
        }

        //观察房主
        mBaseRoomViewModel.isHomeOwner.observe(this) {
            // This class only stores the owner flag and never reads it itself.
            isRoomOwner = it
        }

        //观察申请麦位数量
        mBaseRoomViewModel.mMetaDataApplyMicCount.observe(this) {
            // The count is formatted into a resource string, and the text between the first "("
            // and the first ")" is recoloured. For a string such as "Apply (3)", "(" is at index 6
            // and ")" at 8, so the span covers index 7 up to 8, which is the "3".
            val fullText = StringUtils.getString(Resources2.String.apply_list_text, it)
            val spannable = SpannableString(fullText)

            // 找到括号位置
            val startIndex = fullText.indexOf("(")
            val endIndex = fullText.indexOf(")")

            // Both brackets must be found before a span is set. Without them the plain text is
            // still assigned below.
            if (startIndex > -1 && endIndex > -1 && baseContext != null) {
                spannable.setSpan(
                    ForegroundColorSpan(baseContext.getColor(Resources2.Color.color_FFE876)),
                    startIndex + 1,
                    endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            applyMicNumberView?.text = spannable
        }

        //申请上麦审核中
        mBaseRoomViewModel.isUnderReview.observe(this) {
            // Exactly one of the apply and cancel-apply buttons is visible at a time: while a
            // request is under review only cancel shows, otherwise only apply shows.
            if (it) {
                applyBossSeatView?.visibility = View.GONE
                cancelApplyBossSeatView?.visibility = View.VISIBLE
            } else {
                cancelApplyBossSeatView?.visibility = View.GONE
                applyBossSeatView?.visibility = View.VISIBLE
            }
        }

        //房间关注状态变化
        mBaseRoomViewModel.roomFollowerState.observe(this) {
            // The stored flag is updated first because updateRoomFollowState and the follow click
            // handler both read it.
            isRoomFollower = it
            updateRoomFollowState()
        }

        //观察房间信息
        mBaseRoomViewModel.roomInfo.observe(this) { response ->
            roomMemberCount = response.onlineCount?.toInt() ?: 0
            // Same minus-one display as the RTC info path, but this path does not refresh the
            // top-user list.
            roomMemberChanged((roomMemberCount - 1).coerceAtLeast(0).toString())
        }

        //获取房间信息
        mBaseRoomViewModel.getRTCRoomInfo(rtcRoomId)
        //获取房间额外信息
        mBaseRoomViewModel.getRTCRoomMetadata()
        //检查是否被禁言了
        mBaseRoomViewModel.checkIsProhibitChat()

        // Role lookups use the business roomId, while the RTC calls above use rtcRoomId.
        mBaseRoomViewModel.getUserRoleInfo(roomId)

        // The online count is fetched again only when re-entering a room; its result arrives
        // through the roomInfo observer.
        if(isReEnter) {
            //重新进入房间拉取在线状态
            mBaseRoomViewModel.getRoomInfo(roomId)
        }
    }

    //子类初始化房间状态
    abstract fun onOnSeatStateChange(isOnSeat: Boolean)

    //初始化消息列表
    private fun initMessageList() {
        // When the subclass provides no list view, the whole setup is skipped, including the
        // health reminder, the welcome item and the tip click.
        messageListView?.let { listView ->
            listView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            listView.adapter = mMessageAdapter
            val itemDecoration =
                DividerItemDecoration(this, DividerItemDecoration.VERTICAL).apply {
                    setDrawable(
                        ResourceUtils.getDrawable(
                            Resources2.Drawable2.doroom_msg_list_divider
                        )
                    )
                }
            listView.addItemDecoration(itemDecoration)
            // The listener keeps needScrollToNewMessage true only while the last item is at least
            // partly visible. With 20 items, a last visible position of 19 sets it true and hides
            // the tip, while 17 sets it false. An empty list gives -1 == -1, which also counts as
            // at the bottom.
            listView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    //获取列表数量
                    val itemCount = layoutManager.itemCount
                    //获取最后可见的Item position
                    val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                    if (lastVisibleItemPosition == itemCount - 1) {
                        hasNewMessageTipView?.visibility = View.GONE
                        needScrollToNewMessage = true
                    } else {
                        needScrollToNewMessage = false
                    }
                }
            })

            //添加健康提醒消息
            val healthReminderMessage = DoRoomMessage(
                DoRoomMessageType.HEALTH_REMINDER_MESSAGE, ""
            )
            // The health reminder is always the first item in the list and carries an empty
            // payload.
            addNewMessage(healthReminderMessage)
            //房间欢迎语
            roomWelcomeMessage?.let { message ->
                showDefRoomMessage(
                    roomName,
                    message,
                    "",
                    "",
                    ""
                )
            }

            // Tapping the tip jumps to the last item, and any exception from the scroll is
            // swallowed by runCatching.
            hasNewMessageTipView?.let { tipView ->
                tipView.setThrottledClickListener {
                    kotlin.runCatching {
                        listView.scrollToPosition(mMessageAdapter.itemCount - 1)
                    }
                }
            }
        }
    }

    //显示房间公告
    private fun showAnnouncementDialog() {
        // A null or empty announcement is replaced by a fixed built-in text before the dialog
        // opens.
        val text = announcement ?: ""
        RoomAnnouncementDialog.newInstance(
            if (text.isEmpty()) "\u623f\u95f4\u6682\u65f6\u8fd8\u6ca1\u6709\u516c\u544a" else text
        ).show(supportFragmentManager, "RoomAnnouncementDialog")
    }

    //显示在线列表对话框
    private fun showOnlineDialog() {
        // A new dialog is built on every tap and kept in the field so the @-user action can
        // dismiss it. It receives seatInfoMap (seat index to user id).
        mRoomOnlineUserListDialog = RoomOnlineUserListDialog.newInstance(
            "from_ten_mic", seatInfoMap
        )
        mRoomOnlineUserListDialog?.show(supportFragmentManager, "RoomOnlineMemberListDialog")
    }

    //显示发送礼物对话框
    private fun showRoomGiftDialog() {
        // Gifts are always offered for the business roomId using the STAR_DIAMOND coin type.
        val giftDialog =
            RoomGiftDialog.newInstance(roomId, GiftCoinType.STAR_DIAMOND)
        giftDialog.show(supportFragmentManager, "RoomGiftDialog")
    }

    //房间成员数量改变
    abstract fun roomMemberChanged(memberCount: String)

    //显示用户信息
    private fun showRoomUserInfoDialog(userId: String) {
        // newInstance can return null, in which case no listener is attached. The admin flag is
        // passed so the dialog knows the viewer's role.
        DoRoomInfoDialog.newInstance(
            supportFragmentManager,
            userId,
            roomId,
            "",
            true,
            isRoomAdmin
        )?.apply {
            // The @-user action dismisses the online list if it is open, then opens the barrage
            // input and pre-fills msg. The inner runCatching makes sure a failed dismiss does not
            // stop the input from opening.
            doRoomUserInfoActionClickListener = object : DoRoomInfoDialog.ActionClickListener {
                override fun onAtUser(msg: String) {
                    kotlin.runCatching {
                        kotlin.runCatching {
                            mRoomOnlineUserListDialog?.dismiss()
                        }
                        barrageInputView.apply {
                            performClick()
                            setPreMessage(msg)
                        }
                    }
                }
            }
        }
    }

    //显示顶部更多对话框
    private fun showTopMoreDialog() {
        val topMoreDialog = RoomTopMoreDialog.newInstance(this)
        topMoreDialog.setTopMoreActions(object : RoomTopMoreDialog.TopMoreActions {
            override fun onFoldUp() {
                // isFoldUp must be set before finish() so that onDestroy skips
                // RoomManager.exitCurrentRoom() and the room stays joined while the minimised
                // float view is shown.
                isFoldUp = true
                // The float view is shown before finish(), while the activity still exists.
                showRoomMinFloatView()
                finish()
            }

            override fun onShare() {
                // Sharing happens only when a welcome message exists; it is used as the share text
                // with the room name.
                roomWelcomeMessage?.let {
                    dispatchShare(roomName, it)
                }
            }

            override fun onClose() {
                // isFoldUp stays false here, so onDestroy leaves the room.
                finish()
            }
        })

        // The menu is shown as an XPopup anchored to the top view.
        XPopup.Builder(this)
            .atView(getTopView())
            .asCustom(topMoreDialog)
            .show()
    }

    /**
     * 滚动到底部
     */
    private fun updateMsgListTip() {
        // Called after each appended message. It auto-scrolls to the newest item only if the user
        // was already at the bottom; otherwise it shows the new-message tip instead.
        binding.apply {
            if (needScrollToNewMessage) {
                messageListView?.scrollToPosition(mMessageAdapter.itemCount - 1)
                hasNewMessageTipView?.visibility = View.GONE
            } else {
                hasNewMessageTipView?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Only appends to the adapter. Callers that want auto-scroll or the tip must call
     * updateMsgListTip afterwards.
     */
    fun addNewMessage(doRoomMessage: DoRoomMessage) {
        mMessageAdapter.addNewMessage(doRoomMessage)
    }

    private fun initBaseView() {
        binding.apply {
            initSeatView()
            barrageInputView.c(rtcRoomId)
            // The empty listener makes the tip clickable, so taps on it are consumed and do not
            // reach the views underneath.
            prohibitChatTipView?.setOnClickListener { }
            giftView?.setOnClickListener {
                //点击礼物
                showRoomGiftDialog()
            }
            onlineView?.setOnClickListener {
                //点击显示在线列表
                showOnlineDialog()
            }
            announcementView?.setOnClickListener {
                //点击查看房间公告
                showAnnouncementDialog()
            }
            topRightMoreView?.setOnClickListener {
                //点击顶部更多按钮
                showTopMoreDialog()
            }
            // Each seat action records its tracking event before calling the ViewModel. Results
            // come back through the isUnderReview and seat observers.
            applyBossSeatView?.setOnClickListener {
                EventTracker.track(
                    EventPage.VOICEROOM,
                    EventClick.VOICEROOM_GETON_MIC_CLICK
                )
                mBaseRoomViewModel.micApply(roomId)
            }
            micLeaveView?.setOnClickListener {
                //点击下麦
                EventTracker.track(
                    EventPage.VOICEROOM,
                    EventClick.VOICEROOM_GETOFF_MIC_CLICK
                )
                mBaseRoomViewModel.micLeave(roomId)
            }
            applyMicNumberView?.setOnClickListener {
                //点击申请数
                showApplyMicDialog()
            }
            // Cancelling one's own pending apply goes through rejectApply with the room id.
            cancelApplyBossSeatView?.setOnClickListener {
                //点击取消申请
                mBaseRoomViewModel.rejectApply(roomId)
            }
            rankView?.setOnClickListener {
                //点击排行榜
                showRankDialog()
            }
            micStatusView?.setOnClickListener {
                //点击麦位状态，打开或者关闭
                changeMicState()
            }
            roomFollowStateView?.apply {
                setOnClickListener {
                    // follow_status reports the state before the toggle: "1" means the user was
                    // following. The new state comes back through roomFollowerState.
                    EventTracker.trackWithParams(
                        EventPage.VOICEROOM,
                        EventClick.FOLLOW_CLICK,
                        mapOf(
                            "voiceroom_id" to roomId,
                            "follow_status" to (if (isRoomFollower) "1" else "0")
                        )
                    )

                    // The current flag is passed so the ViewModel can decide between follow and
                    // unfollow.
                    mBaseRoomViewModel.changeFollowRoom(
                        roomId,
                        isRoomFollower
                    )
                }
            }
        }
    }

    //base初始化房间信息
    private fun initBaseRoom() {
        // The observer is registered after the ViewModel observers are in place. It is removed in
        // onDestroy, and earlier if the room is dismissed. getSeatList fills seatsInfo for the
        // first seat layout.
        TUIRoomEngine.sharedInstance().addObserver(mBaseRoomObserver)
        mBaseRoomViewModel.getSeatList()
    }

    /**
     * 更新房间关注状态
     */
    fun updateRoomFollowState() {
        // Does nothing when the subclass has no follow button.
        val textView = roomFollowStateView ?: return
        if (isRoomFollower) {
            textView.text = getString(Resources2.String.room_followed)
            textView.setTextColor(
                ColorUtils.getColor(ResourceIds.Color2.color_60_FFFFFF)
            )
            textView.background = ResourceUtils.getDrawable(
                Resources2.Drawable2.shape_10_ffffff_r38
            )
        } else {
            textView.text = getString(Resources2.String.room_follow)
            textView.setTextColor(ColorUtils.getColor(ResourceIds.Color2.white))
            textView.background = ResourceUtils.getDrawable(
                Resources2.Drawable2.shape_8c7dfc_r38
            )
        }
    }

    /**
     * Engine callbacks arrive here. Most of them compare the room id with rtcRoomId and the user
     * id with the IM login user before acting.
     */
    private val mBaseRoomObserver = object : TUIRoomObserver() {

        override fun onRoomUserCountChanged(roomId: String?, userCount: Int) {
            super.onRoomUserCountChanged(roomId, userCount)
            // Events for any other room are ignored. The count then follows the same minus-one
            // display and under-ten top-user rule as the RTC info observer.
            if (!TextUtils.equals(roomId, rtcRoomId)) {
                return
            }
            roomMemberCount = userCount
            roomMemberChanged((roomMemberCount - 1).coerceAtLeast(0).toString())
            mBaseRoomViewModel.getTopUserList(roomMemberCount < 10)
        }

        override fun onSeatListChanged(
            seatList: List<TUIRoomDefine.SeatInfo?>?,
            seatedList: List<TUIRoomDefine.SeatInfo?>?,
            leftList: List<TUIRoomDefine.SeatInfo?>?
        ) {
            super.onSeatListChanged(seatList, seatedList, leftList)
            // The full seat list is applied first. If the local user appears among those who left
            // or those newly seated, the microphone is closed and isMicOn is cleared.
            updateStateList(seatList)
            leftList?.forEach {
                if (TextUtils.equals(it?.userId, V2TIMManager.getInstance().loginUser)) {
                    closeMic()
                    isMicOn = false
                    // isMicOn was just set to false, so this always selects the closed-mic icon.
                    micStatusView?.setImageResource(
                        if (isMicOn) {
                            Resources2.Drawable2.ic_doroom_mic
                        } else {
                            Resources2.Drawable2.ic_doroom_mic_close
                        }
                    )
                }
            }
            seatedList?.forEach {
                if (TextUtils.equals(it?.userId, V2TIMManager.getInstance().loginUser)) {
                    closeMic()
                    isMicOn = false
                    micStatusView?.setImageResource(
                        if (isMicOn) {
                            Resources2.Drawable2.ic_doroom_mic
                        } else {
                            Resources2.Drawable2.ic_doroom_mic_close
                        }
                    )
                }
            }
        }

        override fun onKickedOutOfRoom(
            roomId: String?,
            reason: TUIRoomDefine.KickedOutOfRoomReason?,
            message: String?
        ) {
            super.onKickedOutOfRoom(roomId, reason, message)
            // Only a kick from this room shows the toast and finishes. isFoldUp is false at that
            // point, so onDestroy also exits the room.
            if (TextUtils.equals(roomId, rtcRoomId)) {
                ToastUtils.showShort(StringUtils.getString(Resources2.String.doroom_kicked_out_of_room))
                finish()
            }
        }


        override fun onReceiveTextMessage(message: TUIRoomDefine.RoomTextMessage?) {
            super.onReceiveTextMessage(message)
            // A null message is dropped; otherwise the message is wrapped as a normal text item
            // and the list is scrolled or the tip is shown.
            message?.let {
                addNewMessage(
                    DoRoomMessage(
                        DoRoomMessageType.NORMAL_TEXT_MESSAGE,
                        it
                    )
                )
                updateMsgListTip()
            }
        }

        override fun onReceiveCustomMessage(message: TUIRoomDefine.RoomCustomMessage?) {
            super.onReceiveCustomMessage(message)
            // Custom messages are dispatched by businessId. Only "GIFT_ROOM" and "ROOM_KICK_OUT"
            // add items, but updateMsgListTip runs for every non-null message.
            message?.let {
                //收到礼物消息
                if (TextUtils.equals("GIFT_ROOM", message.businessId)) {
                    // JSON parse failures are swallowed by runCatching. The gift item is appended
                    // only after the bitmap for showImage has loaded.
                    kotlin.runCatching {
                        val data = GsonUtils.fromJson(
                            message.data,
                            RoomGiftMessageData::class.java
                        )
                        lifecycleScope.launch {
                            ImageLoader.loadBitmap(
                                this@BaseRoomActivity,
                                data.showImage,
                            ) {
                                //播放礼物效果
                                if (!TextUtils.isEmpty(data.dynamicEffect)) {
                                    // The animation is queued only when dynamicEffect is
                                    // non-empty. mSVGAPlayer is null when the subclass has no SVGA
                                    // view, and then nothing plays.
                                    mSVGAPlayer?.playUrl(data.dynamicEffect)
                                }
                                // The sender's avatar and the loaded bitmap are stored on the data
                                // before the item is added, so the adapter receives them together.
                                data.senderAvatar = message.sender.avatarUrl
                                data.giftBitmap = it
                                addNewMessage(
                                    DoRoomMessage(
                                        DoRoomMessageType.GIFT_MESSAGE,
                                        data
                                    )
                                )
                            }
                        }
                    }
                } else if (TextUtils.equals("ROOM_KICK_OUT", message.businessId)) {
                    //房管踢成员出房间消息
                    kotlin.runCatching {
                        // Kick-out notices are decoded and shown only to room admins; other
                        // viewers see nothing.
                        if (isRoomAdmin) {
                            val data = GsonUtils.fromJson(
                                message.data,
                                RoomKickOutData::class.java
                            )
                            addNewMessage(
                                DoRoomMessage(
                                    DoRoomMessageType.KICK_OUT_MESSAGE,
                                    data
                                )
                            )
                        }
                    }
                }
                updateMsgListTip()
            }
        }

        override fun onRemoteUserEnterRoom(roomId: String?, userInfo: TUIRoomDefine.UserInfo?) {
            super.onRemoteUserEnterRoom(roomId, userInfo)
            // Entries are shown only for this room and never for the local user, whose own join
            // line is added by showDefRoomMessage.
            if (!TextUtils.equals(roomId, rtcRoomId)) {
                return
            }
            val info = userInfo ?: return
            if (!TextUtils.equals(info.userId, V2TIMManager.getInstance().loginUser)) {
                addNewMessage(
                    DoRoomMessage(
                        DoRoomMessageType.NEW_MEMBER_MESSAGE,
                        info
                    )
                )
                updateMsgListTip()
            }
        }

        override fun onRemoteUserLeaveRoom(roomId: String?, userInfo: TUIRoomDefine.UserInfo?) {
            super.onRemoteUserLeaveRoom(roomId, userInfo)
            // Leave notices are listed only for admins. They go straight to the adapter without
            // updating the scroll or the tip.
            if (isRoomAdmin) {
                userInfo?.let {
                    mMessageAdapter.addNewMessage(
                        DoRoomMessage(
                            DoRoomMessageType.MEMBER_LEAVE_MESSAGE,
                            it
                        )
                    )
                }
            }
        }

        override fun onUserAudioStateChanged(
            userId: String?,
            hasAudio: Boolean,
            reason: TUIRoomDefine.ChangeReason?
        ) {
            super.onUserAudioStateChanged(userId, hasAudio, reason)
            // Only the local user's audio changes matter here. This is where isMicOn becomes true
            // after openMic and unmute succeed.
            if (TextUtils.equals(userId, V2TIMManager.getInstance().loginUser)) {
                isMicOn = hasAudio
                micStatusView?.setImageResource(
                    if (isMicOn) {
                        Resources2.Drawable2.ic_doroom_mic
                    } else {
                        Resources2.Drawable2.ic_doroom_mic_close
                    }
                )
            }
        }

        override fun onRequestReceived(request: TUIRoomDefine.Request?) {
            super.onRequestReceived(request)
        }

        override fun onSendMessageForUserDisableChanged(
            roomId: String?,
            userId: String?,
            isDisable: Boolean
        ) {
            super.onSendMessageForUserDisableChanged(roomId, userId, isDisable)
            // Only a mute change for the local user in this room applies, and unlike the initial
            // check it shows a toast.
            if (TextUtils.equals(roomId, rtcRoomId)
                && TextUtils.equals(userId, V2TIMManager.getInstance().loginUser)
            ) {
                isProhibitChat = isDisable
                refreshProhibitChatState(isProhibitChat)
            }
        }

        override fun onRoomMetadataChanged(key: String?, value: String?) {
            super.onRoomMetadataChanged(key, value)
            // Changes to "roomStatus" and "orderData" are ignored. Any other key is wrapped with
            // its value in a single-entry map and passed to the apply-list parser.
            if (TextUtils.equals("roomStatus", key) || TextUtils.equals(
                    "orderData",
                    key
                )
            ) {
                return
            }
            @Suppress("UNCHECKED_CAST")
            mBaseRoomViewModel.formateApplyMicListData(
                hashMapOf(
                    key to value
                ) as HashMap<String, String>
            )
        }

        override fun onRoomDismissed(
            roomId: String?,
            dismissedReason: TUIRoomDefine.RoomDismissedReason?
        ) {
            super.onRoomDismissed(roomId, dismissedReason)
            // On dismissal of this room, the mic is closed, the room is left and this observer is
            // removed before the no-cancel dialog appears. Confirming the dialog posts a
            // list-refresh event and then finishes.
            if (TextUtils.equals(roomId, rtcRoomId)) {
                runCatching {
                    closeMic()
                    RoomManager.exitCurrentRoom()
                    TUIRoomEngine.sharedInstance().removeObserver(this)

                    showNoCancelConfirmDialog(
                        StringUtils.getString(Resources2.String.room_live_end_title),
                        StringUtils.getString(Resources2.String.room_live_end_tip)
                    ) {
                        // 发送刷新房间列表事件
                        EventBus.getDefault().post(
                            BusEvent(BusEventType.EVENT_REFRESH_PLAY_ROOM_LIST)
                        )
                        finish()
                    }
                }
            }
        }

        override fun onUserVoiceVolumeChanged(volumeMap: Map<String, Int>?) {
            super.onUserVoiceVolumeChanged(volumeMap)
            // Every seat view receives the whole volume map; the map's keys are user ids.
            volumeMap?.let {
                //同步各麦位的说话音量
                for (entry in seatViews) {
                    entry.value.setUserVoiceVolume(it)
                }
            }
        }
    }

    /**
     * 改变麦位状态 打开/关闭
     */
    fun changeMicState() {
        // Toggles based on isMicOn, which only engine callbacks update, never this method.
        if (isMicOn) {
            closeMic()
        } else {
            openMic()
        }
    }

    //打开麦克风
    fun openMic() {
        // The microphone is opened first and, only on success, unmuted with the no-op callback.
        // Errors are ignored, and isMicOn changes only when onUserAudioStateChanged fires.
        TUIRoomEngine.sharedInstance().openLocalMicrophone(TUIRoomDefine.AudioQuality.DEFAULT, object :
            TUIRoomDefine.ActionCallback {
            override fun onSuccess() {
                unmuteLocalAudio()
            }

            override fun onError(error: TUICommonDefine.Error?, message: String?) {
            }

        })
    }

    //关闭麦克风
    fun closeMic() {
        //静音本地音频
        TUIRoomEngine.sharedInstance().muteLocalAudio()
        //关闭本地麦克风
        TUIRoomEngine.sharedInstance().closeLocalMicrophone()
    }

    /**
     * 更新麦位状态
     */
    fun updateStateList(list: List<TUIRoomDefine.SeatInfo?>?) {
        // isOnSeat is recomputed from scratch on every update. Seat index i becomes the key in
        // seatInfoMap, with "" for an empty seat, and index i also selects the seat view, so
        // indices without a view are skipped. For [A, null, self] the map becomes {0:A, 1:"",
        // 2:self} and isOnSeat is true. A null list leaves isOnSeat false, and onOnSeatStateChange
        // is called every time.
        isOnSeat = false
        list?.forEachIndexed { index, seatInfo ->
            seatInfoMap[index] = seatInfo?.userId ?: ""
            if (seatInfo?.userId == V2TIMManager.getInstance().loginUser) {
                isOnSeat = true
            }
            seatInfo?.let {
                seatViews[index]?.setSeatInfo(it)
            }
        }
        onOnSeatStateChange(isOnSeat)
    }

    //刷新禁言状态
    fun refreshProhibitChatState(isProhibitChat: Boolean, isForceNotShowToast: Boolean = false) {
        // The tip view follows the state. A banned or unbanned toast appears unless
        // isForceNotShowToast is true, and the seat views are refreshed in both cases.
        if (isProhibitChat) {
            prohibitChatTipView?.visibility = View.VISIBLE
            if (!isForceNotShowToast) {
                ToastUtils.showShort(
                    StringUtils.getString(Resources2.String.doroom_been_banned)
                )
            }
        } else {
            prohibitChatTipView?.visibility = View.GONE
            if (!isForceNotShowToast) {
                ToastUtils.showShort(
                    StringUtils.getString(Resources2.String.doroom_been_unbanned)
                )
            }
        }
        setSeatProhibitChatState()
    }

    //子类设置麦位禁言状态
    abstract fun setSeatProhibitChatState()

    //显示最小化房间悬浮窗
    abstract fun showRoomMinFloatView()

    //显示申请上麦dialog
    fun showApplyMicDialog() {
        // The dialog receives roomType as well as roomId.
        RoomApplyMicDialog.show(supportFragmentManager, roomId, roomType)
    }

    //显示默认房间信息
    fun showDefRoomMessage(
        roomName: String,
        welcomeMsg: String,
        ownerId: String,
        ownerName: String,
        ownerAvatarUrl: String
    ) {
        // The welcome item is added only when StringUtils.isEmpty(welcomeMsg) returns false.
        if (!StringUtils.isEmpty(welcomeMsg)) {
            // The welcome item is built with the given owner fields, which the message list passes
            // as empty strings.
            mMessageAdapter.addNewMessage(
                DoRoomMessage(
                    DoRoomMessageType.WELCOME_MESSAGE,
                    DoWelcomeMsgInfo(ownerId, ownerName, ownerAvatarUrl, roomName, welcomeMsg)
                )
            )
        }
        // After any welcome item, a join line for the local user is always added, built from the
        // engine's self info.
        val userInfo = TUIRoomDefine.UserInfo()
        userInfo.userId = TUIRoomEngine.getSelfInfo().userId
        userInfo.userName = TUIRoomEngine.getSelfInfo().userName
        mMessageAdapter.addNewMessage(
            DoRoomMessage(
                DoRoomMessageType.NEW_MEMBER_MESSAGE,
                userInfo
            )
        )
        updateMsgListTip()
    }

    //初始化房间信息视图
    fun initRoomInfoView() {
        // Header fields are filled only when the room data has them; a missing avatar or name
        // leaves the view as it is.
        roomInfo?.let {
            it.roomAvatar?.let { avatar ->
                ImageLoader.showUrlCircleThumbnail(
                    this,
                    avatar,
                    roomAvatarView,
                    ResourceIds.Drawable2.ic_room_default_circle
                )
            }
            it.roomName?.let { roomName ->
                roomNameView.text = roomName
            }
        }
        // The header shows the RTC room id, not the business roomId.
        roomIdView.text = "ID: ${rtcRoomId}"
        // A followStatus of "1" means followed and any other value means not followed. A null
        // status leaves the flag at false and skips the button update.
        roomInfo?.followStatus?.let {
            isRoomFollower = it == "1"
            updateRoomFollowState()
        }
    }

    //显示排行对话框
    fun showRankDialog() {
        RoomRankingDialog.show(supportFragmentManager, roomId)
    }

    /**
     * 开麦
     */
    fun unmuteLocalAudio(callback: TUIRoomDefine.ActionCallback? = null) {
        // A null callback is replaced by a no-op, so the engine always receives a callback object.
        TUIRoomEngine.sharedInstance().unmuteLocalAudio(callback ?: NoOpActionCallback())
    }

    /**
     * Callback that ignores both success and error, for calls whose result is not needed.
     */
    internal class NoOpActionCallback : TUIRoomDefine.ActionCallback {
        override fun onSuccess() {
            // No operation
        }

        override fun onError(error: TUICommonDefine.Error?, message: String?) {
            // No operation
        }
    }

    //设置返回键事件
    fun setBackEvent() {
        // The callback is created enabled and never disabled, so it intercepts every back press
        // for the life of this activity.
        onBackPressedDispatcher.addCallback(
            this@BaseRoomActivity,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    //拦截返回键，不做处理
                }
            })
    }

    //显示特效
    val mSVGAPlayer: SvgaQueuePlayer? by lazy {
        // Built lazily on first use, normally the first gift effect. It stays null for subclasses
        // whose roomSvgaImageView is null.
        roomSvgaImageView?.let {
            SvgaQueuePlayer(
                this,
                it
            )
        }
    }

    /**
     * 特效view
     */
    abstract val roomSvgaImageView: SVGAImageView?

    //状态栏是否使用深色字体
    override fun statusBarIsDarkFont(): Boolean {
        // False here keeps the status bar text light for the room screen.
        return false
    }

    override fun onDestroy() {
        // Cancelling lifecycleScope also cancels pending gift bitmap loads, so their callbacks
        // never add items after destroy.
        super.onDestroy()
        //取消EventBus注册
        EventBus.getDefault().unregister(this)
        //取消协程
        lifecycleScope.cancel()
        //移除监听
        TUIRoomEngine.sharedInstance().removeObserver(mBaseRoomObserver)
        // The room is left on every path except fold-up, which sets isFoldUp before finish() to
        // keep the user in the room.
        if (!isFoldUp) {
            //退出房间
            RoomManager.exitCurrentRoom()
        }
        // This pairs with TimNoticeHelper.intoRoom() in main().
        TimNoticeHelper.outRoom()
    }

    override fun onResume() {
        super.onResume()
        // The screen stays on only between onResume and onPause.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) //保持屏幕常亮
    }

    override fun onPause() {
        super.onPause()
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) //取消屏幕常亮
    }

    //EventBus接收事件，只是用于接收界面上弹出的dialog
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: BusEvent) {
        // Only EVENT_SHOW_ROOM_USER_INFO is handled; its data must be a String user id. All other
        // event types are ignored, and the MAIN thread mode keeps the dialog on the UI thread.
        when (event.type) {

            BusEventType.EVENT_SHOW_ROOM_USER_INFO -> {
                val data = event.data
                if (data != null && data is String) {
                    showRoomUserInfoDialog(data)
                }
            }
            else -> {

            }
        }
    }
}
