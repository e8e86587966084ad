/*
 * Binds each playmate row in a RecyclerView: avatar and its frame, nickname, sex icon, game icon,
 * name and level, a voice clip, price and an order button. All rows share one lazily created audio
 * player. currentPlayAudioPos records the row that was last started, so the player's stop and
 * completion callbacks can send that row a payload update. bindDataPayloads then resets only the
 * voice widgets to idle. Once the adapter is registered as a lifecycle observer, pausing stops
 * playback and destroying clears the player's callbacks.
 */
package pw.z.imchat.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.Utils
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.launch
import pw.z.baselibrary.bean.BusEvent
import pw.z.baselibrary.bean.BusEventType
import pw.z.baselibrary.ui.BaseRecyclerViewAdapter
import pw.z.baselibrary.ui.BaseViewHolder
import pw.crash.baselibrary.util.AudioPlayerManager
import pw.crash.baselibrary.util.ImageLoader
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.crash.baselibrary.util.trimTrailingZeros
import pw.imchat.R
import pw.z.imchat.bean.PersonCategoryItem
import pw.z.imchat.databinding.ItemMicDownPlaymateUserBinding
import pw.z.imchat.util.AccountHelper
import pw.z.imchat.util.DictAllListManager
import pw.z.imchat.util.PersonInfoHelper
import pw.z.imchat.vm.OrderDistributeViewModel

