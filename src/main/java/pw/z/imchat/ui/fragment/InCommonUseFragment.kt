/*
 * Shows a user's saved quick phrases and hands the one picked to a registered listener.
 * newInstance stores the user id in the arguments. onViewCreated reads that id and wires the
 * adapter and the two buttons. Every onResume rereads the phrase list from MMKV under a key built
 * from the user id and phrasesType, so changes made in the edit and list screens show up on
 * return. A row's send button passes its text through the adapter to the fragment's
 * OnCommonUseItemClickListener.
 */
package pw.z.imchat.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.z.imchat.bean.response.CommonItem
import pw.z.imchat.databinding.DtFragmentCommonUseBinding
import pw.z.imchat.databinding.DtItemCommonUseBinding
import pw.z.imchat.ui.CommonUseEditActivity
import pw.z.imchat.ui.CommonUseListActivity

/**
 * 常用短语
 */
class InCommonUseFragment : Fragment() {
    private lateinit var commonUseAdapter : CommonUseAdapter
    /**
     * If no listener has been set when a phrase is tapped, the tap is ignored.
     */
    private var onCommonUseItemClickListener : OnCommonUseItemClickListener? = null

    private var userId : String? = null
    private val mmkv by lazy { MMKV.defaultMMKV() }

    /**
     * Used in the storage key and passed to both activities. No code in this class changes it from
     * 1.
     */
    private var phrasesType : Int = 1

    private fun initView() {
        commonUseAdapter = CommonUseAdapter()
        commonUseAdapter.setOnItemClickListener {
            onCommonUseItemClickListener?.onPhraseSelected(it)
        }
        binding.rvCommonUse.adapter = commonUseAdapter
        binding.commonUseAddBtn.setThrottledClickListener {
            // The `!!` is covered by the null check just before it, so the button does nothing
            // when no user id was given.
            if (userId != null) CommonUseEditActivity.start(requireActivity(), userId!!, phrasesType)
        }
        binding.commonUseChangeBtn.setThrottledClickListener {
            if (userId != null) CommonUseListActivity.start(requireActivity(), userId!!, phrasesType)
        }
    }

    // 按更新时间倒序加载本地保存的常用语
    private fun loadCommonPhrases() {
        userId?.apply {
            // Example: user id "42" with type 1 reads the key "common_phrases_42_1".
            val key = "common_phrases_${userId}_${phrasesType}"
            // A missing key falls back to an empty JSON array, which parses to an empty list.
            val json = mmkv.getString(key, "[]")
            try {
                // The parameterized TypeToken tells Gson the element type, so entries parse as
                // CommonItem. They are then ordered with the newest updateTime first.
                val itemList : List<CommonItem> = GsonUtils.fromJson<List<CommonItem>>(
                    json,
                    TypeToken.getParameterized(List::class.java, CommonItem::class.java).type
                ).sortedByDescending { it.updateTime }
                commonUseAdapter.setData(itemList)
            } catch (e : Exception) {
                e.printStackTrace()
            }
        }
    }

    fun setOnCommonUseItemClickListener(listener: OnCommonUseItemClickListener) {
        onCommonUseItemClickListener = listener
    }

    class CommonUseAdapter : RecyclerView.Adapter<CommonUseAdapter.ViewHolder>() {

        private var onItemClickListener: ((String) -> Unit)? = null

        private var dataList = mutableListOf<CommonItem>()

        /**
         * Copies the items into the adapter's own list, so later changes to the caller's list do
         * not affect it, then redraws every row.
         */
        fun setData(data: List<CommonItem>) {
            dataList.apply {
                clear()
                addAll(data)
            }
            notifyDataSetChanged()
        }

        fun setOnItemClickListener(listener: (String) -> Unit) {
            onItemClickListener = listener
        }

        override fun getItemCount(): Int = dataList.size

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bind(dataList[position], position)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding = DtItemCommonUseBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ViewHolder(binding)
        }

        inner class ViewHolder(val binding: DtItemCommonUseBinding) : RecyclerView.ViewHolder(binding.root) {
            fun bind(item: CommonItem, position: Int) {
                val content = item.content
                binding.commonText.text = content
                // Set again on every bind so that a recycled holder sends the text of the item it
                // now shows.
                binding.sendBtn.setThrottledClickListener {
                    onItemClickListener?.invoke(content)
                }
                // Only the last row hides its divider; with 3 items, only position 2 hides it. The
                // else branch restores the divider on a reused holder.
                if(position == (itemCount - 1)) {
                    binding.commonItemLine.visibility = View.GONE
                } else {
                    binding.commonItemLine.visibility = View.VISIBLE
                }
            }
        }
    }

    private lateinit var binding: DtFragmentCommonUseBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DtFragmentCommonUseBinding.inflate(LayoutInflater.from(context), container, false)
        return binding.root
    }

    /**
     * Reloading here also picks up phrases saved while another activity was on top.
     */
    override fun onResume() {
        super.onResume()
        loadCommonPhrases()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The key must match the one written in newInstance.
        userId = arguments?.getString("userid")
        initView()
    }

    companion object {
        fun newInstance(userid: String): InCommonUseFragment =
            InCommonUseFragment().apply {
                arguments = bundleOf("userid" to userid)
            }
    }

    // 点击输入
    interface OnCommonUseItemClickListener {
        fun onPhraseSelected(phrase: String)
    }
}
