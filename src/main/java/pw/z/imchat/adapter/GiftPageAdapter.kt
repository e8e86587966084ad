/*
 * Splits the gift list into pages of eight and gives each page its own GiftAdapter. Every gift
 * click is forwarded to onGiftClick unchanged, and isRoom and giftType are passed through to each
 * page's adapter. setGiftData replaces the whole list and redraws every page.
 */
package pw.z.imchat.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pw.z.common.feature.gift.bean.GiftCoinType
import pw.imchat.R
import pw.z.imchat.bean.GiftInfo

class GiftPageAdapter(
    private val onGiftClick: (giftInfo: GiftInfo, isSelected:Boolean) -> Unit,
    private val isRoom: Boolean = false,
    private val giftType:Int = GiftCoinType.DIAMOND.type,
) : RecyclerView.Adapter<GiftPageAdapter.PagerViewHolder>() {
    private val itemsPerPage = 8
    private val dataList = ArrayList<GiftInfo>()
    /**
     * This is ceiling division: 17 gifts give (17 + 7) / 8 = 3 pages.
     */
    override fun getItemCount(): Int {
        return if (dataList.isEmpty()) {
            0
        } else {
            (dataList.size + itemsPerPage - 1) / itemsPerPage
        }
    }

    fun setGiftData(it:List<GiftInfo>){
        dataList.clear()
        dataList.addAll(it)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: PagerViewHolder, position: Int) {
        // The last page is clipped to the end of the list. Page 2 of 17 gifts covers indexes 16 up
        // to 24, cut to 17, so it holds one gift. subList is a view of dataList, and
        // GiftAdapter.updateGifts copies it.
        val startIndex = position * itemsPerPage
        val endIndex = (position + 1) * itemsPerPage
        val pageData = dataList.subList(startIndex, if (endIndex > dataList.size) dataList.size else endIndex)
        holder.bindData(pageData)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PagerViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_gift_page, parent, false)
        return PagerViewHolder(view)
    }

    inner class PagerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val giftRV: RecyclerView = itemView.findViewById(R.id.gift_rv)

        @SuppressLint("NotifyDataSetChanged")
        fun bindData(list:List<GiftInfo>){
            // A new GiftAdapter is built on each bind, so no adapter state from an earlier page
            // survives on a recycled holder.
            val giftAdapter = GiftAdapter({ giftInfo, isSelected -> onGiftClick(giftInfo, isSelected) }, isRoom, giftType)
            giftRV.adapter = giftAdapter
            giftAdapter.updateGifts(list)
        }
    }

}
