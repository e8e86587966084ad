/*
 * Fills a RecyclerView with user recommendation cards, and shows one placeholder row when the list
 * is empty. Each card shows the avatar, name, online state, tags and the first price, with that
 * price's unit looked up off the main thread. Each card also has a voice-clip button, and all
 * buttons share one AudioPlayerManager. Player callbacks set or clear isAudioPlaying on the item
 * at currentPosition, then send an "audioPlaying" payload to every row so the payload overload of
 * onBindViewHolder redraws only the voice controls. The adapter observes a lifecycle: it stops
 * playback on pause and clears the player callbacks on destroy.
 */
package pw.z.evnoren.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pw.crash.baselibrary.util.AudioPlayerManager
import pw.crash.baselibrary.util.ImageLoader
import pw.crash.baselibrary.util.getExceptionHandler
import pw.crash.baselibrary.util.getIoScope
import pw.crash.baselibrary.util.logDebug
import pw.crash.baselibrary.util.openChat
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.crash.baselibrary.util.trimTrailingZeros
import pw.z.evnoren.R
import pw.z.evnoren.bean.response.UserRecord
import pw.z.evnoren.databinding.ItemDtRecommendBinding
import pw.z.evnoren.databinding.ItemRecommendEmptyBinding
import pw.z.imchat.util.DictAllListManager
import pw.z.imchat.util.PersonInfoHelper

/**
 * @describe 推荐
 */
class CategoryRecommendAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DefaultLifecycleObserver {
    /**
     * Backs every real row. Only setData and addData change its contents, while the player code
     * also flips each item's isAudioPlaying flag.
     */
    private val list = mutableListOf<UserRecord>()

    /**
     * The two view type values must differ, because onCreateViewHolder picks a holder by this
     * value alone.
     */
    private val recommendViewType = 1

    private val recommendEmptyType = 2

    // 当前播放的内容
    private var currentPosition = -1

    /**
     * Every callback refreshes the full range instead of a single row. The tap handler clears
     * isAudioPlaying on all items without notifying, so every visible row must redraw its icon.
     * Before the first tap currentPosition is -1, getOrNull returns null, and only the refresh
     * runs.
     */
    private val audioPlayerManager = AudioPlayerManager().apply {
        // The item counts as playing only once preparation finishes, not at the moment of the tap.
        onPreparedCallback = {
            // 准备好了，开始播放
            list.getOrNull(currentPosition)?.isAudioPlaying = true
            notifyItemRangeChanged(0, itemCount, "audioPlaying")
        }

        onCompletionCallback = {
            list.getOrNull(currentPosition)?.isAudioPlaying = false
            notifyItemRangeChanged(0, itemCount, "audioPlaying")
        }

        onStopCallback = {
            list.getOrNull(currentPosition)?.isAudioPlaying = false
            notifyItemRangeChanged(0, itemCount, "audioPlaying")
        }

        // Errors only show a toast and leave every flag unchanged.
        onErrorCallback = { error ->
            ToastUtils.showShort(error)
        }
    }

    /**
     * A full refresh is needed because the row count and type switch between the placeholder and
     * real items when emptiness changes.
     */
    fun setData(it: MutableList<UserRecord>) {
        list.clear()
        list.addAll(it)
        notifyDataSetChanged()
    }

    /**
     * With an old size of 0, the only row was the placeholder. Adding 3 items takes itemCount from
     * 1 to 3, which no plain insert of 3 at 0 describes, so the whole list is refreshed. With an
     * old size of 5, adding 3 inserts the range starting at 5 with a count of 3.
     */
    fun addData(it: MutableList<UserRecord>) {
        val oldSize = list.size
        list.addAll(it)
        if (oldSize == 0) {
            notifyDataSetChanged()
        } else {
            notifyItemRangeInserted(oldSize, it.size)
        }
    }

    /**
     * An empty list still reports one row, which is the placeholder.
     */
    override fun getItemCount(): Int {
        return if (list.isEmpty()) {
            1
        } else {
            list.size
        }
    }

