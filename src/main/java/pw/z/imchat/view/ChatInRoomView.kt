/*
 * Shows that a user is currently in a room. It loads the avatar, fetches the user's room info,
 * then fills in the room name, makes the view open that room on click, and starts an animation.
 * The pending fields remember the last request, so a fetch cancelled by detaching is repeated on
 * the next attach. setChatInfo may be called before the view is attached; detaching cancels any
 * fetch in flight.
 */
package pw.z.imchat.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.LogUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import pw.crash.baselibrary.util.ImageLoader
import pw.crash.baselibrary.util.dispatchRoom
import pw.crash.baselibrary.util.getExceptionHandler
import pw.crash.baselibrary.util.isDebugMode
import pw.crash.baselibrary.util.safeApiCall
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.imchat.R
import pw.z.baselibrary.bean.NetResult
import pw.z.imchat.databinding.ItemChatInRoomBinding
import api.RoomApiProvider

class ChatInRoomView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

    private val binding by lazy {
        ItemChatInRoomBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * This is the one fetch in flight. Each setChatInfo cancels the previous fetch so that a late
     * reply cannot overwrite a newer user.
     */
    private var roomJob: Job? = null
    private var pendingUserId: String? = null
    private var pendingAvatar: String? = null
    /**
     * This is true from setChatInfo until a fetch gets past ensureActive, and stays true if that
     * fetch is cancelled.
     */
    private var roomPending = false

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // For example, detaching mid-request cancels the job and leaves roomPending true, so the
        // next attach repeats the request with the saved id and avatar.
        if (roomPending && roomJob?.isActive != true) {
            setChatInfo(pendingUserId, pendingAvatar)
        }
    }

    override fun onDetachedFromWindow() {
        roomJob?.cancel()
        super.onDetachedFromWindow()
    }

    fun setChatInfo(userId: String?, avatar: String?) {
        roomJob?.cancel()
        pendingUserId = userId
        pendingAvatar = avatar
        roomPending = true
        if (isDebugMode()) {
            LogUtils.dTag("ChatInRoomView", "userId = $userId avatar = $avatar")
        }
        runCatching {
            ImageLoader.showUrl(binding.ivAvatar.context, avatar ?: "", binding.ivAvatar)
            // The scope is standalone, not tied to any lifecycle, so only the cancel calls on
            // detach and in setChatInfo stop it.
            roomJob = CoroutineScope(Dispatchers.Main + getExceptionHandler()).launch {
                val roomInfoOnUserResult = safeApiCall {
                    RoomApiProvider.getRoomApi()
                        .getRoomInfoOnUser(userId ?: "")
                }
                // This throws if the job was cancelled during the request, so a cancelled fetch
                // touches no views and leaves roomPending set.
                ensureActive()
                roomPending = false
                // On failure, visibility is left as it was; nothing here hides the view.
                if (roomInfoOnUserResult is NetResult.Success) {
                    val roomInfoOnUser = roomInfoOnUserResult.data
                    this@ChatInRoomView.visibility = View.VISIBLE
                    // Each UI step is wrapped on its own, so a failure in one does not skip the
                    // others.
                    runCatching {
                        binding.tvRoomInfo.text =
                            Utils.getApp().getString(R.string.in_xxx_room, roomInfoOnUser.roomName?:"")
                    }
                    runCatching {
                        binding.root.setThrottledClickListener { dispatchRoom(roomInfoOnUser.id) }
                    }
                    runCatching {
                        binding.svgaImageView.startAnimation()
                    }
                }

            }
        }
    }

    fun setFaceUrl(data: List<Any>) {
        runCatching {
            // For an empty list, firstOrNull gives null and toString turns it into the text
            // "null". A later setChatInfo replaces this image.
            ImageLoader.showUrl(binding.ivAvatar.context, data.firstOrNull().toString(), binding.ivAvatar)
        }
    }
}
