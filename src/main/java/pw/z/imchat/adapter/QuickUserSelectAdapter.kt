/*
 * Shows a row of user avatars in which one clicked position is drawn at full size with a
 * background, while every other row is shrunk to 0.86 scale. The caller stores the clicked
 * position and then rebinds rows, so bindData can compare each holder's position against it. The
 * selected badge follows each item's isSelected flag on its own. The latest two scale animators
 * are kept in fields so onDestroy can cancel them.
 */
package pw.z.imchat.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import androidx.core.view.isVisible
import pw.z.baselibrary.ui.BaseRecyclerViewAdapter
import pw.z.baselibrary.ui.BaseViewHolder
import pw.crash.baselibrary.util.ImageLoader
import pw.z.imchat.bean.response.GetSnatchingOrderUser
import pw.z.imchat.databinding.ItemQuickUserBinding

class QuickUserSelectAdapter : BaseRecyclerViewAdapter<GetSnatchingOrderUser, ItemQuickUserBinding>() {

    /**
     * Starts at -1, which matches no bound row, so every avatar stays shrunk until a position is
     * set.
     */
    private var clickUserPosition: Int = -1
    private var scaleAvatarAnim: ViewPropertyAnimator? = null
    private var scaleAvatarSelectAnim: ViewPropertyAnimator? = null

    /**
     * Only stores the position. Rows keep their old look until the caller refreshes them.
     */
    fun setClickUserPosition(clickUserPosition: Int) {
        this.clickUserPosition = clickUserPosition
    }

    fun getClickUserOrNull(): GetSnatchingOrderUser? {
        return getItemOrNull(clickUserPosition)
    }

    fun onDestroy() {
        scaleAvatarAnim?.cancel()
        scaleAvatarAnim = null
        scaleAvatarSelectAnim?.cancel()
        scaleAvatarSelectAnim = null
    }

    /**
     * Only an isSelected value of exactly 1 counts; for example, flags 1, 0, 1 give 2.
     */
    fun getSelectedCount(): Int {
        return this.dataList.filter {
            it.isSelected == 1
        }.size
    }

    override fun bindData(
        holder: BaseViewHolder<ItemQuickUserBinding>,
        item: GetSnatchingOrderUser
    ) {
        // Any exception during binding is swallowed, which can leave the row partly bound.
        runCatching {
            holder.binding.ivAvatarSelected.isVisible = item.isSelected == 1
            ImageLoader.showUrl(
                holder.binding.ivAvatar.context,
                item.userInfo?.avatar ?: "",
                holder.binding.ivAvatar
            )
            // Each match replaces the stored animators, so onDestroy cancels only the most recent
            // pair.
            if (holder.bindingAdapterPosition == clickUserPosition) {
                scaleAvatarAnim = holder.binding.ivAvatar.animate()
                    .scaleX(1.0f)
                    .scaleY(1.0f)
                    .setDuration(300)
                scaleAvatarAnim?.start()
                scaleAvatarSelectAnim = holder.binding.ivAvatarSelected.animate()
                    .scaleX(1.0f)
                    .scaleY(1.0f)
                    .setDuration(300)
                scaleAvatarSelectAnim?.start()
                holder.binding.ivAvatarBg.visibility = View.VISIBLE
            } else {
                holder.binding.ivAvatar.scaleX = 0.86f
                holder.binding.ivAvatar.scaleY = 0.86f
                holder.binding.ivAvatarSelected.scaleX = 0.86f
                holder.binding.ivAvatarSelected.scaleY = 0.86f
                holder.binding.ivAvatarBg.visibility = View.INVISIBLE
            }
            holder.binding.tvNickName.text = item.userInfo?.nickName ?: ""
        }
    }

    override fun getViewBinding(parent: ViewGroup, viewType: Int): ItemQuickUserBinding {
        return ItemQuickUserBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }
}
