/*
 * Shows system messages in a list fed by a view model. Pulling down the refresh layout asks the
 * model for more data. Each result the model publishes replaces the adapter's contents and ends
 * the refresh animation, and the first non-empty result also jumps to the last entry.
 */
package pw.z.evnoren.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import pw.z.baselibrary.ui.BaseActivity
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.z.evnoren.adapter.SystemMessageAdapter
import pw.z.evnoren.databinding.SystemMessageBinding
import pw.z.evnoren.vm.system_message.SystemMessageModel

class SystemMessageActivity : BaseActivity<SystemMessageBinding>() {
    private val viewModel: SystemMessageModel by lazy {
        ViewModelProvider(this).get(SystemMessageModel::class.java)
    }
    private val systemMessageAdapter = SystemMessageAdapter()
    /**
     * Cleared after the first non-empty result, so later refreshes keep the user's scroll
     * position.
     */
    private var isFirstDataLoad = true

    override fun initViewBinding(): SystemMessageBinding {
        return SystemMessageBinding.inflate(layoutInflater)
    }

    override fun main(bundle: Bundle?) {
        initView()
        initViewModel()
        initData()
    }

    private fun initView() {
        binding.run {
            ivBack.setThrottledClickListener({
                finish()
            })
            systemMessageRecycler.adapter = systemMessageAdapter
            refreshLayout.run {
                setEnableLoadMore(false)
                setOnRefreshListener {
                    // A pull runs loadMoreData, and the spinner keeps showing until the observer
                    // below calls finishRefresh.
                    viewModel.loadMoreData()
                }
            }
        }
    }

    private fun initData() {

    }

    private fun initViewModel() {
        viewModel.systemMessageResult.observe(this) {
            systemMessageAdapter.update(it)
            // Scroll to the last item once, on the first non-empty load
            if (isFirstDataLoad && systemMessageAdapter.itemCount > 0) {
                isFirstDataLoad = false
                // The itemCount check above keeps this at 0 or more, so with 20 items it scrolls
                // to position 19.
                binding.systemMessageRecycler.scrollToPosition(systemMessageAdapter.itemCount - 1)
            }
            binding.refreshLayout.finishRefresh()
        }
    }

    override fun finish() {
        super.finish()
    }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, SystemMessageActivity::class.java)
            // Android requires a new task when an activity is started from a non-Activity context
            // such as the application context.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

}
