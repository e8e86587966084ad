/*
 * Binds category pages for a banner. Each page shows the price amount from the first price entry,
 * the category name and icon, and a place-order button. The price unit is looked up asynchronously
 * on a Main-dispatcher scope held by the adapter. A tag on priceUnitTv stops a late result from
 * being written into a view that now shows another item. Clicks on place-order reach the listener
 * stored by setOnPlaceOrderClickListener and do nothing while none is set.
 */
package pw.z.imchat.adapter

import android.view.View
import android.view.ViewGroup
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import pw.crash.baselibrary.util.ImageLoader
import pw.crash.baselibrary.util.getExceptionHandler
import pw.crash.baselibrary.util.trimTrailingZeros
import pw.imchat.Resources2
import pw.z.imchat.bean.PersonCategoryItem
import pw.z.imchat.databinding.ItemChatPlaymateHeadBinding
import pw.z.imchat.util.DictAllListManager

class ChatPlaymateHeadAdapter : BaseBannerAdapter<PersonCategoryItem>() {

    /**
     * Coroutines launched here run on the main thread and send uncaught exceptions to the handler
     * from getExceptionHandler.
     */
    private val scope = CoroutineScope(
        Dispatchers.Main + getExceptionHandler()
    )
    private var onPlaceOrderClick: ((item: PersonCategoryItem) -> Unit)? = null

    override fun getLayoutId(viewType: Int): Int {
        return Resources2.Layout.item_chat_playmate_head
    }

    override fun createViewHolder(
        parent: ViewGroup,
        itemView: View,
        viewType: Int
    ): BaseViewHolder<PersonCategoryItem> {
        // Binds to the view the banner inflated from the layout returned by getLayoutId.
        val viewBinding = ItemChatPlaymateHeadBinding.bind(itemView)
        val viewHolder = ViewBindingViewHolder(viewBinding)
        return viewHolder
    }

    fun setOnPlaceOrderClickListener(action: (item: PersonCategoryItem) -> Unit) {
        this.onPlaceOrderClick = action
    }

    override fun bindData(
        holder: BaseViewHolder<PersonCategoryItem>,
        data: PersonCategoryItem,
        position: Int,
        pageSize: Int
    ) {
        val context = holder.itemView.context
        // Holders of any other type are left unbound.
        if (holder !is ViewBindingViewHolder) {
            return
        }
        val viewBinding = holder.viewBinding
        // Marks the page's current item, so a late unit lookup for an earlier item is not written.
        viewBinding.priceUnitTv.tag = data
        // Only the first price entry is used. If priceList is null or empty, both price views keep
        // their earlier text.
        data.priceList?.firstOrNull()?.let { priceItem ->
            viewBinding.priceTv.text = (priceItem.price ?: "0").trimTrailingZeros().toString()
            scope.launch(Dispatchers.Main) {
                // Suspends until the unit value is returned, then resumes on the main thread.
                val priceUnit = async {
                    DictAllListManager.instance.getPriceUnitValue(priceItem.priceUnit)
                }.await()
                // Checks identity, so if the view was rebound to another item in the meantime,
                // this result is dropped.
                if (viewBinding.priceUnitTv.tag === data) viewBinding.priceUnitTv.text = "/${priceUnit}"
            }
        }
        viewBinding.gameName.text = data.categoryName
        data.categoryFileUrl?.let { gameIconUrl ->
            ImageLoader.showUrl(
                context,
                gameIconUrl,
                viewBinding.gameIcon
            )
        }
        // Each bind replaces the listener, so a click always passes the item from the latest bind.
        viewBinding.placeOrder.setOnClickListener {
            onPlaceOrderClick?.invoke(data)
        }
    }

    /**
     * Keeps the view binding so bindData can reach the page's views.
     */
    class ViewBindingViewHolder(var viewBinding: ItemChatPlaymateHeadBinding) :
        BaseViewHolder<PersonCategoryItem>(viewBinding.root)
}
