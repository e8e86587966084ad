/*
 * Shows each image URL in its own row. Tapping any row opens the preview screen with every URL in
 * the list and the index of the tapped row.
 */
package pw.z.evnoren.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import pw.crash.baselibrary.util.ImageLoader
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.z.baselibrary.ui.BaseRecyclerViewAdapter
import pw.z.baselibrary.ui.BaseViewHolder
import pw.z.evnoren.databinding.ItemPostDetailImageBinding
import pw.z.evnoren.ui.ImagePreviewActivity

class PostDetailImageAdapter :
    BaseRecyclerViewAdapter<String, ItemPostDetailImageBinding>() {

    override fun bindData(holder: BaseViewHolder<ItemPostDetailImageBinding>, item: String) {
        val binding = holder.binding

        // Exceptions while loading or wiring the row are caught and dropped.
        runCatching {
            ImageLoader.showUrl(
                binding.ivPhotoShape.context,
                item,
                binding.ivPhotoShape
            )

            binding.root.setThrottledClickListener {
                // Read at click time so the index matches the row's current place.
                val currIndex = holder.bindingAdapterPosition

                ImagePreviewActivity.start(
                    binding.ivPhotoShape.context,
                    ArrayList(dataList),
                    currIndex
                )
            }
        }
    }

    override fun getViewBinding(parent: ViewGroup, viewType: Int): ItemPostDetailImageBinding {
        return ItemPostDetailImageBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    }
}
