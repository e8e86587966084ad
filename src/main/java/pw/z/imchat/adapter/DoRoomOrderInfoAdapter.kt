/*
 * Shows order details as label/value rows. setOrderData replaces the backing list and triggers a
 * full rebind. Each row prints the item's key as a label and renders its value as HTML.
 */
package pw.z.imchat.adapter

import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pw.z.imchat.bean.DoRoomOrderItem
import pw.z.imchat.databinding.ItemDoroomOrderInfoBinding

class DoRoomOrderInfoAdapter : RecyclerView.Adapter<DoRoomOrderInfoAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemDoroomOrderInfoBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * The adapter's own list: setOrderData copies entries in, so later changes to the caller's
     * list do not show until the next call.
     */
    private var mOrderData = mutableListOf<DoRoomOrderItem>()

    override fun getItemCount(): Int {
        return mOrderData.size
    }

    fun setOrderData(orderData: List<DoRoomOrderItem>) {
        mOrderData.clear()
        mOrderData.addAll(orderData)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = mOrderData[position]
        with(holder.binding) {
            titleTv.text = "${item.key}:"
            // The flags overload exists from API 24; older devices use the single-argument form,
            // so markup in value becomes styled text either way.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                valueTv.text = Html.fromHtml(item.value, Html.FROM_HTML_MODE_LEGACY)
            } else {
                valueTv.text = Html.fromHtml(item.value)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemDoroomOrderInfoBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }
}
