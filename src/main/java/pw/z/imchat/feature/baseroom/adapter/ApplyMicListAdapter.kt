/*
 * Shows pending mic-seat applications as rows with avatar, nickname and agree/reject buttons, and
 * forwards button taps to the two callbacks held by the adapter. setData replaces the whole list
 * and redraws every row. removeApplyItem drops a single entry by id and animates only that row.
 * Taps do nothing until setApplyItemClickAction has stored the callbacks.
 */
package pw.z.imchat.feature.baseroom.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pw.crash.baselibrary.util.ImageLoader
import pw.z.imchat.bean.response.QueryApplyMicListResponse
import pw.z.imchat.databinding.ItemApplyMicBinding

class ApplyMicListAdapter : RecyclerView.Adapter<ApplyMicListAdapter.ApplyItemViewHolder>() {

    /**
     * Null until setApplyItemClickAction runs; the safe-call invoke in bind turns taps into no-ops
     * meanwhile.
     */
    private var agreeAction: ((String, String) -> Unit)? = null
    private var rejectAction: ((String, String) -> Unit)? = null
    private val list = ArrayList<QueryApplyMicListResponse>()

    inner class ApplyItemViewHolder(val binding: ItemApplyMicBinding) : RecyclerView.ViewHolder(binding.root) {
        private val context: Context = binding.root.context

        fun bind(data: QueryApplyMicListResponse) {
            ImageLoader.showUrlCircle(context, data.avatar, binding.userAvatarIv)
            binding.userNickTv.text = data.nickName

            binding.applyReject.setOnClickListener {
                // Both callback arguments receive the same item id.
                rejectAction?.invoke(data.id, data.id)
            }
            binding.applyAgree.setOnClickListener {
                agreeAction?.invoke(data.id, data.id)
            }

        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    fun removeApplyItem(id: String) {
        // Scans the whole list, so with duplicate ids the last match is the one removed; no match
        // leaves the list unchanged.
        var position = -1
        list.forEachIndexed { index, item ->
            if (TextUtils.equals(id, item.id)) {
                position = index
            }
        }
        if (position != -1) {
            list.removeAt(position)
            // Row-level notify keeps later positions consistent with the shortened list.
            notifyItemRemoved(position)
        }
    }

    fun setApplyItemClickAction(agreeAction: (String, String) -> Unit, rejectAction: (String, String) -> Unit) {
        this.agreeAction = agreeAction
        this.rejectAction = rejectAction
    }

    fun setData(list: List<QueryApplyMicListResponse>) {
        // The entries are copied into the adapter's own list, so later changes to the caller's
        // list are not seen until setData is called again.
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }


    override fun onBindViewHolder(holder: ApplyItemViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ApplyItemViewHolder {
        val binding = ItemApplyMicBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ApplyItemViewHolder(binding)
    }


}
