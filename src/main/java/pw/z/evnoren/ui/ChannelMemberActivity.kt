/*
 * Shows the members of one channel grouped by role, with keyword search, pull-to-refresh and paged
 * loading, and lets an operator whose role is "1" open a dialog per member to set or cancel admin
 * or remove them. The view model's liveChannelUserList drives the screen: each Success is
 * regrouped off the main thread into header and member rows for the adapter, and also decides
 * whether the empty view is visible. Dialog actions go to the view model, whose results come back
 * as a Pair of success flag and adapter position. The activity then asks the view model to update
 * that member by userId. initView must run before initData, because initData fires the first
 * request.
 */
package pw.z.evnoren.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Rect
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ConvertUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pw.z.baselibrary.bean.NetResult
import pw.z.baselibrary.ui.BaseActivity
import pw.crash.baselibrary.util.NetResultObserver
import pw.crash.baselibrary.util.isDebugMode
import pw.crash.baselibrary.util.startActivityFromActivity
import pw.z.evnoren.R
import pw.z.evnoren.adapter.ChannelMemberAdapter
import pw.z.evnoren.bean.response.ChannelUserItem
import pw.z.evnoren.databinding.ActivityChannelMemberBinding
import pw.z.evnoren.ui.dialog.MemberPermissionDialog
import pw.z.evnoren.vm.channel.ChannelUserViewModel

class ChannelMemberActivity : BaseActivity<ActivityChannelMemberBinding>() {

    private val channelUserViewModel by viewModels<ChannelUserViewModel>()

    companion object {

        private const val TAG = "ChannelMemberActivity"

        /**
         * 频道组织id
         */
        const val ARGS_CHANNEL_ID = "channel_id"

        /**
         * 频道组织管理者角色身份-这个页面的操作者角色
         */
        const val ARGS_CHANNEL_ROLE = "channel_role"

        // Both extras are written as strings; the lazy role and channelId fields read them back
        // and fall back to an empty string if either is missing.
        fun start(activity: Activity, channelId: String, role: String) {
            activity.startActivityFromActivity(ChannelMemberActivity::class.java, Bundle().apply {
                putString(ARGS_CHANNEL_ID, channelId)
                putString(ARGS_CHANNEL_ROLE, role)
            })
        }
    }

    /**
     * The adapter hands back a permission value with the tapped item. That value is forwarded
     * unchanged to each view model call and comes back as the second element of the result Pair,
     * where it is used as an adapter index. The dialog gets the operator's role and the target's
     * role, both as strings.
     */
    private val channelMemberAdapter by lazy {
        ChannelMemberAdapter { permission, channelUserItem ->
            val dialog = MemberPermissionDialog.newInstance(role, channelUserItem.role.toString())
            dialog.onSetAdminManageClick = {
                channelUserViewModel.setAdmin(channelId, channelUserItem.userId.toString(), permission)
            }
            dialog.onCancelAdminManageClick = {
                channelUserViewModel.cancelAdmin(channelId, channelUserItem.userId.toString(), permission)
            }
            dialog.onChannelOutClick = {
                channelUserViewModel.channelUserKickChannel(channelId, channelUserItem.userId.toString(), permission)
            }
            dialog.show(supportFragmentManager, "MemberPermissionDialog")
        }
    }

    /**
     * 角色
     */
    private val role: String by lazy {
        // An empty role never equals "1", so the title bar's manage button stays hidden and
        // management mode cannot be entered.
        intent.getStringExtra(ARGS_CHANNEL_ROLE) ?: ""
    }

    private val channelId: String by lazy {
        intent.getStringExtra(ARGS_CHANNEL_ID) ?: ""
    }

    private fun actionSearch() {
        // Blank input becomes null, so a query of "   " trims to "" and requests the unfiltered
        // list rather than matching an empty keyword.
        val queryFuzzymatch = binding.etChannelSearch.text.toString().trim().run {
            if (this.isEmpty()) {
                null
            } else {
                this
            }
        }
        // A null second argument requests from the first page, the same call refreshData makes.
        channelUserViewModel.channelUserFindPageByChannelId(channelId, null, queryFuzzymatch)
        binding.etChannelSearch.clearFocus()
        KeyboardUtils.hideSoftInput(binding.etChannelSearch)
    }

