/*
 * A fragment that shows a paged list of users, chosen by an isFollow argument, and lets a tap open
 * either that user's live room or a chat. main reads the argument, builds the adapter, registers
 * every observer, and only then asks the view model for the first page. Each non-empty page that
 * arrives triggers a room-info lookup for the ids on it, and the adapter uses those results to
 * decide what a tap does. updateUserState re-checks one user's follow relation through the IM SDK
 * and then updates or removes that row.
 */
package pw.z.evnoren.ui.fragment.me

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.tencent.imsdk.v2.V2TIMFollowTypeCheckResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import pw.z.baselibrary.bean.NetResult
import pw.z.baselibrary.ui.BaseFragment
import pw.crash.baselibrary.util.NetResultObserver
import pw.crash.baselibrary.util.dispatchRoom
import pw.crash.baselibrary.util.openChat
import pw.z.evnoren.adapter.FansAndFollowAdapter
import pw.z.evnoren.bean.GetOnRoomByUserError
import pw.z.evnoren.bean.response.Record
import pw.z.evnoren.databinding.FragmentFansAndFollowBinding
import pw.z.evnoren.vm.me.FansAndFollowViewModel
import pw.imchat.Resources2
import pw.z.imchat.bean.response.RoomInfoOnUser

class FansAndFollowFragment : BaseFragment<FragmentFansAndFollowBinding>() {


    /**
     * Stays false when the fragment has no arguments. It must be set before initView, because the
     * adapter takes it once in its constructor.
     */
    var isFollow = false
    /**
     * Assigned only in initView, so calling updateUserState before main has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: FansAndFollowAdapter

    /**
     * ViewModelProvider(this) scopes the view model to this fragment, so it keeps its data across
     * configuration changes.
     */
    private val viewModel: FansAndFollowViewModel by lazy {
        ViewModelProvider(this)[FansAndFollowViewModel::class.java]
    }

    override fun initViewBinding(): FragmentFansAndFollowBinding {
        return FragmentFansAndFollowBinding.inflate(layoutInflater)
    }

    /**
     * The order matters: initData sets isFollow, initView gives it to the adapter, and the
     * observers are registered before refreshData so they receive its result.
     */
    override fun main(view: View, savedInstanceState: Bundle?) {
        initData()
        initView()
        initViewModel()
        viewModel.refreshData(isFollow)

    }

    private fun initData() {
        arguments?.let {
            isFollow = it.getBoolean("isFollow")
        }
    }

    private fun initView() {
        // The tap decision depends on room info the adapter got from getRoomInfoFindByUserIds.
        // Before that lookup returns, a tap opens the chat.
        adapter = FansAndFollowAdapter(isFollow) {
            if (isInRoom(it.userId)) {
                //当前在直播间，直接跳转到直播间
                viewModel.getOnRoomByUser(it.userId)
            } else {
                openChat(requireActivity(), it.userId)
            }
        }
        binding.recyclerView.setAdapter(adapter)
        binding.refreshLayout.setOnRefreshListener {
            // Clearing the no-more-data flag lets load-more work again after a previous page had
            // reached the end.
            binding.refreshLayout.resetNoMoreData()
            viewModel.refreshData(isFollow)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            viewModel.loadMoreData(isFollow)
        }

    }

