/*
 * Shows a bottom sheet of visible-scope options taken from the shared dictionary list, preselects
 * the option matching the scope passed in, and reports the picked option's sort value. newInstance
 * stores the scope in the arguments, and initView reads it back inside a coroutine after attaching
 * the adapter. Tapping an item marks it selected, calls onSelectedCallback and closes the sheet.
 */
package pw.z.evnoren.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import pw.z.baselibrary.ui.BaseBottomDialogFragment
import pw.z.evnoren.adapter.CommentVisibleScopeAdapter
import pw.z.evnoren.databinding.DialogPostVisibleSettingBinding
import pw.z.imchat.util.DictAllListManager

class PostVisibleScopeSettingDialog : BaseBottomDialogFragment<DialogPostVisibleSettingBinding>() {

    private val visibleScopeAdapter = CommentVisibleScopeAdapter()
    
    /**
     * Receives the chosen item's sort value, not its position. It is read at tap time, so it can
     * be set any time before the user taps; if it is null, nothing is reported.
     */
    var onSelectedCallback: ((Int) -> Unit)? = null

    /**
     * The click handler is registered at construction, before initView attaches the adapter to the
     * list. dismissAllowingStateLoss lets a tap close the sheet even after the host's state has
     * been saved.
     */
    init {
        visibleScopeAdapter.setOnItemClick { _, item ->
            // 更新选中状态
            visibleScopeAdapter.selectedItem = item
            // 回调选中的值
            onSelectedCallback?.invoke(item.sort)
            // 关闭对话框
            dismissAllowingStateLoss()
        }
    }

    override fun createBinding(inflater: LayoutInflater) =
        DialogPostVisibleSettingBinding.inflate(inflater)

    override fun initView(binding: DialogPostVisibleSettingBinding) {
        setRootClickDismiss(binding.parentDialog)

        binding.rvList.adapter = visibleScopeAdapter

        // The coroutine is bound to the fragment's lifecycle. If the dictionary list or its
        // visibleScope is null, the adapter stays empty and nothing is selected.
        lifecycleScope.launch {
            // 获取可见范围默认值，并设置默认选中项
            val defaultSelectedValue = arguments?.getInt(ARGS_SCOPE, -1) ?: -1
            
            DictAllListManager.instance.getDictAllList()?.visibleScope?.let { data ->
                visibleScopeAdapter.setData(data)

                // 找到默认选中项并设置
                val defaultSelectedItem = data.find { it.sort == defaultSelectedValue }
                    ?: data.lastOrNull()
                // A missing argument reads as -1. When no item's sort equals the argument, the
                // last item is selected; an empty list selects nothing.
                visibleScopeAdapter.selectedItem = defaultSelectedItem
            }
        }
    }

    companion object {
        private const val ARGS_SCOPE = "args_scope"

        /**
         * The scope travels in the arguments Bundle, so it outlives fragment recreation; initView
         * is its only reader.
         */
        fun newInstance(scope: Int): PostVisibleScopeSettingDialog {
            val dialog = PostVisibleScopeSettingDialog()
            val args = Bundle()
            args.putInt(ARGS_SCOPE, scope)
            dialog.arguments = args
            return dialog
        }
    }
}