    private fun initData() {
        channelUserViewModel.liveChannelUserList.observe(this@ChannelMemberActivity) {
            when (it) {
                is NetResult.Success -> {
                    hideLoading()
                    // Unchecked cast; the Success payload is assumed to be the full list of
                    // ChannelUserItem loaded so far.
                    val dataList = it.data as List<ChannelUserItem>
                    // sortList only launches a coroutine and returns at once, so
                    // updateRefreshState runs before the adapter receives the grouped rows. It
                    // therefore judges emptiness from the raw LiveData list.
                    sortList(dataList)
                    updateRefreshState()
                }
                is NetResult.Loading -> {
                    showLoading()
                }
                is NetResult.Failure -> {
                    hideLoading()
                    updateRefreshState()
                    it.exception.message?.run { ToastUtils.showShort(this) }
                }
            }
        }
        with(channelUserViewModel) {
            // success is compared through toString, so either a Boolean true or the string "true"
            // counts. The position is converted to Int; if it is outside the adapter's range,
            // getItemOrNull yields null and nothing is updated. Otherwise the view model is asked
            // to mark that member's userId as admin.
            liveSetAdminResult.observe(this@ChannelMemberActivity, NetResultObserver {
                when (it) {
                    is NetResult.Success -> {
                        hideLoading()
                        val (success, permission) = it.data as Pair<*, *>
                        if (success.toString() == "true") {
                            channelMemberAdapter.getItemOrNull((permission as Number).toInt())?.let {
                                channelUserViewModel.notifyChannelUserListSetAdmin(it.userId)
                            }
                        } else {
                            ToastUtils.showShort(R.string.operate_failed_please_wait)
                        }
                    }
                    is NetResult.Failure -> {
                        hideLoading()
                        it.exception.message?.run { ToastUtils.showShort(this) }
                    }
                    is NetResult.Loading -> {
                        showLoading()
                    }
                }
            })
            // Same flow as the set-admin result, except a successful cancel asks the view model to
            // update the member's entry as no longer admin.
            liveCancelAdminResult.observe(this@ChannelMemberActivity, NetResultObserver {
                when (it) {
                    is NetResult.Success -> {
                        hideLoading()
                        val (success, permission) = it.data as Pair<*, *>
                        if (success.toString() == "true") {
                            channelMemberAdapter.getItemOrNull((permission as Number).toInt())?.let {
                                channelUserViewModel.notifyChannelUserListCancelAdmin(it.userId)
                            }
                        } else {
                            ToastUtils.showShort(R.string.operate_failed_please_wait)
                        }
                    }
                    is NetResult.Failure -> {
                        hideLoading()
                        it.exception.message?.run { ToastUtils.showShort(this) }
                    }
                    is NetResult.Loading -> {
                        showLoading()
                    }
                }
            })
            // Same flow again; a successful removal asks the view model to update the list for the
            // kicked userId.
            liveKickChannelResult.observe(this@ChannelMemberActivity, NetResultObserver {
                when (it) {
                    is NetResult.Success -> {
                        hideLoading()
                        val (success, permission) = it.data as Pair<*, *>
                        if (success.toString() == "true") {
                            channelMemberAdapter.getItemOrNull((permission as Number).toInt())?.let {
                                channelUserViewModel.notifyChannelUserListKickChannel(it.userId)
                            }
                        } else {
                            ToastUtils.showShort(R.string.operate_failed_please_wait)
                        }
                    }
                    is NetResult.Failure -> {
                        hideLoading()
                        it.exception.message?.run { ToastUtils.showShort(this) }
                    }
                    is NetResult.Loading -> {
                        showLoading()
                    }
                }
            })
        }
        // Called only after all observers are registered, so the first Loading and Success
        // emissions of this request reach them.
        refreshData()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initView() {
        binding.titleBar.run {
            setOnBackClickAction {
                finish()
            }
            // Only operator role "1" sees the manage button.
            setMoreTextVisible(role == "1")
            setOnMoreClickAction {
                // The button label names the state the next tap leads to: "complete" while
                // permission mode is on, "manager" while it is off. The operator role is passed so
                // the adapter can decide what to offer.
                if (channelMemberAdapter.isPermissionModel()) {
                    binding.titleBar.setMoreText(R.string.manager)
                    channelMemberAdapter.setPermissionModel(false, role)
                } else {
                    binding.titleBar.setMoreText(R.string.complete)
                    channelMemberAdapter.setPermissionModel(true, role)
                }
            }
        }
        with(binding.rvChannelMember) {
            adapter = channelMemberAdapter
            // Every row, including the group header rows, gets a 10 dp top gap and 13 dp left and
            // right gaps, and no bottom gap. On a density-3 screen that is 30 px top and 39 px
            // sides.
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                private val topSpace = ConvertUtils.dp2px(10f)
                private val horSpace = ConvertUtils.dp2px(13f)
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    super.getItemOffsets(outRect, view, parent, state)
                    with(outRect) {
                        top = topSpace
                        right = horSpace
                        left = horSpace
                    }
                }
            })
        }
        binding.etChannelSearch.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Only the keyboard's search action triggers a query. Returning false for other
                // actions leaves them to the default editor handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    actionSearch()
                    return true
                } else {
                    return false
                }
            }
        })
        // Swallow touches so the list underneath the empty view does not react
        with(binding.emptySearchReslut) {
            this.setOnTouchListener { _, _ ->
                true
            }
        }
        // Refresh restarts from the first page with the last search keyword; load-more appends the
        // next page.
        with(binding.refreshLayout) {
            setOnRefreshListener {
                refreshData()
            }
            setOnLoadMoreListener {
                loadMoreData()
            }
        }
    }

    /**
     * runCatching swallows any exception thrown here. When paging is disabled, or the current
     * value is not a Success, the load-more indicator is stopped at once so it does not keep
     * spinning.
     */
    private fun loadMoreData() = runCatching {
        val enable = channelUserViewModel.enableFindLoadMore
        if (enable) {
            val liveChannelUserList = channelUserViewModel.liveChannelUserList.value
            if (liveChannelUserList != null) {
                when (liveChannelUserList) {
                    is NetResult.Success -> {
                        val dataList = liveChannelUserList.data as List<ChannelUserItem>
                        // Passes the view model's stored queryEndId and queryFuzzymatch with the
                        // rows already loaded, so the next page continues the same query from
                        // where the last one ended.
                        channelUserViewModel.loadMoreFindPageChannelUserList(
                                channelId,
                                channelUserViewModel.queryEndId,
                                channelUserViewModel.queryFuzzymatch,
                                dataList
                        )
                    }
                    else -> {
                        binding.refreshLayout.finishLoadMore()
                    }
                }
            } else {
                null
            }
        } else {
            binding.refreshLayout.finishLoadMore()
        }
    }

    private fun refreshData() = runCatching {
        // Uses the view model's stored keyword rather than the text box, so a refresh repeats the
        // last submitted search even if the field was edited afterwards.
        channelUserViewModel.channelUserFindPageByChannelId(channelId, null, channelUserViewModel.queryFuzzymatch)
    }

    /**
     * Splits members into role buckets "1", "2" and everything else, including a null role,
     * keeping the server order inside each bucket. Each non-empty bucket gets a header row before
     * it. Example: roles [3, 1, 2, 3] give [header 1, the role-1 member, header 2, the role-2
     * member, header 3, both role-3 members in their original order].
     */
    private fun sortList(dataList: List<ChannelUserItem>) {
        lifecycleScope.launch {
            withContext(Dispatchers.Default) {
                val sortedList = mutableListOf<ChannelUserItem>()
                val superAdminList = mutableListOf<ChannelUserItem>()
                val adminList = mutableListOf<ChannelUserItem>()
                val memberList = mutableListOf<ChannelUserItem>()
                dataList.forEach { channelUserItem ->
                    when (channelUserItem.role.toString()) {
                        "1" -> {
                            superAdminList.add(channelUserItem)
                        }
                        "2" -> {
                            adminList.add(channelUserItem)
                        }
                        else -> {
                            memberList.add(channelUserItem)
                        }
                    }
                }
                if (superAdminList.isNotEmpty()) {
                    sortedList.add(ChannelMemberAdapter.createGroupItem("1", getString(R.string.super_admin)))
                    sortedList.addAll(superAdminList)
                }
                if (adminList.isNotEmpty()) {
                    sortedList.add(ChannelMemberAdapter.createGroupItem("2", getString(R.string.admin)))
                    sortedList.addAll(adminList)
                }
                if (memberList.isNotEmpty()) {
                    sortedList.add(ChannelMemberAdapter.createGroupItem("3", getString(R.string.member)))
                    sortedList.addAll(memberList)
                }
                // Adapter data must change on the main thread. Because the coroutine lives in
                // lifecycleScope, a sort still running when the activity is destroyed is cancelled
                // and never touches the adapter.
                withContext(Dispatchers.Main) {
                    channelMemberAdapter.setData(sortedList)
                }
            }
        }
    }

    /**
     * Both indicators are stopped whichever action triggered the update. The empty view changes
     * only on a Success; after a Failure it keeps its previous visibility.
     */
    private fun updateRefreshState() {
        runCatching {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            channelUserViewModel.liveChannelUserList.value?.let {
                when (it) {
                    is NetResult.Success -> {
                        val dataList = it.data as List<ChannelUserItem>
                        // The list size is logged only when isDebugMode returns true.
                        isDebugMode().run {
                            if (this) {
                                LogUtils.dTag(TAG, "updateRefreshState() called with: dataList.size = ${dataList.size}")
                            }
                        }
                        with(binding.emptySearchReslut) {
                            visibility = if (dataList.isNotEmpty()) View.GONE else View.VISIBLE
                        }
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Called by BaseActivity to obtain the layout's binding, which backs every binding reference
     * here.
     */
    override fun initViewBinding(): ActivityChannelMemberBinding {
        return ActivityChannelMemberBinding.inflate(layoutInflater)
    }

    override fun main(savedInstanceState: Bundle?) {
        // Wires the adapter, listeners and refresh layout first, so the results of the request
        // issued inside initData have views and an adapter to update.
        initView()
        initData()
    }
}
