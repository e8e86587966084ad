/*
 * Shows a list of UserDefault items as images. Each row loads item.valueUrl into ivImage through
 * ImageLoader. BaseRecyclerViewAdapter calls getViewBinding to inflate rows and bindData to fill
 * them.
 */
package pw.z.evnoren.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import pw.z.baselibrary.ui.BaseRecyclerViewAdapter
import pw.z.baselibrary.ui.BaseViewHolder
import pw.crash.baselibrary.util.ImageLoader
import pw.z.evnoren.bean.response.UserDefault
import pw.z.evnoren.databinding.ItemUserDefaultImageBinding

class UserDefaultImageListAdapter : BaseRecyclerViewAdapter<UserDefault, ItemUserDefaultImageBinding>() {

    override fun bindData(holder: BaseViewHolder<ItemUserDefaultImageBinding>, item: UserDefault) {
        with(holder.binding) {
            // Any exception from the image load is caught and dropped, so binding carries on.
            kotlin.runCatching {
                ImageLoader.showUrl(ivImage.context, item.valueUrl, ivImage)
            }
        }
    }

    override fun getViewBinding(parent: ViewGroup, viewType: Int): ItemUserDefaultImageBinding {
        return ItemUserDefaultImageBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    }
}
