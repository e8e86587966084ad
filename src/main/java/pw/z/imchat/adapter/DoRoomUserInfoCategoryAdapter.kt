/*
 * Lists a person's categories as cards with a name, an icon, a background image and a starting
 * price. setData replaces the rows and rebinds everything. onBindViewHolder sets the images and
 * the name at once, then looks up the first price's unit through DictAllListManager in a coroutine
 * on the main scope. It writes the price text only if the holder still shows the same item when
 * the lookup ends.
 */
package pw.z.imchat.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import pw.crash.baselibrary.util.ImageLoader
import pw.crash.baselibrary.util.getMainScope
import pw.crash.baselibrary.util.trimTrailingZeros
import pw.z.imchat.bean.PersonCategoryItem
import pw.z.imchat.databinding.ItemDoroomUinfoCategoryBinding
import pw.z.imchat.util.DictAllListManager

class DoRoomUserInfoCategoryAdapter : RecyclerView.Adapter<DoRoomUserInfoCategoryAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemDoroomUinfoCategoryBinding) :
        RecyclerView.ViewHolder(binding.root)

    private val mList: MutableList<PersonCategoryItem> = mutableListOf()

    override fun getItemCount(): Int {
        return mList.size
    }

    fun setData(list: List<PersonCategoryItem>) {
        mList.clear()
        mList.addAll(list)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = mList[position]

        with(holder.binding) {
            // A null URL skips loading, so the view keeps whatever image it held before.
            item.categoryCoverImageUrl?.let {

                ImageLoader.showUrl(root.context, it, this.gameCardBg)
            }

            item.categoryFileUrl?.let {

                ImageLoader.showUrl(root.context, it, this.gameIcon)
            }
            // backgroundFileUrl targets the same gameCardBg view as the cover image, so when both
            // are set two loads are requested for that view, the background one second.
            item.backgroundFileUrl?.let {

                ImageLoader.showUrl(root.context, it, this.gameCardBg)
            }

            this.gameName.text = item.categoryName

            // Only the first price entry is shown; a null or empty priceList sets no price text
            // here.
            item.priceList?.let { priceList ->

                priceList.firstOrNull()?.let {

                    getMainScope().launch {
                        // A failing unit lookup is caught, and the price text is then simply not
                        // written.
                        runCatching {
                            val priceUnit = async {
                                    DictAllListManager.instance.getPriceUnitValue(
                                        key = it.priceUnit
                                    )
                            }

                            val unit = priceUnit.await()
                            // Skip the write if the holder has been rebound to another item.
                            if (mList.getOrNull(holder.adapterPosition) === item) {
                                // A null price falls back to "0"; the text is the trimmed price, a
                                // slash, then the looked-up unit.
                                this@with.gamePrice.text =
                                    "${(it.price ?: "0").trimTrailingZeros()}/${unit}"
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemDoroomUinfoCategoryBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }
}
