/*
 * Shows a grid of gifts, binding each row from one GiftInfo, and lets the user pick a gift. The
 * isRoom flag picks one of two row layouts for the whole adapter. giftType is the coin type
 * allowed in the current scene and gates clicks. Selection is read from GiftInfo.isSelected at
 * bind time and never changed here, so the owner learns of picks through onGiftClick, flips the
 * flag itself and calls updateGifts again. The two view holders bind the same fields in the same
 * way and differ only in layout binding and selected-background drawable.
 */
package pw.z.imchat.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.ToastUtils
import pw.crash.baselibrary.util.ImageLoader
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.crash.baselibrary.util.trimTrailingZeros
import pw.z.common.feature.gift.bean.GiftCoinType
import pw.imchat.R
import pw.z.imchat.bean.GiftInfo
import pw.z.imchat.databinding.ItemGiftBinding
import pw.z.imchat.databinding.ItemRoomGiftBinding
import app.config.ResourceIds

/**
 * giftType defaults to the diamond type, so star-diamond gifts are blocked by default. A gift
 * whose rechargeType is neither diamond nor star diamond passes the click check whatever giftType
 * is.
 */
class GiftAdapter(
    private val onGiftClick: (giftInfo: GiftInfo, isSelected:Boolean) -> Unit,
    private val isRoom: Boolean = false,
    private val giftType:Int = GiftCoinType.DIAMOND.type,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The adapter's own copy of the gifts, replaced only through updateGifts.
     */
    private val gifts = mutableListOf<GiftInfo>()

    override fun getItemCount(): Int {
        return gifts.size
    }

    /**
     * Only one branch can match for a given adapter, because onCreateViewHolder builds a single
     * holder type chosen by isRoom.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is GiftViewHolder) {
            holder.bind(gifts[position])
        } else if (holder is RoomGiftViewHolder) {
            holder.bind(gifts[position])
        }
    }

    /**
     * viewType is ignored: every row uses the layout chosen by isRoom, so one adapter never mixes
     * the two holder types.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return if (isRoom) {
            val binding = ItemRoomGiftBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            RoomGiftViewHolder(binding)
        } else {
            val binding = ItemGiftBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            GiftViewHolder(binding)
        }

    }

    /**
     * The entries are copied, so later changes to the caller's list stay hidden until the next
     * call. notifyDataSetChanged rebinds every row, which is how new isSelected values reach the
     * screen.
     */
    fun updateGifts(newGifts: List<GiftInfo>) {
        gifts.clear()
        gifts.addAll(newGifts)
        notifyDataSetChanged()
    }

    inner class GiftViewHolder(private val binding: ItemGiftBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private val context: Context = binding.root.context
        fun bind(gift: GiftInfo) {
            binding.giftName.text = gift.giftName

            ImageLoader.showUrlDiskCached(context, gift.showImage, binding.giftIcon)

            // A non-empty userId (null counts as empty) shows the usable count, e.g. x3 for
            // canUseCount 3; otherwise the count view is hidden. The price text is the same in
            // both branches.
            if (!TextUtils.isEmpty(gift.userId)) {
                binding.giftPrice.text = gift.price.trimTrailingZeros().toString()
                binding.giftNumber.text = "x${gift.canUseCount}"
                binding.giftNumber.visibility = View.VISIBLE
                if (gift.isSelected) {
                    binding.giftItemCl.background = ResourceUtils.getDrawable(R.drawable.dt_gift_selected_fg)
                } else {
                    // Clearing the background matters because holders are recycled, and a row that
                    // once showed a selected gift would otherwise keep its highlight.
                    binding.giftItemCl.background = null
                }
            } else {
                binding.giftPrice.text = gift.price.trimTrailingZeros().toString()
                binding.giftNumber.visibility = View.GONE
                if (gift.isSelected) {
                    binding.giftItemCl.background = ResourceUtils.getDrawable(R.drawable.dt_gift_selected_fg)
                } else {
                    binding.giftItemCl.background = null
                }
            }

            // Only the diamond type gets the plain coin icon; every other rechargeType, including
            // unknown ones, gets the star icon.
            if (GiftCoinType.DIAMOND.type == gift.rechargeType) {
                binding.giftPrice.setCompoundDrawablesWithIntrinsicBounds(
                    ResourceUtils.getDrawable(ResourceIds.Drawable2.shape_gold_coin_10), null, null, null
                )
            } else {
                binding.giftPrice.setCompoundDrawablesWithIntrinsicBounds(
                    ResourceUtils.getDrawable(ResourceIds.Drawable2.shape_gold_coin_star_10), null, null, null
                )
            }
            binding.giftItemCl.setThrottledClickListener {
                // 礼物币种与当前场景不符时，钻石和星钻礼物提示不可赠送
                if (giftType != gift.rechargeType){
                    // A mismatched gift whose type is neither diamond nor star diamond gets no
                    // toast and falls through to selection. For example, with giftType diamond, a
                    // gift of any third type still reaches onGiftClick.
                    if (gift.rechargeType == GiftCoinType.DIAMOND.type){
                        ToastUtils.showShort("钻石礼物只能在聊天或派单房内赠送")
                        return@setThrottledClickListener
                    }else if(gift.rechargeType == GiftCoinType.STAR_DIAMOND.type){
                        ToastUtils.showShort("星钻礼物只能在娱乐房内赠送")
                        return@setThrottledClickListener
                    }
                }
                // Tapping the gift that is already selected does nothing, so a tap never
                // deselects.
                if (gift.isSelected){
                    return@setThrottledClickListener
                }
                // Because of the return above, the second argument is always true here.
                onGiftClick(gift, !gift.isSelected)
            }
        }
    }

    /**
     * Uses the same binding and click rules as GiftViewHolder; only the room layout and the room
     * selected drawable differ. A rule change made in one holder therefore has to be made in both
     * to keep room and non-room rows consistent.
     */
    inner class RoomGiftViewHolder(private val binding: ItemRoomGiftBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private val context: Context = binding.root.context
        fun bind(gift: GiftInfo) {
            binding.giftName.text = gift.giftName

            ImageLoader.showUrlDiskCached(context, gift.showImage, binding.giftIcon)

            if (!TextUtils.isEmpty(gift.userId)) {
                binding.giftPrice.text = gift.price.trimTrailingZeros().toString()
                binding.giftNumber.text = "x${gift.canUseCount}"
                binding.giftNumber.visibility = View.VISIBLE
                if (gift.isSelected) {
                    binding.giftItemCl.background = ResourceUtils.getDrawable(R.drawable.dt_room_gift_selected_fg)
                } else {
                    binding.giftItemCl.background = null
                }
            } else {
                binding.giftPrice.text = gift.price.trimTrailingZeros().toString()
                binding.giftNumber.visibility = View.GONE
                if (gift.isSelected) {
                    binding.giftItemCl.background = ResourceUtils.getDrawable(R.drawable.dt_room_gift_selected_fg)
                } else {
                    binding.giftItemCl.background = null
                }
            }

            if (GiftCoinType.DIAMOND.type == gift.rechargeType) {
                binding.giftPrice.setCompoundDrawablesWithIntrinsicBounds(
                    ResourceUtils.getDrawable(ResourceIds.Drawable2.shape_gold_coin_10), null, null, null
                )
            } else {
                binding.giftPrice.setCompoundDrawablesWithIntrinsicBounds(
                    ResourceUtils.getDrawable(ResourceIds.Drawable2.shape_gold_coin_star_10), null, null, null
                )
            }
            // Same scene check as the non-room holder: a diamond or star-diamond gift that does
            // not match giftType shows a toast and makes no callback.
            binding.giftItemCl.setThrottledClickListener {
                // 礼物币种与当前场景不符时，钻石和星钻礼物提示不可赠送
                if (giftType != gift.rechargeType){
                    if (gift.rechargeType == GiftCoinType.DIAMOND.type){
                        ToastUtils.showShort("钻石礼物只能在聊天或派单房内赠送")
                        return@setThrottledClickListener
                    }else if(gift.rechargeType == GiftCoinType.STAR_DIAMOND.type){
                        ToastUtils.showShort("星钻礼物只能在娱乐房内赠送")
                        return@setThrottledClickListener
                    }
                }
                if (gift.isSelected){
                    return@setThrottledClickListener
                }
                onGiftClick(gift, !gift.isSelected)
            }
        }
    }

}
