/*
 * Shows one voice-room seat and lets a user tap it to see the occupant or apply for a mic.
 * setSeatBasicInfo must run first: it stores the room id and, from the zero-based index, marks the
 * seat as normal (0–7), boss (8) or host (9). setSeatInfo then fills the avatar and nickname and
 * records the occupant's id. setUserVoiceVolume reads that id to toggle the speaking indicator,
 * using the micSvga tag ("show"/"hide") as shared state with setSeatInfo and startMicAnimation.
 * Clicks on an empty seat go through withPermission to a RoomApi call.
 */
package pw.z.imchat.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine.SeatInfo
import com.tencent.imsdk.v2.V2TIMManager

import kotlinx.coroutines.launch

import kotlin.jvm.JvmOverloads

import pw.crash.baselibrary.util.ImageLoader
import pw.crash.baselibrary.util.getExceptionHandler
import pw.crash.baselibrary.util.getMainScope
import pw.crash.baselibrary.util.safeApiCall
import pw.z.baselibrary.bean.BusEvent
import pw.z.baselibrary.bean.BusEventType
import pw.z.baselibrary.bean.NetResult
import pw.imchat.R
import pw.z.imchat.bean.request.RoomMicApplyRequest
import pw.z.imchat.databinding.ViewRoomSeatBinding
import pw.z.imchat.util.ensureRecordAudioPermission

import api.RoomApi
import api.RoomApiProvider

import org.greenrobot.eventbus.EventBus

/**
 * 房间麦位
 */
