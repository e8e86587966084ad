/*
 * Binds leaderboard rows from BaseRecyclerAdapter data, numbering them from 4 and colouring the
 * rank and score by type. Each row shows nickname, formatted points and avatar, and a throttled
 * click passes the bound item to onItemClick.
 */
package pw.z.imchat.feature.baseroom.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.web.loadImageUrl
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.z.baselibrary.ui.BaseRecyclerAdapter
import pw.z.imchat.bean.response.UserRankingInfo
import pw.z.imchat.databinding.ItemRoomRankingBinding
import pw.z.imchat.util.formatCount

class RoomRankingAdapter(
    val type: Int = 1,
    val onItemClick: ((UserRankingInfo) -> Unit)? = null
) : BaseRecyclerAdapter<UserRankingInfo>() {

    inner class ViewHolder(val binding: ItemRoomRankingBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {
            holder.binding.apply {
                // Adapter position 0 is labelled 4, position 1 is labelled 5, and so on.
                tvRankingNum.text = (position + 4).toString()
                // Type 1 selects the purple shade, and any other value selects the pink one.
                if (type == 1) {
                    tvRankingScore.setTextColor(Color.parseColor("#A886FF"))
                    tvRankingNum.setTextColor(Color.parseColor("#A886FF"))
                } else {
                    tvRankingScore.setTextColor(Color.parseColor("#FF74E1"))
                    tvRankingNum.setTextColor(Color.parseColor("#FF74E1"))
                }
                getItemOrNull(position)?.let {
                    tvRankingName.text = it.userInfo.nickName ?: ""
                    // Null points count as "0", and a non-numeric string makes toLong throw.
                    tvRankingScore.text = formatCount((it.points ?: "0").toLong())
                    ivRankingAvatar.loadImageUrl(it.userInfo.avatar ?: "")
                    // The listener is set again on every bind, so a recycled row reports the item
                    // it currently shows.
                    root.setThrottledClickListener { view ->
                        onItemClick?.invoke(it)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ViewHolder(ItemRoomRankingBinding.inflate(inflater, parent, false))
    }
}
