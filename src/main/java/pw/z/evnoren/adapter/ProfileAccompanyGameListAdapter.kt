/*
 * Binds one row per game category on a profile, showing its icon, level label, introduction,
 * price, an optional voice clip and an order button. All rows share one lazily created
 * AudioPlayerManager, and currentPlayAudioPos records which row started playback. The player's
 * stop and completion callbacks re-set that row through setItemPayload, and bindDataPayloads puts
 * the voice icons back to idle. As a DefaultLifecycleObserver, the adapter stops playback on pause
 * and clears the player's callbacks on destroy.
 */
package pw.z.evnoren.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.Utils
import kotlinx.coroutines.launch
import pw.z.baselibrary.ui.BaseRecyclerViewAdapter
import pw.z.baselibrary.ui.BaseViewHolder
import pw.crash.baselibrary.util.AudioPlayerManager
import pw.crash.baselibrary.util.ImageLoader
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.crash.baselibrary.util.trimTrailingZeros
import pw.z.evnoren.databinding.ItemProfileAccompanyGameBinding
import pw.imchat.R
import pw.z.imchat.bean.PersonCategoryItem
import pw.z.imchat.util.AccountHelper
import pw.z.imchat.util.DictAllListManager
import pw.z.imchat.vm.OrderDistributeViewModel

