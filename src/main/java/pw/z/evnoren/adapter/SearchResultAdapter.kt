/*
 * Shows user search results, each with avatar, highlighted nickname, tags, signature, served
 * count, score and a tap that opens a chat. The owner sets the keyword and the result list. The
 * adapter keeps its own copy of the list. The inner ViewHolder reads the adapter's current keyword
 * and calls setServedCount on each bind.
 */
package pw.z.evnoren.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.StringUtils
import pw.imchat.Resources2
import pw.crash.baselibrary.util.ImageLoader
import pw.crash.baselibrary.util.openChat
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.z.evnoren.R
import pw.z.evnoren.bean.response.SearchResponse
import pw.z.evnoren.databinding.ItemSearchResultBinding

class SearchResultAdapter : RecyclerView.Adapter<SearchResultAdapter.ViewHolder>() {

    /**
     * Owned copy of the results; setDataList clears and refills it, so later changes to the
     * caller's list do not reach the adapter.
     */
    private var dataList: MutableList<SearchResponse> = mutableListOf()
    private var highlightKeyword: String = ""

    override fun getItemCount(): Int = dataList.size

    fun setDataList(dataList: List<SearchResponse>) {
        this.dataList.clear()
        this.dataList.addAll(dataList)
        notifyDataSetChanged()
    }

    /**
     * No notify happens here, so only rows bound afterwards use the new keyword. Call it before
     * setDataList to highlight a fresh result set.
     */
    fun setHighlightKeyword(keyword: String) {
        this.highlightKeyword = keyword
    }

    /**
     * 设置已服务人数文本，数字部分使用 #23A9FF 蓝色加粗
     */
    fun setServedCount(context: Context, count: Int, textView: TextView) {
        val fullText = context.getString(R.string.people_served_num_tip, count.toString())
        val spannable = SpannableString(fullText)
        val numberStr = count.toString()
        // indexOf finds the first place the digits appear. For example, if the formatted text were
        // "Served 12", count 12 gives start 7 and end 9. That range gets both the blue color span
        // and the bold span.
        val start = fullText.indexOf(numberStr)
        val end = start + numberStr.length
        spannable.setSpan(
            ForegroundColorSpan(Color.parseColor("#23A9FF")),
            start, end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            StyleSpan(Typeface.BOLD),
            start, end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        textView.text = spannable
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemSearchResultBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(dataList[position])
    }

    /**
     * Declared inner so bind can read highlightKeyword and call setServedCount on the adapter.
     */
    inner class ViewHolder(val binding: ItemSearchResultBinding) : RecyclerView.ViewHolder(binding.root) {
        private val context get() = binding.root.context

        fun bind(data: SearchResponse) {
            // 头像
            ImageLoader.showUrlCircle(context, data.avatar, binding.ivAvatar)
            // 昵称（带高亮）
            binding.nickTv.setHighlightKeywords(highlightKeyword)
            // A null nickname shows as empty text instead of the word "null".
            binding.nickTv.text = data.nickName ?: ""
            // 标签列表
            binding.tagRv.setData(data.categoryList)
            // 签名，为空时显示默认签名
            binding.signatureTv.text =  data.introduced ?: StringUtils.getString(Resources2.String.user_def_signature)
            // 已服务人数
            setServedCount(context, data.orderAmount, binding.peopleServedNumTv)
            // 推荐评分
            binding.recommendScoreTv.text = "${data.scoreAvg}分"
            // 点击跳转
            binding.root.setThrottledClickListener {
                // Opens the chat for the userId of the data passed to this bind. A recycled holder
                // gets a new listener on each bind.
                openChat(context, data.userId)
            }
        }
    }
}
