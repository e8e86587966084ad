/*
 * Shows a list of recommended users, each row bound from one UserRecord. The base adapter creates
 * rows through getViewBinding and fills them through bindData. bindData sets the avatar, name,
 * score, anchor and boss levels, greeting text and category list, and has setServedCount highlight
 * the served count. Tapping a row opens a chat with the user at that row's position when it is
 * tapped.
 */
package pw.z.evnoren.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import pw.crash.baselibrary.util.ImageLoader
import pw.crash.baselibrary.util.LevelResources
import pw.crash.baselibrary.util.openChat
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.z.baselibrary.ui.BaseRecyclerViewAdapter
import pw.z.baselibrary.ui.BaseViewHolder
import pw.z.evnoren.R
import pw.z.evnoren.bean.response.UserRecord
import pw.z.evnoren.databinding.ItemAcceptStopRecommendBinding

class OrderAcceptStopAdapter : BaseRecyclerViewAdapter<UserRecord, ItemAcceptStopRecommendBinding>() {

    /**
     * Fills the served-count resource string with the count, then colours and bolds only the count
     * digits. It finds them with indexOf, so the spans cover the first place the count text
     * appears. For example, a count of 12 is formatted into the text and the two characters "12"
     * are styled.
     */
    fun setServedCount(context: Context, count: Int, textView: TextView) {
        val txt = context.getString(R.string.people_served_num_tip, count.toString())
        val ss = SpannableString(txt)
        val start = txt.indexOf(count.toString())
        val end = start + count.toString().length
        ss.setSpan(ForegroundColorSpan(Color.parseColor("#23A9FF")), start, end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        ss.setSpan(StyleSpan(Typeface.BOLD), start, end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.text = ss
    }


    override fun bindData(holder: BaseViewHolder<ItemAcceptStopRecommendBinding>, item: UserRecord
    ) {
        holder.binding.let { binding ->
            ImageLoader.showUrlCircle(binding.recommendAvatar.context,
                item.avatar, binding.recommendAvatar)
            binding.recommendName.text = item.nickName
            setServedCount(binding.peopleServedNumTv.context, item.orderAmount, binding.peopleServedNumTv)
            // Appends the character 分 to the score string, so a score of "4.9" is shown as "4.9分".
            binding.recommendScoreTv.text = item.scoreAvg + "分"
            binding.anchorLevelTv.text = LevelResources.getLevelName(item.accompanyLevel)
            binding.anchorLevelIcon.setImageResource(LevelResources.getAnchorLevelIcon(item.accompanyLevel))
            // Prefixes the boss level with "LV.", so level 5 is shown as "LV.5".
            binding.bossLevelTv.text = "LV." + item.level
            binding.bossLevelIcon.setImageResource(LevelResources.getBossLevelIcon(item.level))
            binding.greetTv.text = item.introduced ?: ""
            // INVISIBLE hides the greeting block but keeps its space, so rows with and without a
            // greeting stay the same height.
            if (TextUtils.isEmpty(item.introduced)) {
                binding.greetLl.visibility = View.INVISIBLE
            } else {
                binding.greetLl.visibility = View.VISIBLE
            }
            // The category list is only passed to gameInfo when it is non-null.
            item.categoryList?.let { data ->
                binding.gameInfo.setData(data)
            }
            binding.root.setThrottledClickListener {
                // The item is looked up by the holder's position when the row is tapped, not
                // captured at bind time, so a row that has moved opens the right user. When
                // getItemOrNull gives null, the tap does nothing.
                val target = getItemOrNull(holder.bindingAdapterPosition) ?: return@setThrottledClickListener
                openChat(binding.root.context, target.userId)
            }
        }
    }

    override fun getViewBinding(parent: ViewGroup, viewType: Int): ItemAcceptStopRecommendBinding {
        // attachToParent is false because RecyclerView adds the item view itself.
        return ItemAcceptStopRecommendBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }
}