    /**
     * The type depends only on whether the list is empty, never on the position.
     */
    override fun getItemViewType(position: Int): Int {
        return if (list.isEmpty()) {
            recommendEmptyType
        } else {
            recommendViewType
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is RecommendViewHolder) {
            holder.bind(position)
        } else if (holder is DtEmptyViewHolder) {
            holder.bind()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            recommendViewType -> {
                RecommendViewHolder(
                    ItemDtRecommendBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            recommendEmptyType -> {
                DtEmptyViewHolder(
                    ItemRecommendEmptyBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            else -> {
                // Only reached with a view type other than the two that getItemViewType returns.
                throw IllegalArgumentException("viewType is not valid")
            }
        }
    }

    /**
     * Inner, so it can read the adapter's list, currentPosition and audioPlayerManager.
     */
    inner class RecommendViewHolder(val viewbinding: ItemDtRecommendBinding) : RecyclerView.ViewHolder(viewbinding.root) {

        private val context = viewbinding.root.context

        /**
         * The user this holder was last bound to. The async price result is compared against it so
         * a recycled holder does not show another user's price.
         */
        private var priceUser: UserRecord? = null

        fun bind(position: Int) {
            val user = list[position]
            ImageLoader.showUrlCircle(context, user.avatar, viewbinding.recommendAvatar)
            viewbinding.recommendName.text = user.nickName
            val online = user.onlineFlag == 1
            viewbinding.ivOnlineState.setImageResource(
                if (online) R.drawable.drawable_online else R.drawable.drawable_offline
            )
            viewbinding.ivChat.text =
                if (online) {
                    Utils.getApp().getString(R.string.recommend_online)
                } else {
                    Utils.getApp().getString(R.string.recommend_offline)
                }
            viewbinding.sexIv.setImageResource(PersonInfoHelper.getSexIconRes(user.sex))
            // 已设置标签
            user.categoryList?.let {
                viewbinding.gameInfo.setData(it)
            }

            // 价格单位需异步查询，只显示第一个价格
            priceUser = user
            // Cleared first so a recycled holder shows blanks, not the previous user's price,
            // while the lookup runs. If there is no price, both fields stay empty.
            viewbinding.priceNumTv.text = ""
            viewbinding.priceTv.text = ""
            user.categoryList?.firstOrNull()?.priceList?.firstOrNull()?.let { price ->
                getIoScope().launch(getExceptionHandler()) {
                    val priceUnit = DictAllListManager.instance.getPriceUnitValue(price.priceUnit)
                    withContext(Dispatchers.Main) {
                        // Identity check. The price is written only if this holder has not been
                        // rebound to a different user since the launch.
                        if (priceUser === user) {
                            viewbinding.priceNumTv.text = price.price.toString().trimTrailingZeros()
                            viewbinding.priceTv.text = "钻/$priceUnit"
                        }
                    }
                }
            }

            if (user.isAudioPlaying) {
                viewbinding.voiceStateIv.setImageResource(R.drawable.ic_home_voice_pause)
                viewbinding.voicePlayingIv.isVisible = false
                viewbinding.ivVoiceAnim.isVisible = true
                viewbinding.ivVoiceAnim.startAnimation()
            } else {
                viewbinding.voiceStateIv.setImageResource(R.drawable.ic_home_voice_play)
                viewbinding.voicePlayingIv.isVisible = true
                viewbinding.ivVoiceAnim.isVisible = false
                viewbinding.ivVoiceAnim.stopAnimation()
            }
            // Takes the first audio file of the first category. If none exists, the label shows
            // only the blank duration and " ''".
            val audioFile = user.categoryList?.firstOrNull()?.fileList?.find { it.fileType == "audio" }
            viewbinding.voiceStateTv.text = (audioFile?.audioDuration ?: "") + " ''"
            // 点击播放声音
            viewbinding.voiceInfoCl.setOnClickListener {
                // Checks that fileList exists, not that it holds audio. A list without audio still
                // clears the flags and moves currentPosition, but plays nothing, because fileUrl
                // is null.
                if (user.categoryList?.firstOrNull()?.fileList != null) {
                    list.forEach {
                        it.isAudioPlaying = false
                    }
                    logDebug("CategoryRecommendAdapter", "audioFileUrl:${audioFile?.fileUrl}, position:$position")
                    // Uses the position captured at bind time; the player callbacks read it later.
                    currentPosition = position
                    val fileUrl = audioFile?.fileUrl
                    if (fileUrl != null) {
                        // Acts as a toggle over the shared player: any clip that is playing is
                        // stopped, even when this tap is on another card. All flags were cleared
                        // above, so every row then shows the play icon.
                        if (audioPlayerManager.isPlaying()) {
                            audioPlayerManager.stop()
                        } else {
                            audioPlayerManager.play(context, fileUrl)
                        }
                    }
                }
            }

            // A tap anywhere else on the card opens a chat with this user, throttled against
            // repeated taps.
            itemView.setThrottledClickListener {
                // chat to him
                openChat(context, user.userId)
            }
        }

        /**
         * Redraws only the voice controls from the item's flag, matching the same branch in bind.
         */
        fun bindAudioPlaying(position: Int) {
            val user = list[position]
            if (user.isAudioPlaying) {
                viewbinding.voiceStateIv.setImageResource(R.drawable.ic_home_voice_pause)
                viewbinding.voicePlayingIv.isVisible = false
                viewbinding.ivVoiceAnim.isVisible = true
                viewbinding.ivVoiceAnim.startAnimation()
            } else {
                viewbinding.voiceStateIv.setImageResource(R.drawable.ic_home_voice_play)
                viewbinding.voicePlayingIv.isVisible = true
                viewbinding.ivVoiceAnim.isVisible = false
                viewbinding.ivVoiceAnim.stopAnimation()
            }
        }
    }

    class DtEmptyViewHolder(val viewbinding: ItemRecommendEmptyBinding) : RecyclerView.ViewHolder(viewbinding.root) {

        /**
         * The placeholder has no data to bind.
         */
        fun bind() {
            // do nothing
        }
    }

    // 响应式生命周期
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        // Stops audio when the host pauses. This fires onStopCallback, which clears the current
        // item's flag.
        audioPlayerManager.stop()
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)

    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Drops the callbacks so later player events no longer touch this adapter's list or notify
        // it.
        audioPlayerManager.clearCallbacks()
    }

    /**
     * A row whose first payload is "audioPlaying" gets only a voice-state redraw. Any other
     * payload, or the placeholder holder, goes to super, which runs the full bind.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // 播放状态改变
        if (holder is RecommendViewHolder && payloads.firstOrNull() == "audioPlaying") {
            holder.bindAudioPlaying(position)
            return
        }
        super.onBindViewHolder(holder, position, payloads)
    }
}
