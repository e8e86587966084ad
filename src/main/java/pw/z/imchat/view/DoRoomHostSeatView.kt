/*
 * Shows the host seat: the host's avatar and name, plus a speaking indicator driven by per-user
 * volume maps. The indicator's view tag carries the "show"/"hide" state that setSeatInfo,
 * setUserVoiceVolume and fadeOutMic share. Tapping an empty seat asks the server to take it for
 * the current user, unless chat is prohibited. The request first needs the record-audio permission
 * and may ask the user for it. Tapping an occupied seat posts an event to show that user's info.
 * setRoomId must be called before a tap, because the request uses the stored room id.
 */
package pw.z.imchat.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine

import kotlinx.coroutines.launch

import api.ChannelRoomApiProvider
import app.config.ResourceIds
import com.hjq.permissions.permission.PermissionLists
import com.hjq.permissions.XXPermissions
import pw.crash.baselibrary.util.ImageLoader
import pw.crash.baselibrary.util.getIoScope
import pw.crash.baselibrary.util.safeApiCall
import pw.crash.baselibrary.util.showConfirmDialog
import pw.crash.baselibrary.util.showPermissionDescription
import pw.imchat.R
import pw.z.baselibrary.bean.BusEvent
import pw.z.baselibrary.bean.BusEventType
import pw.z.baselibrary.bean.onFailure
import pw.z.baselibrary.bean.onSuccess
import pw.z.imchat.databinding.ViewDoroomHostSeatBinding

import org.greenrobot.eventbus.EventBus

class DoRoomHostSeatView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Room id sent with the take-seat request. It stays empty until setRoomId is called.
     */
    private var roomId = ""

    private var seatInfo: TUIRoomDefine.SeatInfo? = null
    private var userId = ""

    private val showTag = "show"
    private val hideTag = "hide"

    private var isProhibitChat = false

    private val binding by lazy {
        ViewDoroomHostSeatBinding.inflate(LayoutInflater.from(context), this, true)
    }

    init {
        binding
        // The seat counts as empty when the last seat info has no user id, or when no seat info
        // has been set yet.
        setOnClickListener {
            if (StringUtils.isEmpty(seatInfo?.userId)) {
                // A prohibited user gets a toast and no request is sent.
                if (isProhibitChat) {
                    ToastUtils.showShort(StringUtils.getString(R.string.doroom_been_banned))
                } else {
                    takeHostSeat()
                }
            } else {
                EventBus.getDefault().post(BusEvent(BusEventType.EVENT_SHOW_ROOM_USER_INFO, seatInfo?.userId))
            }
        }
    }

    private var animator: ValueAnimator? = null

    fun setRoomId(roomId: String) {
        this.roomId = roomId
    }

    fun setIsProhibitChat(isProhibitChat: Boolean) {
        this.isProhibitChat = isProhibitChat
    }

    fun takeHostSeat() {
        // The request is sent only once the record-audio permission is granted. Otherwise the
        // permission is asked for, and this method runs again on success.
        if (XXPermissions.isGrantedPermission(context, PermissionLists.getRecordAudioPermission())) {
            // Runs the network call off the main thread. Success needs no handling here. Failure
            // shows the error message as a toast, if it has one.
            getIoScope().launch {
                safeApiCall {
                    ChannelRoomApiProvider.api.getMicPreside(roomId)
                }.onSuccess {
                }.onFailure {
                    it.message?.let { message -> ToastUtils.showShort(message) }
                }
            }
        } else {
            val title = StringUtils.getString(ResourceIds.Strings.record_audio_permissions_tip_title)
            val content = StringUtils.getString(ResourceIds.Strings.record_audio_permissions_tip_content)
            // Shows why the permission is needed; the returned function hides that notice again
            val dismissDialog = showPermissionDescription(title, content)
            // The permission can only be requested from a foreground activity. With none, no
            // request is made.
            ActivityUtils.getTopActivity()?.let {
                XXPermissions.with(it).permission(PermissionLists.getRecordAudioPermission()).request { granted, denied ->
                    dismissDialog()
                    // An empty denied list means every requested permission was granted. The
                    // recursive call then sees the permission and sends the request.
                    if (denied!!.isEmpty()) {
                        takeHostSeat()
                    } else {
                        val schema = StringUtils.getString(ResourceIds.Strings.reject_permission_open_setting_tip)
                        // On denial, the user is offered a dialog that opens the permission
                        // settings for the denied permissions.
                        showConfirmDialog(schema) {
                            XXPermissions.startPermissionActivity(context, denied)
                        }
                    }
                }
            }
        }
    }

    /**
     * The animator is created once and reused. It fades alpha from 1 to 0 over 1000 ms, then hides
     * and pauses the indicator.
     */
    fun fadeOutMic() {
        if (animator == null) {
            animator = ValueAnimator.ofFloat(1f, 0f)
            animator?.duration = 1000
            animator?.addUpdateListener { binding.micSvga.alpha = it.animatedValue as Float }
            animator?.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    binding.micSvga.visibility = View.INVISIBLE
                    binding.micSvga.pauseAnimation()
                }
            })
        }
        animator?.start()
    }

    fun setSeatInfo(seatInfo: TUIRoomDefine.SeatInfo) {
        this.seatInfo = seatInfo
        userId = seatInfo.userId ?: ""
        // When the host leaves while the indicator is shown, it is faded out here. Later volume
        // updates skip a seat with no user.
        if (userId.isEmpty() && TextUtils.equals(binding.micSvga.tag.toString(), showTag)) {
            binding.micSvga.tag = hideTag
            fadeOutMic()
        }
        val avatarUrl = seatInfo.avatarUrl
        // An empty seat clears both the avatar image and the name, so the previous host's details
        // are not left showing.
        if (seatInfo.userId.isNullOrEmpty()) {
            binding.hostAvatar.setImageResource(0)
            binding.hostNameTv.text = ""
        } else {
            ImageLoader.showUrlCircle(context, avatarUrl, binding.hostAvatar)
            binding.hostNameTv.text = seatInfo.userName
        }
    }


    fun setUserVoiceVolume(volumeMap: Map<String, Int?>) {
        if (userId.isEmpty().not() && volumeMap.containsKey(userId)) {
            // A user entry with a null volume counts as 0, i.e. silent.
            val volume = volumeMap[userId] ?: 0
            val isTalking = TextUtils.equals(binding.micSvga.tag.toString(), showTag)
            // Only react when the speaking state changes; a volume of 25 or more counts as speaking
            if (volume >= 25 && isTalking.not() || volume < 25 && isTalking) {
                if (volume >= 25) {
                    // If a fade is running, cancel fires its end listener, which hides and pauses
                    // the indicator. The steps below therefore must follow it to restore alpha and
                    // visibility and restart the animation.
                    animator?.cancel()
                    binding.micSvga.tag = showTag
                    binding.micSvga.alpha = 1f
                    binding.micSvga.visibility = View.VISIBLE
                    binding.micSvga.startAnimation()
                } else {
                    binding.micSvga.tag = hideTag
                    fadeOutMic()
                }
            }
        }
    }
}