class RoomSeatView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Set only by setSeatBasicInfo; withPermission checks isInitialized, so mic applications
     * before that call do nothing.
     */
    private lateinit var roomId: String

    private var seatIndex = 0
    private var seatType = 1

    private var bossSeat = false //老板麦
    private var hostSeat = false //主播麦
    private var prohibitChat = false //为 true 为禁麦; false 为可麦

    /**
     * The three seat flags are only ever set to true, and the click handler tests them in the
     * order boss, host, normal.
     */
    private var normalSeat = false //普通麦位

    private var seatInfo: SeatInfo? = null

    private val roomApi: RoomApi = RoomApiProvider.getRoomApi()

    private val binding: ViewRoomSeatBinding by lazy {
        ViewRoomSeatBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * The micSvga tag is compared with toString(). An unset tag gives the string "null" and so
     * counts as hidden.
     */
    private val showTag = "show"
    private val hideTag = "hide"

    /**
     * Created on the first startMicAnimation call and reused afterwards.
     */
    private var micAnimator: ValueAnimator? = null
    /**
     * An empty string means the seat is vacant, and setUserVoiceVolume then ignores all volume
     * updates.
     */
    private var seatUserId = "" //麦位上的用户 UserId

    init {
        // Reading the lazy binding here inflates and attaches the layout at construction, before
        // any setter touches its views.
        binding
        setOnClickListener {
            // StringUtils.isEmpty treats a null SeatInfo or null userId as empty, so such a seat
            // takes the apply path.
            if (!StringUtils.isEmpty(seatInfo?.userId)) {
                EventBus.getDefault().post(BusEvent(BusEventType.EVENT_SHOW_ROOM_USER_INFO, seatInfo?.userId))
            } else {
                when {
                    bossSeat -> {
                        ToastUtils.showShort(R.string.please_applytomic)
                    }
                    hostSeat -> {
                        applyToHostMic()
                    }
                    normalSeat -> {
                        applyToStreamerMic()
                    }
                }
            }
        }
    }

    fun applyToStreamerMic() {
        withPermission {
            getMainScope().launch(getExceptionHandler()) {
                // safeApiCall turns the request into a NetResult. Only a Failure is handled, by
                // toasting its exception message, and success shows nothing here.
                val result = safeApiCall {
                    // Sends the zero-based seat index, for example 0 for the seat labelled "1".
                    val req = RoomMicApplyRequest(roomId, seatIndex)
                    roomApi.applyStreamerMic(req)
                }
                if (result is NetResult.Failure) {
                    result.exception.message?.let { ToastUtils.showShort(it) }
                }
            }
        }
    }

    //申请主持人麦位
    fun applyToHostMic() {
        withPermission {
            getMainScope().launch(getExceptionHandler()) {
                val result = safeApiCall {
                    // The host application identifies the applicant by the logged-in IM user
                    // instead of a seat index.
                    val req = RoomMicApplyRequest(roomId, userId = V2TIMManager.getInstance().loginUser)
                    roomApi.applyHostMic(req)
                }
                if (result is NetResult.Failure) {
                    result.exception.message?.let { ToastUtils.showShort(it) }
                }
            }
        }
    }

    //房间号未设置时不处理，有麦克风权限后触发 hasPermissionAction
    fun withPermission(hasPermissionAction: () -> Unit) {
        // Returns silently without asking for permission or showing any message.
        if (!::roomId.isInitialized) return
        //验证麦克风权限
        ensureRecordAudioPermission(context, hasPermissionAction)
    }

    //麦位动画
    fun startMicAnimation() {
        if (null == micAnimator) {
            // Fades alpha from 1 to 0 over 1000 ms. At the end the view is made invisible and its
            // animation paused.
            micAnimator = ValueAnimator.ofFloat(1f, 0f)
            micAnimator?.duration = 1000
            micAnimator?.addUpdateListener {
                binding.micSvga.alpha = it.animatedValue as Float
            }
            micAnimator?.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    binding.micSvga.visibility = INVISIBLE
                    binding.micSvga.pauseAnimation()
                }
            })
        }
        // Calling start() on a running animator restarts the fade from alpha 1.
        micAnimator?.start()
    }

    fun setIsProhibitChat(prohibitChat: Boolean) {
        this.prohibitChat = prohibitChat
    }

    fun setSeatBasicInfo(index: Int, roomId: String, type: Int) {
        this.seatIndex = index
        this.seatType = type
        this.roomId = roomId
        when {
            // Maps the index to a seat kind. For example, index 3 shows number "4" on a normal
            // seat, and a negative index also lands here. Indices above 9 match no branch, so no
            // flag is set and the layout stays as inflated.
            index < 8 -> {
                //普通麦位
                normalSeat = true
                binding.seatNumberTv.visibility = VISIBLE
                binding.seatNumberTv.text = "${seatIndex + 1}"
                binding.seatBossNameplate.visibility = GONE
                binding.seatHostNameplate.visibility = GONE

                binding.seatHeadIv.setImageResource(R.drawable.ic_room_seat_empty)
            }
            index == 8 -> {
                //霸爷麦位
                bossSeat = true
                binding.seatNumberTv.visibility = GONE
                binding.seatBossNameplate.visibility = VISIBLE
                binding.seatHostNameplate.visibility = GONE

                binding.seatHeadIv.setImageResource(R.drawable.ic_room_seat_empty)
                binding.seatNickTv.text = StringUtils.getString(R.string.room_seat_empty_unick)
            }
            index == 9 -> {
                //主播麦位
                hostSeat = true
                binding.seatNumberTv.visibility = GONE
                binding.seatBossNameplate.visibility = GONE
                binding.seatHostNameplate.visibility = VISIBLE

                binding.seatHeadIv.setImageResource(R.drawable.ic_room_seat_empty)
                binding.seatNickTv.text = StringUtils.getString(R.string.room_seat_empty_host_unick)
            }
        }
    }

    //设置麦位信息
    fun setSeatInfo(seatInfo: SeatInfo) {
        this.seatInfo = seatInfo
        seatUserId = seatInfo.userId ?: ""

        //1、麦位上没有人，则关闭动画
        if (TextUtils.isEmpty(seatUserId) && TextUtils.equals(binding.micSvga.tag.toString(), showTag)) {
            binding.micSvga.tag = hideTag
            startMicAnimation()
        }

        //2、加载头像
        val url = seatInfo.avatarUrl
        // With no avatar URL, each seat kind falls back to its placeholder. The boss seat uses the
        // boss drawable here, not the empty-seat image set in setSeatBasicInfo.
        if (TextUtils.isEmpty(url)) {
            when (seatIndex) {
                8 -> {
                    binding.seatHeadIv.setImageResource(R.drawable.ic_doroom_seat_boss)
                    binding.seatNickTv.text = StringUtils.getString(R.string.room_seat_empty_unick)
                }
                9 -> {
                    binding.seatHeadIv.setImageResource(R.drawable.ic_room_seat_empty)
                    binding.seatNickTv.text = StringUtils.getString(R.string.room_seat_empty_host_unick)
                }
                else -> {
                    binding.seatHeadIv.setImageResource(R.drawable.ic_room_seat_empty)
                    binding.seatNickTv.text = StringUtils.getString(R.string.room_seat_empty_unick)
                }
            }
        } else {
            when (seatIndex) {
                8 -> {
                    // Boss avatars get a 2-width gold border, host avatars a 2-width white border
                    // and others a 1-width white border. The fallback drawable matches the seat
                    // kind.
                    ImageLoader.showUrlWithBorder(
                        context, url, binding.seatHeadIv, R.drawable.ic_doroom_seat_boss, 2,
                        context.getColor(R.color.color_F3D578)
                    )
                }
                9 -> {
                    ImageLoader.showUrlWithBorder(context, url, binding.seatHeadIv, R.drawable.ic_room_seat_empty, 2, Color.WHITE)
                }
                else -> {
                    ImageLoader.showUrlWithBorder(context, url, binding.seatHeadIv, R.drawable.ic_room_seat_empty, 1, Color.WHITE)
                }
            }

            //设置麦位用户昵称
            binding.seatNickTv.text = seatInfo.userName
        }
    }

    //设置用户声音大小
    fun setUserVoiceVolume(volumeMap: Map<String, Int>) {
        // Skips updates for a vacant seat or for maps without this occupant's id.
        if (TextUtils.isEmpty(seatUserId) || !volumeMap.containsKey(seatUserId)) return
        val volume = volumeMap[seatUserId] ?: 0

        val show = TextUtils.equals(binding.micSvga.tag.toString(), showTag)

        val needShow = volume >= 25 // 达到25开始显示声音
        // Acts only when needShow differs from the current tag. For example, volume 30 while
        // hidden shows the indicator, 10 while shown fades it, and 30 while shown does nothing.
        if (needShow && !show || (!needShow && show)) {
            if (needShow) {
                //1、开启动画
                micAnimator?.cancel()
                binding.micSvga.tag = showTag
                binding.micSvga.alpha = 1f
                binding.micSvga.visibility = VISIBLE
                binding.micSvga.startAnimation()
            } else {
                //1、关闭动画
                binding.micSvga.tag = hideTag
                startMicAnimation()
            }
        }
    }

}
