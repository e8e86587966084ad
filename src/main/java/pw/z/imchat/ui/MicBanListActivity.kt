/*
 * Shows the users barred from the mic in one room, with pull-to-refresh, paged loading and an
 * unban action on each row. MicBanListViewModel feeds three LiveData streams. The first page
 * replaces the adapter's contents, load-more pages are appended, and a successful unban removes
 * the tapped row. updateRefreshState writes the view model's enableLoadMore flag and loadMoreData
 * reads it, so more pages are requested only after a page of exactly 10 users. The room id comes
 * from the intent extra that start puts in place.
 */
package pw.z.imchat.ui

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ConvertUtils
import app.config.ResourceIds
import app.device.EventTracker
import pw.crash.baselibrary.util.NetResultObserver
import pw.crash.baselibrary.util.startActivityFromContext
import pw.z.baselibrary.util.track.EventClick
import pw.z.baselibrary.util.track.EventPage
import pw.z.baselibrary.bean.NetResult
import pw.z.baselibrary.ui.BaseActivity
import pw.z.imchat.adapter.MicBanListAdapter
import pw.z.imchat.bean.response.MicBanListResponse
import pw.z.imchat.databinding.ActivityMicBanListBinding
import pw.z.imchat.vm.MicBanListViewModel

class MicBanListActivity : BaseActivity<ActivityMicBanListBinding>() {

    private val viewModel by viewModels<MicBanListViewModel>()

    companion object {
        private const val ARGS_ROOM_ID = "args_room_id"

        // A null context launches nothing; the room id travels in a Bundle under ARGS_ROOM_ID.
        fun start(context: Context?, roomId: String) {
            val intent = Bundle()
            intent.putString(ARGS_ROOM_ID, roomId)
            context?.startActivityFromContext(MicBanListActivity::class.java, intent)
        }
    }

    private val micBanListAdapter: MicBanListAdapter by lazy {
        // The row position goes to the view model with the unban request and comes back in the
        // liveMicUnban result, which tells the observer which row to remove.
        MicBanListAdapter { pos, user ->
            viewModel.micUnban(roomId, user.id, pos)
            EventTracker.trackClick(
                EventPage.BAN_LIST,
                EventClick.LIFT_CLICK,
                mapOf("user_id" to user.id)
            )
        }
    }

    private val roomId: String by lazy {
        // The extra is read once, on first use; if it is missing, requests still go out with an
        // empty id.
        intent?.getStringExtra(ARGS_ROOM_ID) ?: ""
    }

    override fun initViewBinding(): ActivityMicBanListBinding {
        return ActivityMicBanListBinding.inflate(layoutInflater)
    }

    /**
     * initView runs first, so the adapter and listeners are attached before initData observes
     * results and starts the first refresh.
     */
    override fun main(savedInstanceState: Bundle?) {
        initView()
        initData()
    }

    override fun onPause() {
        super.onPause()
        EventTracker.trackPageEnd(EventPage.BAN_LIST)
    }

    override fun onResume() {
        super.onResume()
        EventTracker.trackPageStart(EventPage.BAN_LIST)
    }

