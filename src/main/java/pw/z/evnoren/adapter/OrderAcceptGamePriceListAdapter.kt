/*
 * Binds each AccompanyStandardItem row of a price list, showing either the price with its unit
 * label or, when price is null, a separate prompt view in its place. The unit label is set from a
 * coroutine launched on the injected scope: "round" and "hour" map to fixed labels, and any other
 * unit is looked up through DictAllListManager, so the label can be filled in after bindData
 * returns. Once the name view has been laid out, its text size is picked by comparing its width
 * with half the screen width. Payload rebinds refresh only the price, the unit and the visibility
 * of the price section.
 */
package pw.z.evnoren.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.LogUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import pw.crash.baselibrary.util.isDebugMode
import pw.crash.baselibrary.util.trimTrailingZeros
import pw.z.baselibrary.ui.BaseRecyclerViewAdapter
import pw.z.baselibrary.ui.BaseViewHolder
import pw.z.evnoren.bean.response.AccompanyStandardItem
import pw.z.evnoren.databinding.ItemAcceptCategoryGamePriceListBinding
import pw.z.imchat.util.DictAllListManager

/**
 * 接单设置页的游戏陪玩报价列表
 */
class OrderAcceptGamePriceListAdapter(
    private val coroutineScope: CoroutineScope
) :
    BaseRecyclerViewAdapter<AccompanyStandardItem, ItemAcceptCategoryGamePriceListBinding>() {

    /**
     * Computed once, on first use, and shared by every row: half of ScreenUtils.getScreenWidth().
     */
    private val allowMaxWidth by lazy {
        // Integer division, so a 1080 px wide screen gives 540 and a 1081 px screen also gives
        // 540.
        ScreenUtils.getScreenWidth() / 2
    }

    override fun bindData(
        holder: BaseViewHolder<ItemAcceptCategoryGamePriceListBinding>,
        item: AccompanyStandardItem
    ) {
        val binding = holder.binding
        binding.tvItemShowName.text = item.friendlyName()

        // A null price chooses the prompt branch, and a non-null price, even "0", shows the price
        // section.
        if (item.price != null) {
            binding.tvItemPrice.text = (item.price ?: "0").trimTrailingZeros()
            // The label is written when this coroutine runs, so how long the write can be delayed
            // depends on the scope passed in.
            coroutineScope.launch {
                binding.tvItemPriceUnit2.text =
                    when (val s = item.priceUnit) {
                        "round" -> "局"
                        "hour" -> "小时"
                        else -> async {
                            DictAllListManager.instance.getPriceUnitValue(s)
                        }.await()
                    }
            }
            // The price section and the input prompt are always set as a pair, so a recycled row
            // never shows both.
            binding.llItemPrice.visibility = View.VISIBLE
            binding.tvAcceptInputPrice.visibility = View.GONE
        } else {
            binding.llItemPrice.visibility = View.GONE
            binding.tvAcceptInputPrice.visibility = View.VISIBLE
        }

        // Shrink the name text once it is laid out wider than half the screen
        binding.tvItemShowName.post {
            // Reading the width inside the posted runnable gives the view a chance to be measured
            // first, instead of reading a width taken before layout.
            val actualWidth = binding.tvItemShowName.width
            if (isDebugMode()) {
                LogUtils.dTag(
                    "GameStrengthPriceListAdapter", "actualWidth: $actualWidth"
                            + " allowMaxWidth: $allowMaxWidth"
                            + " 超了？=" + (actualWidth >= allowMaxWidth)
                )
            }
            // With allowMaxWidth 540, a width of 540 gives 9f and a width of 539 gives 13f. Both
            // branches set the size, so a reused row does not keep a shrunk size.
            if (actualWidth >= allowMaxWidth) {
                binding.tvItemShowName.textSize = 9f
            } else {
                binding.tvItemShowName.textSize = 13f
            }
        }
    }

    /**
     * The payload contents are not read. The price section is always made visible here, and a null
     * price is shown as "0". Any exception thrown in the block is swallowed by runCatching.
     */
    override fun bindDataPayloads(
        holder: BaseViewHolder<ItemAcceptCategoryGamePriceListBinding>,
        item: AccompanyStandardItem,
        payloads: List<Any>
    ) {
        holder.binding.apply {
            runCatching {
                tvItemPrice.text = (item.price ?: "0").trimTrailingZeros()
                coroutineScope.launch {
                    tvItemPriceUnit2.text =
                        when (val s = item.priceUnit) {
                            "round" -> "局"
                            "hour" -> "小时"
                            else -> async {
                                DictAllListManager.instance.getPriceUnitValue(s)
                            }.await()
                        }
                }
                llItemPrice.visibility = View.VISIBLE
                tvAcceptInputPrice.visibility = View.GONE
            }
        }
    }

    /**
     * attachToRoot is false because the RecyclerView attaches the item view itself.
     */
    override fun getViewBinding(
        parent: ViewGroup,
        viewType: Int
    ): ItemAcceptCategoryGamePriceListBinding {
        return ItemAcceptCategoryGamePriceListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    }
}
