/*
 * Shows a fixed count of rows, each with the same circular placeholder drawable. The adapter holds
 * no data list, and the position plays no part in binding.
 */
package pw.z.evnoren.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.config.ResourceIds
import pw.crash.baselibrary.util.ImageLoader
import pw.z.evnoren.databinding.ItemConversationRecommendBinding

class ConversationRecommendAdapter: RecyclerView.Adapter<ConversationRecommendAdapter.ViewHolder>() {

    class ViewHolder(val viewBinding: ItemConversationRecommendBinding) : RecyclerView.ViewHolder(viewBinding.root) {

        /**
         * The context is taken once from the root view when the holder is created and reused on
         * every bind.
         */
        private val context = viewBinding.root.context

        fun bind() {
            viewBinding.run {
                ImageLoader.showResourceCircle(context, ResourceIds.Drawable2.shape_circle_avatar, avatar)
            }
        }

    }

    /**
     * Always five rows, whatever data the screen has.
     */
    override fun getItemCount() = 5

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemConversationRecommendBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The position is not used, so every row looks the same.
        holder.bind()
    }


}
