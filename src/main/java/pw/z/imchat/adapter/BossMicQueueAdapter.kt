/*
 * Shows the queue of users waiting for the boss mic. The first three rows are marked with their
 * own image views, and later rows show their rank as text. Rows whose id equals myUserId also show
 * a cancel button. findMeIndex and getNoMeDataList let callers find or leave out the current user
 * in dataList. Tapping an avatar posts that user's id on the default EventBus, and tapping cancel
 * hands the row's current item to the constructor callback.
 */
package pw.z.imchat.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import org.greenrobot.eventbus.EventBus
import pw.z.baselibrary.bean.BusEvent
import pw.z.baselibrary.bean.BusEventType
import pw.z.baselibrary.ui.BaseRecyclerViewAdapter
import pw.z.baselibrary.ui.BaseViewHolder
import pw.crash.baselibrary.util.ImageLoader
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.z.imchat.bean.response.BossMicQueueUser
import pw.z.imchat.databinding.ItemBossMicQueueBinding

/**
 * 老板麦排麦队列适配器
 */
class BossMicQueueAdapter(
    private val myUserId: String,
    private val onCancelQueueClick: (BossMicQueueUser) -> Unit
) : BaseRecyclerViewAdapter<BossMicQueueUser, ItemBossMicQueueBinding>() {

    /**
     * Scans dataList in order and returns the first index whose id equals myUserId, or -1 when no
     * entry matches or the list is empty.
     */
    fun findMeIndex(): Int {
        dataList.forEachIndexed { index, item ->
            if (item.id == myUserId) {
                return index
            }
        }
        return -1
    }

    /**
     * Builds a new list in the original order, dropping every entry with myUserId, including
     * duplicates.
     */
    fun getNoMeDataList(): List<BossMicQueueUser> {
        return dataList.filter { it.id != myUserId }
    }

    override fun getViewBinding(
        parent: ViewGroup,
        viewType: Int
    ): ItemBossMicQueueBinding {
        return ItemBossMicQueueBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun bindData(holder: BaseViewHolder<ItemBossMicQueueBinding>, item: BossMicQueueUser) {
        // runCatching swallows any exception thrown while binding, so a failed bind leaves the row
        // partly updated instead of crashing.
        runCatching {
            val viewBinding = holder.binding
            // bindingAdapterPosition is zero-based, so one is added to get the shown rank. For
            // example, index 2 gives 3 and shows ivQueueNo3, while index 5 gives 6 and shows the
            // text "6".
            val position = holder.bindingAdapterPosition + 1

            // Every branch sets all four rank views because recycled holders keep the visibility
            // from their previous item.
            when (position) {
                1 -> {
                    viewBinding.ivQueueNo1.visibility = View.VISIBLE
                    viewBinding.ivQueueNo2.visibility = View.GONE
                    viewBinding.ivQueueNo3.visibility = View.GONE
                    viewBinding.tvQueueNo.visibility = View.GONE
                }
                2 -> {
                    viewBinding.ivQueueNo1.visibility = View.GONE
                    viewBinding.ivQueueNo2.visibility = View.VISIBLE
                    viewBinding.ivQueueNo3.visibility = View.GONE
                    viewBinding.tvQueueNo.visibility = View.GONE
                }
                3 -> {
                    viewBinding.ivQueueNo1.visibility = View.GONE
                    viewBinding.ivQueueNo2.visibility = View.GONE
                    viewBinding.ivQueueNo3.visibility = View.VISIBLE
                    viewBinding.tvQueueNo.visibility = View.GONE
                }
                else -> {
                    viewBinding.ivQueueNo1.visibility = View.GONE
                    viewBinding.ivQueueNo2.visibility = View.GONE
                    viewBinding.ivQueueNo3.visibility = View.GONE
                    viewBinding.tvQueueNo.visibility = View.VISIBLE
                    viewBinding.tvQueueNo.text = position.toString()
                }
            }

            // 头像
            ImageLoader.showUrl(viewBinding.ivAvatar.context, item.avatar ?: "", viewBinding.ivAvatar)
            // A null nickname is shown as empty text.
            viewBinding.tvNickname.text = item.nickName ?: ""

            // 取消排麦按钮
            viewBinding.tvCancelQueue.visibility = if (myUserId == item.id) View.VISIBLE else View.GONE
            // Looks up the item at click time by the holder's current position, so moved rows
            // report their present data. The callback is skipped when that lookup gives null.
            viewBinding.tvCancelQueue.setThrottledClickListener {
                val itemData = getItemOrNull(holder.bindingAdapterPosition) ?: return@setThrottledClickListener
                onCancelQueueClick.invoke(itemData)
            }
            // Uses the item captured at bind time and posts its id with EVENT_SHOW_ROOM_USER_INFO.
            viewBinding.ivAvatar.setOnClickListener {
                EventBus.getDefault().post(
                    BusEvent(
                        BusEventType.EVENT_SHOW_ROOM_USER_INFO,
                        item.id
                    )
                )
            }
        }
    }
}
