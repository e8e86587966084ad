/*
 * Shows one seat's avatar and a speaking indicator (micSvga) that appears when the occupant's
 * volume reaches a threshold and fades out when it drops or the seat empties. setSeatInfo records
 * the occupant, and setUserVoiceVolume then reads that user's entry from each volume map. The
 * indicator's view tag holds the "show"/"hide" state that both methods and fadeOutMic share.
 * Tapping the view posts an event to show the occupant's user info, but only when the seat has a
 * user.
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

import com.blankj.utilcode.util.StringUtils
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine

import pw.z.baselibrary.bean.BusEvent
import pw.z.baselibrary.bean.BusEventType
import pw.crash.baselibrary.util.ImageLoader
import pw.imchat.R
import pw.z.imchat.databinding.ViewDoroomBossSeatBinding

import org.greenrobot.eventbus.EventBus

class DoRoomBossSeatView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    private var seatInfo: TUIRoomDefine.SeatInfo? = null
    /**
     * Occupant id of the current seat, or empty when the seat is free. setUserVoiceVolume ignores
     * every volume map while it is empty.
     */
    private var userId = ""


    private val showTag = "show"
    private val hideTag = "hide"

    private var isProhibitChat = false

    private val binding by lazy {
        ViewDoroomBossSeatBinding.inflate(LayoutInflater.from(context), this, true)
    }

    init {
        // Reading the lazy binding here inflates the layout during construction, before any setter
        // can run.
        binding
        setOnClickListener {
            if (StringUtils.isEmpty(seatInfo?.userId).not()) {
                EventBus.getDefault().post(BusEvent(BusEventType.EVENT_SHOW_ROOM_USER_INFO, seatInfo?.userId))
            }
        }
    }

    private var animator: ValueAnimator? = null

    fun setIsProhibitChat(isProhibitChat: Boolean) {
        this.isProhibitChat = isProhibitChat
    }

    /**
     * The animator is built on the first call and reused after that. It takes alpha from 1 to 0
     * over 1000 ms, then hides and pauses the indicator when it ends.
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
        // If the occupant leaves while the indicator is shown, it is faded out here.
        // setUserVoiceVolume skips seats with no user, so it would never hide it.
        if (userId.isEmpty() && TextUtils.equals(binding.micSvga.tag.toString(), showTag)) {
            binding.micSvga.tag = hideTag
            fadeOutMic()
        }
        val avatarUrl = seatInfo.avatarUrl
        if (avatarUrl.isNullOrEmpty()) {
            binding.seatBossIv.setImageResource(R.drawable.ic_doroom_seat_boss)
        } else {
            ImageLoader.showUrlCircle(context, avatarUrl, binding.seatBossIv)
        }
    }


    fun setUserVoiceVolume(volumeMap: Map<String, Int?>) {
       if (userId.isEmpty().not() && volumeMap.containsKey(userId)) {
           val volume = volumeMap[userId] ?: 0
           val isTalking = TextUtils.equals(binding.micSvga.tag.toString(), showTag)
           // Only react when the speaking state changes; a volume of 25 or more counts as speaking
           if (volume >= 25 && isTalking.not() || volume < 25 && isTalking) {
               if (volume >= 25) {
                   // If a fade is running, cancel also fires its end listener, which hides and
                   // pauses the indicator. That is why the lines below must come after it: they
                   // make the indicator visible and start it again.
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
