/*
 * Lets the user choose one entry from the visibleScope list of a dictionary response and returns
 * it to the caller as an activity result. The caller starts it through launch with an
 * ActivityResultLauncher and an optional preselected id. main loads the list in a coroutine from
 * DictAllListManager, fills the adapter and picks the starting selection. After that, item clicks
 * replace the adapter's selectedItem, Done sends it under KEY_VISIBLE_SCOPE_RESULT with RESULT_OK,
 * and Cancel only finishes.
 */
package pw.z.evnoren.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.z.baselibrary.ui.BaseActivity
import pw.z.evnoren.adapter.VisibleScopeAdapter
import pw.z.evnoren.databinding.ActivityVisibleScopeBinding
import pw.z.imchat.bean.response.DictAllListResponse
import pw.z.imchat.util.DictAllListManager

class VisibleScopeActivity : BaseActivity<ActivityVisibleScopeBinding>() {

    private val visibleScopeAdapter = VisibleScopeAdapter().apply {
        // The adapter's selectedItem is the only selection state, and it is what Done reads.
        setOnItemClick { _, selectedItem ->
            this.selectedItem = selectedItem
        }
    }

    override fun initViewBinding(): ActivityVisibleScopeBinding {
        return ActivityVisibleScopeBinding.inflate(layoutInflater)
    }

    override fun main(savedInstanceState: Bundle?) {
        binding.rvList.adapter = visibleScopeAdapter

        binding.tvCancel.setThrottledClickListener {
            finish()
        }
        binding.tvDone.setThrottledClickListener {
            val data = Intent()
            data.putExtra(KEY_VISIBLE_SCOPE_RESULT, visibleScopeAdapter.selectedItem)
            setResult(Activity.RESULT_OK, data)
            finish()
        }

        // The list is loaded asynchronously, so a Done tap before it arrives returns whatever
        // selection the adapter already held. A null response or a null visibleScope leaves the
        // list unfilled.
        lifecycleScope.launch {
            val selectedId = intent.getStringExtra(ARGS_SELECTED_ID)
            val dictAllResponse = DictAllListManager.instance.getDictAllList()
            dictAllResponse?.visibleScope?.let { visibleScope ->
                visibleScopeAdapter.setData(visibleScope)
                // Example: with selectedId "2" and entries with ids "1", "2" and "3", the second
                // entry is chosen. A null selectedId matches only an entry whose id is also null.
                val selected = visibleScope.firstOrNull { it.id == selectedId }
                // Falls back to the last entry when no id matches. An empty list sets no selection.
                (selected ?: visibleScope.lastOrNull())?.let { visibleScopeAdapter.selectedItem = it }
            }
        }
    }

    companion object {
        const val KEY_VISIBLE_SCOPE_RESULT = "key_visible_scope_result"
        private const val ARGS_SELECTED_ID = "args_selected_id"

        fun launch(
            context: Activity,
            activityResultLauncher: ActivityResultLauncher<Intent>?,
            selectedId: String? = null
        ) {
            // A null launcher means nothing is started.
            activityResultLauncher?.launch(
                Intent(context, VisibleScopeActivity::class.java).apply {
                    putExtra(ARGS_SELECTED_ID, selectedId)
                }
            )
        }
    }

}
