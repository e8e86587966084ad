/*
 * Drives a home-screen RecyclerView whose row 0 is a header view and whose other rows are user
 * records or, when there are none, a single empty-state row. Records enter through setData or
 * addData, which drop the logged-in IM user and repeated userIds before notifying the list. Each
 * record row shows avatar, online state, the first price of its first category (unit looked up off
 * the main thread) and an audio clip control. Tapping that control drives one shared
 * AudioPlayerManager, whose callbacks flag the record at currentPosition and redraw rows with an
 * "audioPlaying" payload that the payload overload of onBindViewHolder routes to bindAudioPlaying.
 * As a lifecycle observer, the adapter stops playback on pause and clears the player callbacks on
 * destroy.
 */
package pw.z.evnoren.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.tencent.imsdk.v2.V2TIMManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.device.EventTracker
import pw.crash.baselibrary.util.AudioPlayerManager
import pw.crash.baselibrary.util.ImageLoader
import pw.crash.baselibrary.util.getExceptionHandler
import pw.crash.baselibrary.util.getIoScope
import pw.crash.baselibrary.util.logDebug
import pw.crash.baselibrary.util.openChat
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.crash.baselibrary.util.trimTrailingZeros
import pw.z.baselibrary.util.track.EventClick
import pw.z.baselibrary.util.track.EventPage
import pw.z.evnoren.R
import pw.z.evnoren.bean.response.FileItem
import pw.z.evnoren.bean.response.UserRecord
import pw.z.evnoren.databinding.ItemDtHeadBinding
import pw.z.evnoren.databinding.ItemDtRecommendBinding
import pw.z.evnoren.databinding.ItemRecommendEmptyBinding
import pw.z.evnoren.view.DtHeadView
import pw.z.imchat.util.DictAllListManager
import pw.z.imchat.util.PersonInfoHelper

/**
 * 首页垂直列表适配器（第一个item是头部，其余是推荐列表或空布局）
 * */
class DtHomeAdapter(private val tabSelectedAction: (String, String, String) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), DefaultLifecycleObserver {

    /**
     * Row type ids returned by getItemViewType and matched in onCreateViewHolder; any other value
     * makes onCreateViewHolder throw.
     */
    private val headViewType = 0
    private val recommendViewType = 1
    private val recommendEmptyType = 2
    /**
     * Holds only records that passed processDistinctData; because of the header, adapter position
     * p maps to list index p - 1.
     */
    private val list = mutableListOf<UserRecord>()
    /**
     * Captured when the header row binds, so refreshHead and setTabSelectedRecommend do nothing
     * until then.
     */
    private var headView: DtHeadView? = null
    /**
     * List index (not adapter position) of the record whose audio was last tapped; -1 means none,
     * and the getOrNull calls in the player callbacks then change nothing.
     */
    private var currentPosition = -1

    override fun getItemCount(): Int {
        // One row is always added for the header, and an empty list still counts one empty-state
        // row: 0 records give 2 rows, 5 records give 6.
        val size = if (list.isEmpty()) 1 else list.size
        return size + 1
    }

