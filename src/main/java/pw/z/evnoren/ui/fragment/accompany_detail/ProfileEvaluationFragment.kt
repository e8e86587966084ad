/*
 * Shows one user's evaluations as a paged list inside a profile screen, driven by refresh and
 * load-more callbacks. Setup happens in lazyLoad: initView attaches the adapter and spacing, and
 * initData subscribes to the view model's refresh and load-more streams before requesting the
 * first page. Refresh results replace the adapter data and load-more results append to it. Both
 * kinds of result pass through updateRefreshState, which ends the host's refresh indicators,
 * decides whether another page may be requested and toggles the empty view.
 */
package pw.z.evnoren.ui.fragment.accompany_detail

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ConvertUtils
import refresh.RefreshProvider
import refresh.RefreshStateListener
import pw.z.baselibrary.bean.NetResult
import pw.crash.baselibrary.util.isDebugMode
import pw.z.baselibrary.view.recycler.ChildRecyclerView
import pw.z.evnoren.R
import pw.z.evnoren.adapter.ProfileEvaluationListAdapter
import pw.z.evnoren.bean.response.EvaluationListResponse
import pw.z.evnoren.databinding.FragmentProfileEvaluationBinding
import pw.z.evnoren.vm.accompanydetail.ProfileEvaluationViewModel

class ProfileEvaluationFragment : ProfileFragment<FragmentProfileEvaluationBinding>(), RefreshProvider {

    companion object {

        private const val TAG = "ProfileActivity.Evaluation"

        private const val ARGUMENT_USER_ID = "argument_user_id"

        /**
         * The id travels in the fragment arguments, and a null id is stored as null.
         */
        fun newInstance(userId: String?): ProfileEvaluationFragment {
            return ProfileEvaluationFragment().apply {
                arguments = Bundle().apply {
                    putString(ARGUMENT_USER_ID, userId)
                }
            }
        }

    }

    private val viewModel: ProfileEvaluationViewModel by viewModels()

    private var onRefreshStateListener: RefreshStateListener? = null

    private val evaluationListAdapter by lazy {
        ProfileEvaluationListAdapter()
    }

    /**
     * Read once on first access; a missing argument or a null id yields an empty string, which is
     * then sent to the view model unchanged.
     */
    private val userId by lazy {
        arguments?.getString(ARGUMENT_USER_ID) ?: ""
    }

    private fun initData() {
        // Only refresh results show and hide the loading indicator. A failed refresh is treated as
        // an empty first page, so the empty view appears and load-more is disabled.
        viewModel.liveRefreshEvaluationList.observe(viewLifecycleOwner) { netResult: NetResult<List<EvaluationListResponse.EvaluationItem>> ->
            when (netResult) {
                is NetResult.Loading -> {
                    showLoading()
                }
                is NetResult.Success -> {
                    hideLoading()
                    netResult.data.apply {
                        evaluationListAdapter.setData(this)
                        updateRefreshState(isRefresh = true, list = this)
                    }
                }
                is NetResult.Failure -> {
                    hideLoading()
                    netResult.exception.message?.let { ToastUtils.showShort(it) }
                    updateRefreshState(isRefresh = true, list = emptyList())
                }
            }
        }
        // A failed load-more only stops the footer animation and leaves enableLoadMore unchanged,
        // so the next scroll to the end requests the same page again.
        viewModel.liveLoadMoreEvaluationList.observe(viewLifecycleOwner) { netResult: NetResult<List<EvaluationListResponse.EvaluationItem>> ->
            when (netResult) {
                is NetResult.Loading -> {}
                is NetResult.Success -> {
                    netResult.data.apply {
                        evaluationListAdapter.addData(this)
                        updateRefreshState(isRefresh = false, list = this)
                    }
                }
                is NetResult.Failure -> {
                    netResult.exception.message?.let { ToastUtils.showShort(it) }
                    onRefreshStateListener?.finishLoadMore()
                }
            }
        }
        // Requested only after both observers are registered, so the first result reaches the
        // refresh observer.
        onRefresh()
    }