class ProfileAccompanyGameListAdapter(
    private val lifecycleScope: LifecycleCoroutineScope,
    private val onOrderDownClickListener: (PersonCategoryItem) -> Unit
) :
    BaseRecyclerViewAdapter<PersonCategoryItem, ItemProfileAccompanyGameBinding>(),
    DefaultLifecycleObserver {

    /**
     * This is compared with item.userId so that the order button is hidden on the user's own
     * categories.
     */
    private val myUserId by lazy { AccountHelper.getUserId() }
    /**
     * Because the player is created on first access, the onPause and onDestroy calls create it
     * even if no clip was ever played.
     */
    private val audioPlayerManager by lazy {
        AudioPlayerManager().apply {
            //音频停止回调
            onStopCallback = AudioFinishCallback(this@ProfileAccompanyGameListAdapter)
            //音频播放完成回调
            onCompletionCallback = AudioResetCallback(this@ProfileAccompanyGameListAdapter)
        }
    }

    //当前播放音频的位置
    var currentPlayAudioPos = -1

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    /**
     * This only clears the callbacks; stopping playback is left to onPause.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // 释放AudioPlayerManager资源
        audioPlayerManager.clearCallbacks()
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        //停止音频播放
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

    /**
     * This lets code outside the adapter stop the shared player.
     */
    fun stopAudioPlayback() {
        audioPlayerManager.stop()
    }

    override fun bindData(
        holder: BaseViewHolder<ItemProfileAccompanyGameBinding>, item: PersonCategoryItem
    ) {
        // Any exception thrown while binding is swallowed, which can leave the row only partly
        // updated.
        runCatching {
            val v = holder.binding

            runCatching {
                v.apply {
                    ImageLoader.showUrl(ivGameIcon.context, item.categoryFileUrl ?: "", ivGameIcon)
                    tvGameName.text = item.categoryName ?: ""
                    // An empty label hides both the level text and its divider, tvGameLine.
                    val gameLevelText =
                        OrderDistributeViewModel.categoryLabel(item.maxStandard ?: "")
                    tvGameLevel.text = gameLevelText
                    tvGameLevel.isVisible = gameLevelText.isNotEmpty()

                    tvGameLine.isVisible = gameLevelText.isNotEmpty()
                }
                // This takes the first attached file whose type is "audio"; it is null when
                // fileList is null or has no audio entry.
                val audioFile = item.fileList?.find { it.fileType == "audio" }
                v.apply {
                    tvVoiceTime.text = "${audioFile?.audioDuration ?: ""} ''"
                    // Holders are recycled, so every full bind resets the voice views to idle,
                    // even for the row that is currently playing.
                    ivVoicePlay.setImageResource(R.drawable.ll_voice_play)
                    ivVoiceYuyin.isVisible = true
                    ivVoiceAnim.isVisible = false
                    ivVoiceAnim.stopAnimation()
                }

                // The voice block is shown and made clickable only when the audio file has a URL.
                audioFile?.fileUrl?.let { url ->
                    v.llGameVoice.visibility = View.VISIBLE
                    v.llGameVoice.setThrottledClickListener {
                        // Tapping the playing row stops it. Tapping another row stops the
                        // playing one first (its callback repaints it) and then plays this row.
                        val clickedPos = holder.bindingAdapterPosition
                        if (audioPlayerManager.isPlaying() && currentPlayAudioPos == clickedPos) {
                            //停止播放
                            audioPlayerManager.stop()
                            v.ivVoicePlay.setImageResource(R.drawable.ll_voice_play)
                            v.ivVoiceYuyin.isVisible = true
                            v.ivVoiceAnim.isVisible = false
                            v.ivVoiceAnim.stopAnimation()
                        } else {
                            if (audioPlayerManager.isPlaying()) {
                                audioPlayerManager.stop()
                            }
                            // currentPlayAudioPos changes only after stop(), so a stop callback
                            // that reads it still points at the previous row.
                            currentPlayAudioPos = clickedPos
                            val context = Utils.getApp()
                            //开始播放
                            audioPlayerManager.play(
                                context, url, true
                            )

                            v.ivVoicePlay.setImageResource(R.drawable.ll_voice_stop)
                            v.ivVoiceYuyin.isVisible = false
                            v.ivVoiceAnim.isVisible = true
                            v.ivVoiceAnim.startAnimation()
                        }
                    }
                } ?: run {
                    v.tvGameLine.isVisible = false
                    v.llGameVoice.visibility = View.GONE
                    v.llGameVoice.setThrottledClickListener { }
                }

                // When there is no introduction, the default signature string is shown.
                v.tvGameIntroduce.text =
                    item.introduced ?: StringUtils.getString(R.string.user_def_signature)

                // The price falls back to "0" when there is no price list. For example, if this
                // holder is rebound from item A to item B before the unit lookup returns, the item
                // at its position is B, so A's unit is not written.
                lifecycleScope.launch {
                    v.tvPrice.text = (item.priceList?.firstOrNull()?.price ?: "0").trimTrailingZeros()
                    val unit = DictAllListManager.instance.getPriceUnitValue(item.priceList?.firstOrNull()?.priceUnit)
                    // Skip the write if the holder has been rebound to another item.
                    if (getItemOrNull(holder.bindingAdapterPosition) === item) v.tvPriceUnit2.text = unit
                }

                // The item is looked up again at click time; if no item exists at that position,
                // the click does nothing.
                v.tvOrderDown.setThrottledClickListener {
                    (getItemOrNull(holder.bindingAdapterPosition) ?: return@setThrottledClickListener).let {
                        onOrderDownClickListener(it)
                    }
                }

                v.tvOrderDown.isVisible = item.userId != myUserId
            }
        }
    }

    /**
     * The payload contents are ignored: any payload update only resets the voice icons to idle and
     * leaves the other fields as they are.
     */
    override fun bindDataPayloads(
        holder: BaseViewHolder<ItemProfileAccompanyGameBinding>,
        item: PersonCategoryItem,
        payloads: List<Any>
    ) {
        runCatching {
            holder.binding.apply {
                ivVoicePlay.setImageResource(R.drawable.ll_voice_play)
                ivVoiceYuyin.isVisible = true
                ivVoiceAnim.isVisible = false
                ivVoiceAnim.stopAnimation()
            }
        }
    }

    /**
     * Passing false leaves it to RecyclerView to attach the inflated row to its parent.
     */
    override fun getViewBinding(
        parent: ViewGroup,
        viewType: Int
    ): ItemProfileAccompanyGameBinding {
        return ItemProfileAccompanyGameBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    }
}
