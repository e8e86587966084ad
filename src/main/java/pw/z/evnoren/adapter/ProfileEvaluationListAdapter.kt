/*
 * Fills each profile evaluation row: getViewBinding inflates the row, and bindData sets the
 * avatar, nickname, content, star rating and time. Anonymous evaluations get a masked nickname,
 * missing content or time fall back to fixed texts, and the companion formatter turns a
 * millisecond timestamp string into a local date-time.
 */
package pw.z.evnoren.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import java.text.SimpleDateFormat
import java.util.Locale
import pw.z.baselibrary.ui.BaseRecyclerViewAdapter
import pw.z.baselibrary.ui.BaseViewHolder
import pw.crash.baselibrary.util.ImageLoader
import pw.z.evnoren.bean.response.EvaluationListResponse
import pw.z.evnoren.databinding.ItemProfileEvaluationBinding

class ProfileEvaluationListAdapter : 
    BaseRecyclerViewAdapter<EvaluationListResponse.EvaluationItem, ItemProfileEvaluationBinding>() {
    
    override fun bindData(holder: BaseViewHolder<ItemProfileEvaluationBinding>, item: EvaluationListResponse.EvaluationItem) {
        // Any exception stops binding at that point, so views not yet set keep what the recycled
        // holder showed before.
        try {
            val binding = holder.binding

            // 加载用户头像
            ImageLoader.showUrl(
                binding.ivAvatar.context, 
                item.evaluateUserInfo?.avatar ?: "", 
                binding.ivAvatar
            )
            
            // 设置昵称，根据用户名长度处理显示方式
            var nickName = item.evaluateUserInfo?.nickName ?: ""

            // 处理昵称缩写逻辑
            if (nickName.length > 2) {
                // 匿名评价时对两个字以上的用户名进行部分隐藏
                if (item.anonymousFlag == 1 && nickName.length > 1) {
                    // 保留首尾字符，中间用 ** 代替
                    nickName = nickName.first().toString() + "**" + nickName.last()
                }
            }

            // Masking applies only to anonymous evaluations whose name is longer than two
            // characters, so "abcd" becomes "a**d"; shorter or non-anonymous names show unchanged.
            binding.tvNickName.text = nickName
            
            // 设置评价内容，处理可能缺失的评价内容
            binding.tvContent.text = if (item.content.isNullOrEmpty()) {
                "此用户未填写评价内容"
            } else {
                item.content
            }
            
            // 设置评分，十分制分数折算为五星
            binding.ratingBar.numStars = 5 // 确保总共有5颗星
            // A null score counts as 0, and the score is halved to fit five stars, so 7 gives 3.5
            // and 10 gives 5.
            val rating = (item.score ?: 0) / 2.0f
            binding.ratingBar.rating = rating
            binding.ratingBar.stepSize = 1.0f // 设置步长为1，确保整星显示
            binding.ratingBar.setIsIndicator(true)
            
            // 格式化创建时间
            binding.tvCreateTime.text = 
                item.createTime?.let { formatTimestamp(it) } ?: "刚刚"
        } catch (e: Throwable) {
            // 忽略绑定过程中的异常
        }
    }
    
    override fun getViewBinding(parent: ViewGroup, viewType: Int): ItemProfileEvaluationBinding {
        // attachToParent is false because RecyclerView adds the row to its parent itself.
        return ItemProfileEvaluationBinding.inflate(
            LayoutInflater.from(parent.context), 
            parent, 
            false
        )
    }
    
    companion object {
        // 将毫秒时间戳格式化为日期时间，解析失败时返回空字符串
        fun formatTimestamp(timestamp: String): String {
            return try {
                // A non-numeric string throws NumberFormatException here, which yields an empty
                // string.
                val longTimestamp = timestamp.toLong()
                val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
                // The Long is read as epoch milliseconds in the device's default time zone, so 0
                // gives 1970-01-01 00:00 in UTC.
                formatter.format(longTimestamp)
            } catch (e: Exception) {
                ""
            }
        }
    }
}