class MicDownPlaymateListAdapter(
    private val lifecycleScope: LifecycleCoroutineScope,
    private val onOrderDownClickListener: (PersonCategoryItem) -> Unit
) : BaseRecyclerViewAdapter<PersonCategoryItem, ItemMicDownPlaymateUserBinding>(),
    DefaultLifecycleObserver {

    // 记录当前播放的音频的列表索引（可用于多个音频、单个音频播放状态管理）
    var currentPlayAudioPos: Int = -1

    // 录音播放
    private val audioPlayerManager by lazy {
        AudioPlayerManager().apply {
            // Both callbacks repaint only the row stored in currentPlayAudioPos and never reset
            // that field, so it keeps pointing at the last started row after playback ends.
            onStopCallback = {
                // 播放停止时恢复UI：通过 payload 通知停止播放状态
                getItemOrNull(currentPlayAudioPos)?.let {
                    setItemPayload(currentPlayAudioPos, it)
                }
            }
            onCompletionCallback = {
                // 播放完成时恢复UI：通过 payload 通知停止播放状态
                getItemOrNull(currentPlayAudioPos)?.let {
                    setItemPayload(currentPlayAudioPos, it)
                }
            }
        }
    }

    /**
     * Read once per adapter instance because of lazy, then compared with each row's userId to hide
     * the order button on the user's own row.
     */
    private val myUserId by lazy {
        AccountHelper.getUserId()
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        audioPlayerManager.stop()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        audioPlayerManager.clearCallbacks()
    }

    override fun getViewBinding(
        parent: ViewGroup,
        viewType: Int
    ): ItemMicDownPlaymateUserBinding {
        return ItemMicDownPlaymateUserBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    }

    override fun bindData(
        holder: BaseViewHolder<ItemMicDownPlaymateUserBinding>,
        item: PersonCategoryItem
    ) {
        // Any exception thrown while binding is swallowed, which can leave a row only partly bound
        // instead of crashing the list.
        runCatching {
            val binding = holder.binding
            // 头像框
            val propListDto = item.userPropListDto
            // Reset on every bind because holders are recycled. The loop keeps the last entry that
            // passes both checks, and an empty propFormat leaves the frame hidden.
            binding.avatarFrame.visibility = View.INVISIBLE
            propListDto?.let { userPropListDto ->
                var propListDtoUrl = ""
                for (dto in userPropListDto){
                    if(dto.useFlag==1&&dto.propType==20){
                        propListDtoUrl = dto.propFormat ?: ""
                    }
                }
                if(!TextUtils.isEmpty(propListDtoUrl)){
                    binding.avatarFrame.visibility = View.VISIBLE
                    ImageLoader.showUrl(binding.avatarFrame.context, propListDtoUrl, binding.avatarFrame)
                }
            }
            // 用户头像
            ImageLoader.showUrl(
                binding.ivAvatar.context,
                item.userInfo?.avatar ?: "",
                binding.ivAvatar
            )
            // 用户昵称
            binding.tvNickname.text = item.userInfo?.nickName ?: ""
            // 用户性别
            binding.ivSex.setImageResource(PersonInfoHelper.getSexIconRes(item.userInfo?.sex))
            // 游戏图标
            ImageLoader.showUrl(
                binding.ivGameIcon.context,
                item.categoryFileUrl ?: "",
                binding.ivGameIcon
            )
            // 游戏名称
            binding.tvGameName.text = item.categoryName ?: ""
            // 游戏段位（优先 maxStandard，其次 accompanyType）
            val levelLabel = OrderDistributeViewModel.categoryLabel(
                item.maxStandard ?: item.accompanyType ?: ""
            )
            // Example: if maxStandard is null and accompanyType is set, accompanyType is labelled.
            // If both are null, the label of "" is used, and an empty label hides both the level
            // text and its separator.
            binding.tvGameLevel.text = levelLabel
            binding.tvGameLevel.visibility = if (levelLabel.isNotEmpty()) View.VISIBLE else View.GONE
            binding.tvGameLine.visibility = if (levelLabel.isNotEmpty()) View.VISIBLE else View.GONE

            // 声音时长
            val audioFile = item.fileList?.firstOrNull { it.fileType == "audio" }
            binding.tvVoiceTime.text = "${audioFile?.audioDuration ?: ""} \'\'"
            // Voice widgets go back to idle on every full bind, so a rebound row shows the play
            // icon even while its clip is still playing.
            binding.ivVoicePlay.setImageResource(R.drawable.ll_voice_play)
            binding.ivVoiceYuyin.visibility = View.VISIBLE
            binding.ivVoiceAnim.visibility = View.GONE
            binding.ivVoiceAnim.stopAnimation()
            // 声音播放
            val audioUrl = audioFile?.fileUrl
            // The clip row is shown only when an audio entry exists and that entry has a URL.
            if (audioFile != null && audioUrl != null) {
                binding.llGameVoice.visibility = View.VISIBLE
                binding.llGameVoice.setThrottledClickListener {
                    // Any other playing row is stopped first, then the position is recorded before
                    // starting so the stop and completion callbacks repaint this row. It can be -1
                    // if the holder has already been removed.
                    val clickedPos = holder.bindingAdapterPosition
                    // Example: row 2 is playing and row 2 is tapped, so it stops. If row 5 is
                    // tapped instead, row 2 is stopped and row 5 starts.
                    if (audioPlayerManager.isPlaying() && currentPlayAudioPos == clickedPos) {
                        // 停止播放
                        audioPlayerManager.stop()
                        binding.ivVoicePlay.setImageResource(R.drawable.ll_voice_play)
                        binding.ivVoiceYuyin.visibility = View.VISIBLE
                        binding.ivVoiceAnim.visibility = View.GONE
                        binding.ivVoiceAnim.stopAnimation()
                    } else {
                        if (audioPlayerManager.isPlaying()) {
                            audioPlayerManager.stop()
                        }
                        currentPlayAudioPos = clickedPos
                        // 开始播放 - 立即更新UI，同时开始播放音频
                        audioPlayerManager.play(Utils.getApp(), audioUrl, true)
                        binding.ivVoicePlay.setImageResource(R.drawable.ll_voice_stop)
                        binding.ivVoiceYuyin.visibility = View.GONE
                        binding.ivVoiceAnim.visibility = View.VISIBLE
                        binding.ivVoiceAnim.startAnimation()
                    }
                }
            } else {
                binding.llGameVoice.visibility = View.GONE
                // The empty listener replaces one left on a recycled holder, so a hidden clip row
                // can't start another row's audio.
                binding.llGameVoice.setThrottledClickListener {

                }
            }

            // 价格取第一条价格配置，并获取对应的priceUnit
            lifecycleScope.launch {
                // The price falls back to "0" when there is no price entry. This write has no
                // stale-holder check; only the unit write below is guarded.
                binding.tvPrice.text = (item.priceList?.firstOrNull()?.price ?: "0").trimTrailingZeros()
                val unit = DictAllListManager.instance.getPriceUnitValue(item.priceList?.firstOrNull()?.priceUnit)
                // Skip the write if the holder has been rebound to another item.
                if (getItemOrNull(holder.bindingAdapterPosition) === item) binding.tvPriceUnit2.text = unit
            }

            // 点单
            binding.tvOrderDown.setThrottledClickListener {
                // The item is looked up at click time from the holder's current position, and the
                // listener is skipped when no item is found.
                onOrderDownClickListener.invoke(getItemOrNull(holder.bindingAdapterPosition) ?: return@setThrottledClickListener)
            }
            binding.tvOrderDown.visibility = if(item.userId==myUserId) View.GONE else View.VISIBLE

            // 用户信息弹窗
            binding.ivAvatar.setOnClickListener {
                // This posts the userId captured at bind time. The order button instead looks the
                // item up at click time.
                EventBus.getDefault().post(
                    BusEvent(BusEventType.EVENT_SHOW_ROOM_USER_INFO, item.userId)
                )
            }

        }
    }

    /**
     * The payload contents and the item are ignored: every partial update resets the voice widgets
     * to idle, which matches what both player callbacks request.
     */
    override fun bindDataPayloads(
        holder: BaseViewHolder<ItemMicDownPlaymateUserBinding>,
        item: PersonCategoryItem,
        payloads: List<Any>
    ) {
        runCatching {
            val binding = holder.binding
            binding.ivVoicePlay.setImageResource(R.drawable.ll_voice_play)
            binding.ivVoiceYuyin.visibility = View.VISIBLE
            binding.ivVoiceAnim.visibility = View.GONE
            binding.ivVoiceAnim.stopAnimation()
        }
    }

}
