/*
 * Shows a horizontal strip of recent forwarding targets, read from MMKV as a JSON list under a key
 * per logged-in user. The list is sorted newest first and capped at 20, and the view is hidden
 * when the list is empty. The constructor inflates the layout and loads the list at once, and the
 * host calls refresh after the stored history changes. Item clicks go from the holder through the
 * adapter's lambda to whatever listener the host has set.
 */
package pw.z.imchat.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.google.gson.reflect.TypeToken
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.mmkv.MMKV
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.imchat.Resources2
import pw.z.imchat.bean.ForwardHistoryData
import app.config.ResourceIds

class ForwardingHistoryView @JvmOverloads constructor(
    context: Context, 
    attrs: AttributeSet? = null, 
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    
    /**
     * Assigned in initViews, which init runs before loadHistory so that loadHistory can use the
     * adapter.
     */
    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: ForwardHistoryAdapter
    private  var titleView: TextView ?=null
    /**
     * Read at click time by the adapter's lambda, so a listener set after construction still takes
     * effect, and while it is null clicks do nothing.
     */
    private var itemClickListener: ((ForwardHistoryData) -> Unit)? = null
    /**
     * The adapter holds this same list instance, so it is cleared and refilled in place rather
     * than replaced.
     */
    private val historyList = mutableListOf<ForwardHistoryData>()
    
    init {
        initViews()
        loadHistory()
    }
    
    private fun initViews() {
        LayoutInflater.from(context).inflate(
            Resources2.Layout.view_forwarding_history,
            this,
            true
        )
        
        titleView = findViewById(Resources2.Id.tv_title)

        recyclerView=findViewById(Resources2.Id.rv_history)
        
        // 设置RecyclerView
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // Forwards the click to whatever listener is set when the click happens.
        adapter = ForwardHistoryAdapter(historyList) { historyData ->
            itemClickListener?.invoke(historyData)
        }
        recyclerView.adapter = adapter
    }
    

    /**
     * 加载历史记录
     */
    private fun loadHistory() {
        // With no logged-in user this returns before touching the list or visibility, so the view
        // keeps its previous state.
        val currentUserId = V2TIMManager.getInstance().loginUser ?: return
        val key = "forwarding_history_$currentUserId"
        
        // A missing key yields "[]", which parses to an empty list, and a null parse result also
        // becomes empty.
        val historyJson = MMKV.defaultMMKV().getString(key, "[]")
        val type = object : TypeToken<MutableList<ForwardHistoryData>>() {}.type
        val allHistory = GsonUtils.fromJson<MutableList<ForwardHistoryData>>(historyJson, type) ?: mutableListOf()
        
        // 按时间戳倒序排列（最近转发的在前面）
        val descComparator = compareByDescending<ForwardHistoryData> { it.timestamp }
        // Sorts by descending timestamp, so timestamps 5, 9, 7 become 9, 7, 5. Of 25 stored
        // entries, only the 20 newest are shown.
        if (allHistory.size > 1) allHistory.sortWith(descComparator)
        
        // 只显示最近20个
        val recentHistory = allHistory.take(20)
        
        historyList.clear()
        historyList.addAll(recentHistory)
        // The whole list is replaced, so a full data-set change is signalled rather than per-item
        // updates.
        adapter.notifyDataSetChanged()
        
        // 根据数据显示/隐藏视图
        visibility = if (historyList.isEmpty()) GONE else VISIBLE
    }
    
    /**
     * 清空历史记录
     */
    private fun clearHistory() {
        val currentUserId = V2TIMManager.getInstance().loginUser ?: return
        val key = "forwarding_history_$currentUserId"
        // Writes the empty JSON list for this user only, so loadHistory afterwards finds nothing
        // and hides the view.
        MMKV.defaultMMKV().putString(key, "[]")
        
        historyList.clear()
        adapter.notifyDataSetChanged()
        visibility = GONE
    }
    
    /**
     * 刷新数据（外部调用）
     */
    fun refresh() {
        // Re-reads storage from scratch, so entries saved elsewhere since the last load appear
        // here.
        loadHistory()
    }
    
    /**
     * 设置点击监听
     */
    fun setOnItemClickListener(listener: (ForwardHistoryData) -> Unit) {
        itemClickListener = listener
    }
    
    /**
     * RecyclerView适配器
     */
    class ForwardHistoryAdapter(
        private val dataList: List<ForwardHistoryData>,
        private val onItemClick: (ForwardHistoryData) -> Unit
    ) : RecyclerView.Adapter<ForwardHistoryAdapter.ViewHolder>() {
        
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(
                Resources2.Layout.item_forward_history,
                parent,
                false
            )
            return ViewHolder(view)
        }
        
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // The item and callback are rebound on each bind, so a recycled holder always acts on
            // the entry now at its position.
            holder.bind(dataList[position], onItemClick)
        }
        
        override fun getItemCount() = dataList.size
        
        class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            private val avatarImageView: ImageView = itemView.findViewById(Resources2.Id.iv_avatar)
            private val nameTextView: TextView = itemView.findViewById(Resources2.Id.tv_name)
            
            fun bind(item: ForwardHistoryData, onItemClick: (ForwardHistoryData) -> Unit) {
                // 设置名称
                nameTextView.text = item.name
                
                // 加载头像
                if (item.faceUrl.isNotEmpty()) {
                    // Circle-cropped, with the default avatar both while loading and on failure.
                    // An empty faceUrl skips Glide and sets the default directly.
                    Glide.with(itemView.context)
                        .load(item.faceUrl)
                        .transform(CircleCrop())
                        .placeholder(getDefaultAvatar(item.isGroup))
                        .error(getDefaultAvatar(item.isGroup))
                        .into(avatarImageView)
                } else {
                    avatarImageView.setImageResource(getDefaultAvatar(item.isGroup))
                }
                
                // 点击事件
                itemView.setThrottledClickListener {
                    onItemClick(item)
                }
            }
            
            private fun getDefaultAvatar(isGroup: Boolean): Int {
                // Groups and one-to-one entries both get shape_circle_avatar.
                return if (isGroup) {
                    ResourceIds.Drawable2.shape_circle_avatar
                } else {
                    ResourceIds.Drawable2.shape_circle_avatar
                }
            }
        }
    }
}