    override fun getItemViewType(position: Int): Int {
        if (position == 0) {
            return headViewType
        }
        // With no records the only non-header position is 1, which gets the empty-state layout.
        if (list.isEmpty()) {
            return recommendEmptyType
        }
        return recommendViewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatches on holder class, so each holder type must match the view type created for
        // that position.
        if (holder is DtHeadViewHolder) {
            holder.bind()
        } else if (holder is RecommendViewHolder) {
            holder.bind(position)
        } else if (holder is DtEmptyViewHolder) {
            holder.bind()
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == headViewType) {
            val viewbinding = ItemDtHeadBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return DtHeadViewHolder(viewbinding)
        } else if (viewType == recommendViewType) {
            val viewbinding = ItemDtRecommendBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return RecommendViewHolder(viewbinding)
        } else if (viewType == recommendEmptyType) {
            val viewbinding = ItemRecommendEmptyBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return DtEmptyViewHolder(viewbinding)
        }
        throw IllegalArgumentException("viewType is not valid")
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Player callbacks reference this adapter, so they are dropped when the owner is
        // destroyed.
        audioPlayerManager.clearCallbacks()
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        // Playback stops whenever the owner pauses.
        audioPlayerManager.stop()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        if (holder is DtHeadViewHolder) {
            // The header banner loops only while the header is attached; detach and recycle below
            // stop it.
            holder.viewbinding.headView.startBannerLoop()
        }
        super.onViewRecycled(holder)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        if (holder is DtHeadViewHolder) {
            holder.viewbinding.headView.stopBannerLoop()
        }
        super.onViewDetachedFromWindow(holder)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is DtHeadViewHolder) {
            holder.viewbinding.headView.stopBannerLoop()
        }
        super.onViewRecycled(holder)
    }

    // 过滤掉当前登录用户，并按 userId 去重
    private fun processDistinctData(list: MutableList<UserRecord>): MutableList<UserRecord> {
        // Records whose userId equals the current IM login user are left out of the list.
        val selfImUser = V2TIMManager.getInstance().loginUser
        val list1 = mutableListOf<UserRecord>()
        list.forEach {
            if (it.userId != selfImUser) {
                list1.add(it)
            }
        }
        val set = mutableSetOf<String>()
        // set.add returns false for a userId already seen, so the first record per userId survives
        // and order is kept; with login user S, [A, B, A, S] becomes [A, B].
        return list1.filter {
            set.add(it.userId)
        }.toMutableList()
    }

    private val audioPlayerManager = AudioPlayerManager().apply {
        // Each state callback flags the current record and notifies every row with the
        // "audioPlaying" payload; record rows redraw only their voice views, while header and
        // empty rows fall back to a full bind.
        onPreparedCallback = {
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
        // Player errors are shown as a short toast and leave the playing flags unchanged.
        onErrorCallback = { errorMsg ->
            ToastUtils.showShort(errorMsg)
        }
    }

    fun refreshHead() {
        headView?.reloadData()
    }

    fun setData(data: MutableList<UserRecord>) {
        list.clear()
        // Replaces all rows and redraws everything, including the switch between empty-state and
        // record rows.
        list.addAll(processDistinctData(data))
        notifyDataSetChanged()
    }

    fun addData(it: MutableList<UserRecord>) {
        // Old record count, taken before merging, gives the start of the inserted range.
        val size = list.size
        val tempList = mutableListOf<UserRecord>()
        tempList.addAll(list)
        tempList.addAll(it)
        list.clear()
        // Old and new records are merged, then deduplicated, so a new record with an existing
        // userId is dropped; with 3 old and 4 new (one repeated), the list holds 6 and rows from
        // adapter position 4, count 3, are inserted.
        list.addAll(processDistinctData(tempList))

        // An empty list was showing the empty-state row, so the row set changes shape and needs a
        // full refresh. Otherwise the new rows are inserted after the header and the old rows.
        if (size == 0) {
            notifyDataSetChanged()
        } else {
            notifyItemRangeInserted(size + 1, list.size - size)
        }
    }

    fun setTabSelectedRecommend() {
        // Any exception thrown by the header while switching tabs is swallowed.
        runCatching {
            headView?.setTabSelectedRecommend()
        }
    }

    inner class DtHeadViewHolder(val viewbinding: ItemDtHeadBinding) : RecyclerView.ViewHolder(viewbinding.root) {
        fun bind() {
            // Keeps a reference to the bound header so the adapter's public methods can reach it.
            headView = viewbinding.headView
            // Tab selections in the header are forwarded unchanged to the constructor callback.
            viewbinding.headView.setOnTabSelectedAction { tabId, sex, accompanyStandard ->
                tabSelectedAction(tabId, sex, accompanyStandard)
            }
        }
    }

    inner class RecommendViewHolder(val viewbinding: ItemDtRecommendBinding) : RecyclerView.ViewHolder(viewbinding.root) {
        private val context = viewbinding.root.context

        private var priceUser: UserRecord? = null

        fun bind(position: Int) {
            val itemData = list[position - 1]
            // Remembers which record this row currently shows; the async price lookup compares
            // against it before writing.
            priceUser = itemData
            viewbinding.apply {
                ImageLoader.showUrlCircle(context, itemData.avatar, recommendAvatar)
                recommendName.text = itemData.nickName
                ivOnlineState.setImageResource(
                    if (itemData.onlineFlag == 1) {
                        R.drawable.drawable_online
                    } else R.drawable.drawable_offline)
                ivChat.text = if (itemData.onlineFlag == 1) {
                    Utils.getApp().getString(R.string.recommend_online)
                } else {
                    Utils.getApp().getString(R.string.recommend_offline)
                }
                sexIv.setImageResource(PersonInfoHelper.getSexIconRes(itemData.sex))
                itemData.categoryList?.also { gameInfo.setData(it) }
                // Price views are cleared first so a reused row does not show the previous user's
                // price while the lookup runs.
                priceNumTv.text = ""
                priceTv.text = ""
                itemData.categoryList?.getOrNull(0)?.let { category ->
                    val priceItem = category.priceList?.getOrNull(0)
                    if (priceItem != null) {
                        // The price unit comes from DictAllListManager on an IO coroutine; only
                        // the first price of the first category is shown.
                        getIoScope().launch(getExceptionHandler()) {
                            val manager = DictAllListManager.instance
                            val priceUnit = manager.getPriceUnitValue(priceItem.priceUnit)
                            // Written on the main thread, and only while this row still shows the same user.
                            withContext(Dispatchers.Main) {
                                if (priceUser === itemData) {
                                    priceNumTv.text = priceItem.price.toString().trimTrailingZeros()
                                    priceTv.text = "钻/${priceUnit}"
                                }
                            }
                        }

                    }
                }

                // Voice views follow the record's isAudioPlaying flag, the same logic
                // bindAudioPlaying applies on payload updates.
                if (itemData.isAudioPlaying) {
                    voiceStateIv.setImageResource(R.drawable.ic_home_voice_pause)
                    voicePlayingIv.visibility = View.GONE
                    ivVoiceAnim.visibility = View.VISIBLE
                    ivVoiceAnim.startAnimation()
                } else {
                    voiceStateIv.setImageResource(R.drawable.ic_home_voice_play)
                    voicePlayingIv.visibility = View.VISIBLE
                    ivVoiceAnim.visibility = View.GONE
                    ivVoiceAnim.stopAnimation()
                }
                // Uses the first file of type "audio" in the first category; it may be null, and
                // then the duration text is blank.
                val audioFile: FileItem? = itemData.categoryList?.firstOrNull()?.fileList?.firstOrNull { it.fileType == "audio" }
                voiceStateTv.text = "${audioFile?.audioDuration ?: ""} ''"
                voiceInfoCl.setThrottledClickListener {
                    itemData.categoryList?.firstOrNull()?.fileList?.also {
                        // Every record's flag is cleared before playback changes, so at most one
                        // row can be marked playing.
                        list.forEach { item ->
                            item.isAudioPlaying = false
                        }
                        logDebug("DtHomeAdapter", "audioFileUrl:${audioFile?.fileUrl}, position:${position}")
                        // Set before the URL check, so a record without audio still becomes the
                        // current position.
                        currentPosition = position - 1
                        val audioFileUrl = audioFile?.fileUrl ?: return@setThrottledClickListener

                        // Any clip already playing, even another row's, is stopped by this tap
                        // rather than replaced; a further tap then plays this row's clip.
                        if (audioPlayerManager.isPlaying()) {
                            audioPlayerManager.stop()
                        } else {
                            audioPlayerManager.play(context, audioFileUrl)
                        }
                    }
                }
            }
            // Tapping anywhere else on the row logs a click event with the userId and opens a chat
            // with that user.
            itemView.setThrottledClickListener {
                EventTracker.onEvent(EventPage.HOME, EventClick.ACCOMPANY_LIST_CLICK,
                    mapOf("accompany_user_id" to itemData.userId))
                openChat(context, itemData.userId)
            }
        }

        /**
         * Partial redraw for the "audioPlaying" payload: only the play icon and animation change,
         * not images or text.
         */
        fun bindAudioPlaying(position: Int) {
            // Same position-to-index mapping as bind, one less than the adapter position.
            val itemData = list[position - 1]
            viewbinding.apply {
                if (itemData.isAudioPlaying) {
                    voiceStateIv.setImageResource(R.drawable.ic_home_voice_pause)
                    voicePlayingIv.visibility = View.GONE
                    ivVoiceAnim.visibility = View.VISIBLE
                    ivVoiceAnim.startAnimation()
                } else {
                    voiceStateIv.setImageResource(R.drawable.ic_home_voice_play)
                    voicePlayingIv.visibility = View.VISIBLE
                    ivVoiceAnim.visibility = View.GONE
                    ivVoiceAnim.stopAnimation()
                }
            }
        }
    }

    class DtEmptyViewHolder(val viewbinding: ItemRecommendEmptyBinding) : RecyclerView.ViewHolder(viewbinding.root) {
        /**
         * The empty-state row has nothing to bind.
         */
        fun bind() {

        }
    }

    /**
     * Lets the host stop playback outside the lifecycle callbacks.
     */
    fun stopAudioPlayback() {
        audioPlayerManager.stop()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        // Only the first payload is checked; a record row with "audioPlaying" gets the partial
        // redraw, and everything else goes through the full bind.
        if (holder is RecommendViewHolder && (payloads.firstOrNull() == "audioPlaying")) {
            holder.bindAudioPlaying(position)
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }
}
