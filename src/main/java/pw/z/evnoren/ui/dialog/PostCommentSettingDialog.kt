/*
 * A bottom dialog for picking a comment visibility scope from the dictionary's commentScope list.
 * newInstance stores the current scope in arguments. initView reads it inside a coroutine, fills
 * the adapter and marks the entry with the same sort, falling back to the last entry. Tapping an
 * entry reports its sort through onSelectedCallback and dismisses.
 */
package pw.z.evnoren.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import pw.z.baselibrary.ui.BaseBottomDialogFragment
import pw.z.evnoren.adapter.CommentVisibleScopeAdapter
import pw.z.evnoren.databinding.DialogPostCommentSettingBinding
import pw.z.imchat.util.DictAllListManager

/**
 * **描述:** 评论设置
 *
 */
class PostCommentSettingDialog : BaseBottomDialogFragment<DialogPostCommentSettingBinding>() {

    private val visibleScopeAdapter = CommentVisibleScopeAdapter().apply {
        setOnItemClick { _, item ->
            selectedItem = item
            // The sort is passed back, the same kind of value newInstance takes as scope, so a
            // caller can reopen the dialog with it.
            onSelectedCallback?.invoke(item.sort)
            // The state-loss variant avoids an exception when the tap lands after the fragment's
            // state is saved.
            dismissAllowingStateLoss()
        }
    }

    /**
     * This is a plain field and not in arguments, so a recreated dialog has it null and a tap only
     * dismisses.
     */
    var onSelectedCallback: ((Int) -> Unit)? = null

    override fun createBinding(inflater: LayoutInflater): DialogPostCommentSettingBinding {
        return DialogPostCommentSettingBinding.inflate(inflater)
    }

    override fun initView(binding: DialogPostCommentSettingBinding) {
        setRootClickDismiss(binding.parentDialog)
        binding.rvList.adapter = visibleScopeAdapter

        lifecycleScope.launch {
            // With no arguments or no key this is -1. For example, newInstance(2) yields 2.
            val selectedScope = arguments?.getInt(ARGS_SCOPE, -1) ?: -1
            // If the dictionary or its commentScope is null, the list stays empty and nothing is
            // selected.
            DictAllListManager.instance.getDictAllList()?.commentScope?.run {
                visibleScopeAdapter.setData(this)
                // For example, with scope 2 and no entry of sort 2, the last entry is shown as
                // selected.
                visibleScopeAdapter.selectedItem = find { it.sort == selectedScope } ?: last()
            }
        }
    }

    companion object {

        private const val ARGS_SCOPE = "args_scope"

        /**
         * @param scope 已选的可见范围
         */
        fun newInstance(scope: Int) = PostCommentSettingDialog().also {
            it.arguments = Bundle().also { b ->
                b.putInt(ARGS_SCOPE, scope)
            }
        }

    }
}