    private fun initViewModel() {
        viewModel.liveGetRoomInfoFindByUserIds.observe(this) {
            if (it is NetResult.Success) {
                adapter.updateRoomInfoFindByUserIds(it.data)
            }
        }
        // On success this enters the user's room by its id. A failure that carries
        // GetOnRoomByUserError falls back to a chat with that user. Other failures do nothing.
        viewModel.liveGetOnRoomByUser.observe(this, NetResultObserver<RoomInfoOnUser> {
            if (it is NetResult.Success) {
                dispatchRoom(it.data.id)
            }
            if (it is NetResult.Failure) {
                val exception = it.exception
                if (exception is GetOnRoomByUserError) {
                    openChat(requireActivity(), exception.userId)
                }
            }

        })
        // followResult and fansResult both write to numberTv, each with its own format string, so
        // the text shows whichever result was delivered last.
        viewModel.followResult.observe(this) {
            if (it is NetResult.Success) {
                val number=it.data
                binding.numberTv.text = getString(Resources2.String.follow_number, number.toString())
            }
        }
        viewModel.fansResult.observe(this) {
            if (it is NetResult.Success) {
                val number=it.data
                binding.numberTv.text = getString(Resources2.String.fans_number, number.toString())
            }
        }

        viewModel.dataList.observe(this) {
            if (it is NetResult.Success) {
                // Null records become an empty list, so a refresh with no records clears the
                // adapter.
                val list:MutableList<Record> = it.data.records?.toMutableList() ?: mutableListOf()
                adapter.setData(list)
                // The third argument marks no more data when pageNo and pages are equal as text.
                // For example, pageNo "3" with pages "3" stops load-more, and TextUtils.equals
                // also counts two nulls as equal.
                binding.refreshLayout.finishRefresh(0, true, TextUtils.equals(it.data.pageNo, it.data.pages))
                if(list.isNotEmpty()){
                    val userIds:MutableList<String> = mutableListOf()
                    list.forEach {
                        userIds.add(it.userId)
                    }
                    // Room info is requested only for the ids on the page just received, not for
                    // the whole list.
                    viewModel.getRoomInfoFindByUserIds(userIds)
                }

            }
        }
        viewModel.moreDataList.observe(this) {
            if (it is NetResult.Success) {
                val list:MutableList<Record> = it.data.records?.toMutableList() ?: mutableListOf()
                adapter.addData(list)
                binding.refreshLayout.finishLoadMore(0, true, TextUtils.equals(it.data.pageNo, it.data.pages))
                if(list.isNotEmpty()){
                    val userIds:MutableList<String> = mutableListOf()
                    list.forEach {
                        userIds.add(it.userId)
                    }
                    viewModel.getRoomInfoFindByUserIds(userIds)

                }
            }
            if (it is NetResult.Failure) {
                // Only a load-more failure is reported back to the refresh layout here. A failed
                // refresh has no branch in this observer.
                binding.refreshLayout.finishLoadMore(false)
            }
        }
    }

    private fun isInRoom(userId: String): Boolean {
        return adapter.isInRoom(userId)
    }

    override fun onDestroy() {
        super.onDestroy()
        lifecycleScope.cancel()
    }
    /**
     * For each row whose userId matches, this sends an asynchronous checkFollowType request. The
     * callback captures that row's index and data object.
     */
    fun updateUserState(userId: String) {
        // A user this list does not show yet (followed back on the fans page) comes with a reload.
        if (adapter.getAllData().none { TextUtils.equals(it.userId, userId) }) return viewModel.refreshData(isFollow)
        lifecycleScope.launch {
            viewModel.refreshUserCount()
            adapter.getAllData().forEachIndexed { index, data ->
                if (TextUtils.equals(data.userId, userId)) {
                    V2TIMManager.getFriendshipManager().checkFollowType(listOf(userId), object : V2TIMValueCallback<List<V2TIMFollowTypeCheckResult>> {
                        override fun onSuccess(followTypeCheckResultList: List<V2TIMFollowTypeCheckResult>) {
                            for (i: V2TIMFollowTypeCheckResult in followTypeCheckResultList) {
                                // Results with a non-zero resultCode or a different userID are
                                // skipped, and the row stays as it is.
                                if (i.resultCode == 0 && TextUtils.equals(i.userID, userId)) {
                                    //根据最新的关注关系更新或移除该条目
                                    when (i.followType) {
                                        // The outcome depends on followType and the list kind.
                                        // Type 1 sets status "2" on the follow list and "3" on the
                                        // fans list. Type 2 removes the row from the follow list
                                        // and sets "2" on the fans list. Type 3 sets "3" on both
                                        // lists. Any other type removes the row.
                                        1 -> {
                                            if (isFollow) {
                                                data.attentionStatus = "2"
                                            } else {
                                                data.attentionStatus = "3"
                                            }
                                            adapter.updateItem(index, data)
                                        }

                                        2 -> {
                                            if (isFollow) {
                                                adapter.removeItem(index)
                                            } else {
                                                data.attentionStatus = "2"
                                                adapter.updateItem(index, data)
                                            }
                                        }

                                        3 -> {
                                            data.attentionStatus = "3"
                                            adapter.updateItem(index, data)
                                        }

                                        else -> {
                                            adapter.removeItem(index)
                                        }
                                    }
                                }

                            }
                        }

                        // Errors are ignored, so the row keeps its old status.
                        override fun onError(code: Int, desc: String) {
                        }

                    })
                }
            }

        }
    }


    companion object {
        /**
         * Stores the flag under the same "isFollow" key that initData reads.
         */
        fun newInstance(isFollow: Boolean) =
                FansAndFollowFragment().apply {
                    arguments = bundleOf("isFollow" to isFollow)
                }
    }
}
