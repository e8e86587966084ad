package pw.z.imchat.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomEngine
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.PermissionLists
import pw.crash.baselibrary.util.ImageLoader
import pw.crash.baselibrary.util.getExceptionHandler
import pw.crash.baselibrary.util.getIoScope
import pw.crash.baselibrary.util.showConfirmDialog
import pw.crash.baselibrary.util.showPermissionDescription
import pw.z.baselibrary.bean.BusEvent
import pw.z.baselibrary.bean.BusEventType
import pw.imchat.Resources2
import pw.imchat.Resources2.Drawable2
import pw.z.imchat.databinding.ViewDoroomSeatBinding
import app.config.ResourceIds
import org.greenrobot.eventbus.EventBus

/**
 * 房间麦位视图
 */
class DoRoomSeatView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr : Int = 0
): FrameLayout(context, attrs, defStyleAttr) {

    /**麦位的信息数据记录*/
    private var seatInfo: TUIRoomDefine.SeatInfo? = null
    /**麦位的索引*/
    private var seatIndex: Int = 0
    /**当前登录用户是否是陪玩身份*/
    private var isPlayMate: Boolean = false
    /**麦位用户是否正在讲话*/
    private var hasAudioStream: Boolean = false
    /**头像相对于底部的边距*/
    private val padding = SizeUtils.dp2px(4.5f)
    /**当前麦位的用户uid*/
    private var userId: String = ""
    /**当前陪玩是否禁言*/
    private var isProhibitChat: Boolean = false
    /**当前登录用户是否在麦位上*/
    private var isOnTheMic: Boolean = false

    /**
     * Inflating with attachToRoot true adds the layout to this FrameLayout. The first access, in
     * init, is what inflates it.
     */
    private val binding: ViewDoroomSeatBinding by lazy {
        ViewDoroomSeatBinding.inflate(LayoutInflater.from(context), this, true)
    }
    init {
        binding.let {
            // The listener calls takeSeatAction and moveToSeatAction, which are initialized after
            // this init block. This works only because clicks arrive after construction has
            // finished.
            setOnClickListener {
                // A free seat can be requested only by a playmate who is not banned. Everyone else
                // gets a toast.
                if(StringUtils.isEmpty(seatInfo?.userId)){//没人的麦位
                    //判断是不是陪玩身份
                    if(isPlayMate){//是陪玩身份
                        //禁言判断
                        if(isProhibitChat){
                            ToastUtils.showShort(StringUtils.getString(Resources2.String.doroom_been_banned))
                        }else{//不是禁言身份
                            requestAudioPermission()
                        }
                    }else{//不是陪玩身份
                        ToastUtils.showShort("仅搭子可以申请上此麦位")
                    }
                }else{//当前已有人麦位
                    // Tapping an occupied seat never requests the mic. It only posts an event
                    // carrying the occupant's userId.
                    EventBus.getDefault().post(BusEvent(BusEventType.EVENT_SHOW_ROOM_USER_INFO, seatInfo?.userId))
                }
            }
        }
    }

    /**
     * 请求录音权限
     */
    private fun requestAudioPermission(){
        if (XXPermissions.isGrantedPermission(context, PermissionLists.getRecordAudioPermission())) {
            // A user already seated switches to this seat instead of taking a second one.
            if (isOnTheMic) {
                moveToSeatAction()
            } else {
                takeSeatAction()
            }
            return
        }
        // 权限说明弹窗
        val requestPermissionAgain = showPermissionDescription(
            title = StringUtils.getString(ResourceIds.Strings.record_audio_permissions_tip_title),
            content = StringUtils.getString(ResourceIds.Strings.record_audio_permissions_tip_content)
        )
        // 获取相应权限
        ActivityUtils.getTopActivity()?.let {
            XXPermissions.with(it).permission(PermissionLists.getRecordAudioPermission())
                .request { granted, denied ->
                    requestPermissionAgain?.invoke()
                    // All permissions were granted, so the recursive call now takes the early
                    // branch and runs the seat action.
                    if (denied.isEmpty()) {
                        requestAudioPermission()
                        return@request
                    }
                    val msg = StringUtils.getString(ResourceIds.Strings.reject_permission_open_setting_tip)
                    // Any denial sends the user to the settings page for the denied permissions.
                    showConfirmDialog(msg) {
                        XXPermissions.startPermissionActivity(context, denied)
                    }
                }
        }
    }

    /**
     * 权限申请成功后去上麦
     */
    private val takeSeatAction = {
        TUIRoomEngine.sharedInstance().apply {
            takeSeat(
                seatIndex,
                10,
                object : TUIRoomDefine.RequestCallback {
                    // Request results are ignored. The seat UI changes only when setSeatInfo or
                    // updateSeatStyle is called.
                    override fun onAccepted(requestId: String?, userId: String?) { }

                    override fun onRejected(requestId: String?, userId: String?, message: String?) { }

                    override fun onCancelled(requestId: String?, userId: String?) { }

                    override fun onTimeout(requestId: String?, userId: String?) { }

                    override fun onError(requestId: String?, userId: String?, error: TUICommonDefine.Error?, message: String?) { }

                }
            )
        }
    }

    /**
     * 权限申请成功后去麦位
     */
    private val moveToSeatAction = {
        val manager = TUIRoomEngine.sharedInstance()
        manager.moveToSeat(
            seatIndex,
            object : TUIRoomDefine.ActionCallback {
                override fun onSuccess() {}

                override fun onError(error: TUICommonDefine.Error?, message: String?) {}

            }
        )
        manager
    }

    /**
     * 设置麦位样式
     * @param isAudio 当前麦位是否在讲话
     * @param userId 当前麦位的用户userId
     */
    fun updateSeatStyle(isAudio: Boolean, userId: String) {
        binding.let {
            // Only updates for this seat's current occupant change the style; updates for anyone
            // else are ignored.
            if(!TextUtils.equals(userId, this.userId)){//不是当前麦位的用户
                return
            }
            if(isAudio){
                //头像移动
                it.seatAvatarContainer.setPadding(0,0,0,0)
                it.seatAvatar.foreground = ResourceUtils.getDrawable(Drawable2.shape_mic_avatar_frame_sel)
                it.doroomSeatBottom.setImageResource(Drawable2.ic_doroom_open_mic_seat_bottom)
                it.seatNumberTv.setBackgroundResource(Drawable2.shape_open_mic_seat_number_bg)
            }else{
                //头像移动
                it.seatAvatarContainer.setPadding(padding,padding,padding,padding)
                it.seatAvatar.foreground = ResourceUtils.getDrawable(Drawable2.shape_mic_avatar_frame)
                it.doroomSeatBottom.setImageResource(Drawable2.ic_doroom_seat_bottom)
                it.seatNumberTv.setBackgroundResource(Drawable2.shape_seat_number_bg)
            }
        }
    }

    /**
     * 设置当前登入用户是否在麦位上
     */
    fun setIsOnTheMic(isOnTheMic: Boolean){
        this.isOnTheMic = isOnTheMic
    }

    /**
     * 设置当前登入用户是否是陪玩身份
     */
    fun setIsPlayMate(isPlayMate: Boolean){
        this.isPlayMate = isPlayMate
    }

    /**
     * 设置当前陪玩是否禁言
     */
    fun setIsProhibitChat(isProhibitChat: Boolean){
        this.isProhibitChat = isProhibitChat
    }

    /**
     * 更新麦位的index
     */
    fun setSeatIndex(index: Int) {
        this.seatIndex = index
        binding.let {
            // The label is 1-based: index 0 shows "1".
            it.seatNumberTv.text = "${seatIndex + 1}"
        }
    }

    /**
     * 根据麦位信息更新麦位对应样式
     */
    fun setSeatInfo(seatInfo: TUIRoomDefine.SeatInfo) {
        this.seatInfo = seatInfo
        binding.let {
            val avatarUrl = seatInfo.avatarUrl
            // userId must be stored before any updateSeatStyle call, because that method drops
            // updates whose userId differs from this field.
            userId = seatInfo.userId ?: ""
            if (TextUtils.isEmpty(userId)) {//当前麦位无人
                hasAudioStream = false
                it.seatAvatar.setImageResource(Drawable2.ic_doroom_seat_empty)
                // An empty seat calls with the empty userId, which matches the field just set, so
                // the silent style is always applied.
                updateSeatStyle(hasAudioStream, userId)
            } else {//当前麦位有人
                // The speaking state is fetched one second later. Until then the seat keeps its
                // previous style, while the avatar below loads at once.
                getIoScope().launch(SupervisorJob() + getExceptionHandler()) {
                    //延迟1秒后查询当前麦位用户是否处于喊话
                    delay(1000)
                    // Exceptions thrown by the getUserInfo call are swallowed, so the seat keeps
                    // its current style.
                    runCatching {
                        TUIRoomEngine.sharedInstance().getUserInfo(userId, object : TUIRoomDefine.GetUserInfoCallback {
                            override fun onSuccess(userInfo: TUIRoomDefine.UserInfo?) {
                                // A null userInfo or a null flag counts as not speaking.
                                hasAudioStream = userInfo?.hasAudioStream?:false
                                updateSeatStyle(hasAudioStream, userId)
                            }
                            override fun onError(error: TUICommonDefine.Error?, message: String?) {
                                hasAudioStream = false
                                updateSeatStyle(hasAudioStream, userId)
                            }

                        })
                    }
                }
                ImageLoader.showUrlCircle(context, avatarUrl, it.seatAvatar)
            }
            // The label comes from seatInfo.index, not from seatIndex, and overwrites what
            // setSeatIndex wrote.
            it.seatNumberTv.text = "${seatInfo.index + 1}"
        }
    }
}