    private fun initView() {
        binding.rvList.apply {
            adapter = evaluationListAdapter
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                private val tabVerOutSpace = ConvertUtils.dp2px(19F)
                private val tabVerInnerSpace = ConvertUtils.dp2px(9F)
                private val tabHorOutSpace = ConvertUtils.dp2px(13F)

                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State,
                ) {
                    super.getItemOffsets(outRect, view, parent, state)

                    // Horizontal spacing is 13dp on every item; the first item gets 19dp above and
                    // 9dp below, the last 9dp above and 19dp below, and others 9dp on both sides.
                    // When there is a single item, position 0 matches the first branch, so its
                    // bottom is 9dp.
                    when (parent.getChildAdapterPosition(view)) {
                        // 第一个item
                        0 -> {
                            outRect.right = tabHorOutSpace
                            outRect.left = tabHorOutSpace
                            outRect.top = tabVerOutSpace
                            outRect.bottom = tabVerInnerSpace
                        }
                        (parent.adapter?.itemCount ?: 0) - 1 -> { // 末尾
                            outRect.right = tabHorOutSpace
                            outRect.left = tabHorOutSpace
                            outRect.top = tabVerInnerSpace
                            outRect.bottom = tabVerOutSpace
                        }
                        else -> {
                            outRect.right = tabHorOutSpace
                            outRect.left = tabHorOutSpace
                            outRect.bottom = tabVerInnerSpace
                            outRect.top = tabVerInnerSpace
                        }
                    }
                }
            })
        }
    }

    /**
     * runCatching captures any exception thrown inside, such as one from binding access, and
     * returns it as a Result that callers ignore.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun updateRefreshState(
        isRefresh: Boolean,
        list: List<EvaluationListResponse.EvaluationItem>,
    ) = kotlin.runCatching {
        onRefreshStateListener?.finishRefresh()
        onRefreshStateListener?.finishLoadMore()
        // Only a page of exactly 10 items allows another load-more; for example, a page of 7 sets
        // this to false, and onLoadMore then reports that no more data exists.
        viewModel.enableLoadMore = list.size == 10
        if (isRefresh) {
            // The empty view is updated only after a refresh, because an empty load-more page must
            // not hide items already shown.
            binding.layoutEmpty.apply {
                parent.setBackgroundColor(Color.TRANSPARENT)
                emptyTv.text = Utils.getApp().getString(R.string.ta_not_have_evaluation)
                root.visibility = if (list.isNotEmpty()) View.GONE else View.VISIBLE
            }
        }
    }

    override fun getCurrentChildRecyclerView(): ChildRecyclerView? {
        // Falls back to null when reading the binding throws.
        return try {
            binding.rvList
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Views and data are set up here rather than in main, so nothing loads until lazyLoad is
     * called.
     */
    override fun lazyLoad() {
        if (isDebugMode()) {
            LogUtils.dTag(TAG, "lazyLoad() called")
        }
        initView()
        initData()
    }

    /**
     * Only logs; all setup happens in lazyLoad.
     */
    override fun main(view: View, bundle: Bundle?) {
        if (isDebugMode()) {
            LogUtils.dTag(TAG, "main() called")
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Refresh callbacks reach the host only if the Activity implements RefreshStateListener; otherwise
        // every call on it is a no-op.
        onRefreshStateListener = if (context is RefreshStateListener) {
            context
        } else {
            null
        }
    }

    override fun onLoadMore() {
        if (viewModel.enableLoadMore) {
            // The createTime of the last shown item is the paging cursor, and it is null when the
            // list is empty.
            viewModel.loadMoreData(userId, evaluationListAdapter.dataList.lastOrNull()?.createTime)
        } else {
            onRefreshStateListener?.finishLoadMoreWithNoMoreData()
        }
    }

    override fun onRefresh() {
        // Clearing the no-more-data state first lets load-more work again after a new first page
        // arrives.
        onRefreshStateListener?.resetNoMoreData()
        viewModel.refreshData(userId)
    }

    /**
     * Only logs, so resuming or changing visibility does not reload the list.
     */
    override fun refreshData(fromResume: Boolean, fromHiddenChanged: Boolean) {
        if (isDebugMode()) {
            LogUtils.dTag(TAG, "refreshData() called fromResume = $fromResume fromHiddenChanged = $fromHiddenChanged")
        }
    }

    override fun initViewBinding(): FragmentProfileEvaluationBinding {
        return FragmentProfileEvaluationBinding.inflate(layoutInflater)
    }
}
