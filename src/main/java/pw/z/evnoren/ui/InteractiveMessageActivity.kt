/*
 * Shows the list of interactive messages with pull-to-refresh, load-more paging and a clear-all
 * action. Each action sets the view model's modelState string before calling it. The one observer
 * on interactiveMsgList reads that string when a result arrives and decides whether to append a
 * page, replace the list, or also post a zero message count over EventBus. Both success and
 * failure stop the refresh and load-more indicators.
 */
package pw.z.evnoren.ui

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ToastUtils
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.crash.baselibrary.util.showConfirmDialog
import pw.crash.baselibrary.util.startActivityFromContext
import pw.z.baselibrary.bean.BusEvent
import pw.z.baselibrary.bean.BusEventType
import pw.z.baselibrary.bean.NetResult
import pw.z.baselibrary.ui.BaseActivity
import pw.z.evnoren.R
import pw.z.evnoren.adapter.InteractiveMessageAdapter
import pw.z.evnoren.databinding.InteractiveMessageBinding
import pw.z.evnoren.vm.interactive_message.InteractiveMessageModel
import org.greenrobot.eventbus.EventBus

class InteractiveMessageActivity : BaseActivity<InteractiveMessageBinding>() {
    companion object {
        fun start(context: Context?) {
            context?.startActivityFromContext(InteractiveMessageActivity::class.java)
        }
    }

    /**
     * Obtained through ViewModelProvider, so the same instance is kept across configuration
     * changes of this activity.
     */
    private val viewModel by lazy {
        ViewModelProvider(this)[InteractiveMessageModel::class.java]
    }

    private val msgAdapter by lazy {
        InteractiveMessageAdapter()
    }

    override fun initViewBinding(): InteractiveMessageBinding {
        return InteractiveMessageBinding.inflate(layoutInflater)
    }

    private fun initView() {
        binding.run {
            ivBack.setThrottledClickListener {
                finish()
            }
            ivRight.setThrottledClickListener {
                // With an empty list the confirm dialog is skipped and no clear request is sent;
                // only a toast appears.
                if (msgAdapter.isNoData()) {
                    ToastUtils.showShort("没有可清除的消息")
                    return@setThrottledClickListener
                }
                showConfirmDialog(getString(R.string.interactive_msg_dialog)) {
                    // modelState must be set before the call because the observer reads it only
                    // when the result arrives; "clear" makes it replace the list and post the zero
                    // count.
                    viewModel.modelState = "clear"
                    viewModel.clearInteractiveMsg()
                }
            }
            messageRecycler.adapter = msgAdapter
            refreshLayout.setOnRefreshListener {
                refreshData()
            }
            refreshLayout.setOnLoadMoreListener {
                loadMoreData()
            }
        }
    }

    private fun initViewModel() {
        viewModel.interactiveMsgList.observe(this) {
            when (it) {
                is NetResult.Loading -> showLoading()
                is NetResult.Success -> {
                    hideLoading()
                    updateState()
                    // Only "more" appends the page; "load" and "clear" both replace all adapter
                    // data.
                    if (viewModel.modelState == "more") {
                        msgAdapter.addData(it.data.toMutableList())
                    } else {
                        msgAdapter.setData(it.data.toMutableList())
                        if (viewModel.modelState == "clear") {
                            // Tell other screens that the interactive message count is now zero
                            EventBus.getDefault().post(BusEvent(BusEventType.EVENT_CIRCLE_INTERACTIVE_MESSAGE, 0L))
                        }
                    }
                }

                is NetResult.Failure -> {
                    hideLoading()
                    updateState()
                    // A failure leaves the current list as it is and shows a toast only when the
                    // exception has a message.
                    it.exception.message?.let { it1 -> ToastUtils.showShort(it1) }
                }
            }
        }
    }

    private fun updateState() {
        // Both finish calls run on every result, so whichever indicator was started stops;
        // runCatching keeps any exception they throw out of the observer.
        runCatching {
            binding.refreshLayout.finishLoadMore()
            binding.refreshLayout.finishRefresh()
        }
    }

    fun refreshData() {
        viewModel.modelState = "load"
        viewModel.refreshData()
    }

    fun loadMoreData() {
        viewModel.modelState = "more"
        viewModel.loadMoreData()
    }

    /**
     * Does the same as refreshData and is used for the first load.
     */
    fun loadMsgData() {
        viewModel.modelState = "load"
        viewModel.refreshData()
    }

    /**
     * The observer is registered before the first load request is made.
     */
    override fun main(savedInstanceState: Bundle?) {
        initView()
        initViewModel()
        loadMsgData()
    }
}
