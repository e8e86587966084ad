/*
 * Shows a bottom sheet of topic chips and returns the user's picks through onSelectCallBack when
 * the close button is tapped. newInstance packs the topic list and a comma-separated id string
 * into the arguments Bundle. initView reads both back, marks the matching items, inflates one chip
 * per item into the flexbox, and wires each chip to toggle its item. The SubjectItem objects hold
 * the selection state, so the limit check and the final filter both read the same list.
 */
package pw.z.evnoren.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.view.isVisible
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ConvertUtils
import com.google.android.flexbox.FlexboxLayout
import pw.z.baselibrary.ui.BaseBottomDialogFragment
import pw.crash.baselibrary.util.isDebugMode
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.z.evnoren.bean.response.SubjectItem
import pw.z.evnoren.databinding.DialogOrderSelectTopicBinding
import pw.z.evnoren.databinding.ItemTopicBinding

class SelectTopicDialog : BaseBottomDialogFragment<DialogOrderSelectTopicBinding>() {

    companion object {
        private const val ARGUMENT_TOPIC_LIST = "argument_topic_list"
        private const val ARGUMENT_SELECTED_IDS = "argument_selected_ids"
        /**
         * Limits how many items can be selected. Only turning a chip on is refused at this count;
         * a selected chip can still be turned off.
         */
        private const val TOPIC_MAX_SIZE = 4

        /**
         * selectedIds is compared as strings against SubjectItem.id, so "3,7" marks the items with
         * ids "3" and "7". The empty default leaves each item's isSelected as it arrived.
         */
        fun newInstance(selectedIds: String = "", topicList: ArrayList<SubjectItem>): SelectTopicDialog {
            val dialog = SelectTopicDialog()
            val bundle = Bundle()
            bundle.putParcelableArrayList(ARGUMENT_TOPIC_LIST, topicList)
            bundle.putString(ARGUMENT_SELECTED_IDS, selectedIds)
            dialog.arguments = bundle
            return dialog
        }
    }

    /**
     * Receives the selected items when the dialog closes through ivClose; while it is null, the
     * result is dropped.
     */
    var onSelectCallBack: ((List<SubjectItem>) -> Unit)? = null

    override fun createBinding(inflater: LayoutInflater) = DialogOrderSelectTopicBinding.inflate(inflater)

    override fun initView(binding: DialogOrderSelectTopicBinding) {
        val selectedIds = arguments?.getString(ARGUMENT_SELECTED_IDS).orEmpty()
        val topicList: ArrayList<SubjectItem> = arguments?.getParcelableArrayList(ARGUMENT_TOPIC_LIST) ?: arrayListOf()
        if (isDebugMode()) {
            LogUtils.dTag("SelectTopicDialog","selectedIds: $selectedIds, topicList: $topicList")
        }
        // When ids are given, every item's flag is overwritten, so items not in the string are
        // cleared rather than merged with earlier flags.
        if (selectedIds.isNotEmpty()) {
            val selected = selectedIds.split(",")
            topicList.forEach {
                it.isSelected = selected.contains(it.id)
            }
        }
        // Empties the flexbox so that only the chips added below are shown.
        binding.flexboxTopics.removeAllViews()
        // Every chip shares this single LayoutParams instance, which has a 5dp margin on each
        // side.
        val layoutParam = FlexboxLayout.LayoutParams(
            FlexboxLayout.LayoutParams.WRAP_CONTENT,
            FlexboxLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParam.setMargins(ConvertUtils.dp2px(5f), ConvertUtils.dp2px(5f), ConvertUtils.dp2px(5f), ConvertUtils.dp2px(5f))
        topicList.forEach { item ->
            val itemBinding = ItemTopicBinding.inflate(layoutInflater)
            itemBinding.tvTopicName.text = item.name
            itemBinding.tvTopicName.isSelected = item.isSelected
            itemBinding.ivTopicStar.isVisible = item.isSelected
            itemBinding.root.setThrottledClickListener {
                // The count is taken from the list on each click. With four items already
                // selected, a fifth tap shows a toast and returns before anything changes;
                // deselecting skips the check.
                if (!item.isSelected) {
                    val selectedCount = topicList.count { it.isSelected }
                    if (selectedCount >= TOPIC_MAX_SIZE) {
                        ToastUtils.showShort("最多选择四个话题")
                        return@setThrottledClickListener
                    }
                }
                item.isSelected = !item.isSelected
                itemBinding.tvTopicName.isSelected = item.isSelected
                itemBinding.ivTopicStar.isVisible = item.isSelected
            }
            binding.flexboxTopics.addView(itemBinding.root, layoutParam)
        }
        // This is the only path that reports a result: it passes the currently selected items in
        // list order, then dismisses.
        binding.ivClose.setThrottledClickListener {
            onSelectCallBack?.invoke(topicList.filter { it.isSelected })
            dismissAllowingStateLoss()
        }
    }
}