    private fun initData() {
        viewModel.liveMicBanList.observe(this) {
            when (it) {
                is NetResult.Success -> {
                    // A first-page success replaces all rows, hides the spinner started in
                    // initData, and reshows or hides the empty view.
                    val users = it.data
                    hideLoading()
                    micBanListAdapter.setData(users)
                    updateRefreshState(users)
                    updateEmptyState(users)
                }
                is NetResult.Failure -> {
                    val msg = it.exception
                    hideLoading()
                    // On failure the list is cleared and the empty view is shown, so stale rows
                    // never remain under an error toast.
                    micBanListAdapter.setData(emptyList())
                    updateRefreshState(emptyList())
                    updateEmptyState(emptyList())
                    msg.message?.let { it1 -> ToastUtils.showShort(it1) }
                }
                else -> {}
            }
        }

        viewModel.liveLoadMoreMicBanList.observe(this) {
            when (it) {
                is NetResult.Success -> {
                    val users = it.data
                    // Load-more appends and sets enableLoadMore from this page's size alone; the
                    // empty view is left as it was.
                    micBanListAdapter.addData(users)
                    updateRefreshState(users)
                }
                is NetResult.Failure -> {
                    val msg = it.exception
                    // enableLoadMore is not changed here, so the user can pull again to retry the
                    // same page.
                    binding.refreshLayout.finishLoadMore()
                    msg.message?.let { it1 -> ToastUtils.showShort(it1) }
                }
                else -> {}
            }
        }

        viewModel.liveMicUnban.observe(this, NetResultObserver { result ->
            when (result) {
                is NetResult.Loading -> {
                    showLoading()
                }
                is NetResult.Success -> {
                    hideLoading()
                    // The result pairs the row position with the server outcome; the !! throws if
                    // the data is null.
                    val (pos, data) = result.data!!

                    // Comparing string forms means a Boolean true and the text "true" both count
                    // as success; any other value leaves the row in place and shows a toast.
                    if (data.toString() == true.toString()) {
                        micBanListAdapter.removeItem(pos)
                    } else {
                        ToastUtils.showShort(ResourceIds.Strings.operate_failed_please_wait)
                    }
                }
                is NetResult.Failure -> {
                    hideLoading()
                    val msg = result.exception
                    msg.message?.let { it1 -> ToastUtils.showShort(it1) }
                }
                else -> {}
            }
        })

        // This spinner is hidden by the first liveMicBanList result, whether success or failure.
        showLoading()
        refreshData()
    }

    private fun initView() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.recyclerView.apply {
            adapter = micBanListAdapter
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                private val outSpace = ConvertUtils.dp2px(19f)
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    val pos = parent.getChildAdapterPosition(view)
                    val itemCount = parent.adapter?.itemCount ?: 0
                    // Only the first item gets top spacing and only the last gets bottom spacing.
                    // With one item, position 0 takes the first branch, so it gets top spacing but
                    // no bottom spacing.
                    when (pos) {
                        0 -> {
                            outRect.top = outSpace
                            outRect.bottom = 0
                        }

                        itemCount - 1 -> {
                            outRect.top = 0
                            outRect.bottom = outSpace
                        }

                        else -> {
                            outRect.top = 0
                            outRect.bottom = 0
                        }
                    }
                }
            })
        }
        binding.refreshLayout.setOnRefreshListener {
            refreshData()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            loadMoreData()
        }
    }

    /**
     * runCatching swallows any exception. When no further page is expected, the footer switches to
     * its no-more-data state.
     */
    private fun loadMoreData() = runCatching {
        if (viewModel.enableLoadMore) {
            viewModel.loadMoreData(roomId)
        } else {
            binding.refreshLayout.finishLoadMoreWithNoMoreData()
        }
    }

    private fun refreshData() = runCatching {
        // This clears an earlier no-more-data state so that load-more can fire again after a
        // refresh.
        binding.refreshLayout.resetNoMoreData()
        viewModel.refreshData(roomId)
    }

    private fun updateEmptyState(users: List<MicBanListResponse.MicBanUser>) {
        runCatching {
            binding.layoutEmpty.parent.setBackgroundColor(Color.TRANSPARENT)
            // An empty list shows the empty layout, and one or more users hide it.
            binding.layoutEmpty.root.visibility = if (users.isNotEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }
    }

    private fun updateRefreshState(users: List<MicBanListResponse.MicBanUser>) {
        // Both indicators are finished because this runs for refresh and load-more alike. For
        // example, 10 users leave load-more on, while 7 users turn it off.
        runCatching {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            // a full page of 10 means more may follow
            viewModel.enableLoadMore = users.size == 10
        }
    }
}
