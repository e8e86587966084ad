/*
 * Shows one user's category items in a list, and tapping an item opens an order dialog for it.
 * Nothing is built until lazyLoad runs: it sets up the list view, subscribes to the view model's
 * category LiveData and starts the first fetch. Pull-to-refresh then re-runs that same fetch. Each
 * result moves the spinner, adapter and empty view and, on Failure or Success, ends the host's
 * refresh and load-more indicators through the listener captured in onAttach. The adapter also
 * observes the fragment lifecycle, and its playback is stopped whenever the fragment is hidden.
 */
package pw.z.evnoren.ui.fragment.accompany_detail

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ConvertUtils
import pw.z.baselibrary.bean.NetResult
import pw.crash.baselibrary.util.isDebugMode
import pw.z.baselibrary.view.recycler.ChildRecyclerView
import pw.z.evnoren.adapter.ProfileAccompanyGameListAdapter
import pw.z.evnoren.databinding.FragmentProfileAccompanyBinding
import pw.z.evnoren.ui.ProfileActivity
import pw.z.evnoren.vm.accompanydetail.ProfileAccompanyViewModel
import pw.z.imchat.bean.PersonCategoryItem
import pw.z.imchat.ui.dialog.PlaceOrderDialog
import refresh.RefreshProvider
import refresh.RefreshStateListener

/**
 * @desc ProfileAccompanyFragment  约玩发起
 **/
class ProfileAccompanyFragment: ProfileFragment<FragmentProfileAccompanyBinding>(),RefreshProvider {
    private val viewModel : ProfileAccompanyViewModel by viewModels()

    /**
     * 用户id
     */
    private val userId by lazy {
        // With no arguments or no stored key this is an empty string, and that empty id is still
        // sent to the fetch.
        arguments?.getString(ARGUMENT_USER_ID)?:""
    }

    /**
     * 刷新状态接口
     */
    private var onRefreshStateListener : RefreshStateListener?=null

    /**
     * 游戏item适配器
     */
    private val gameListAdapter: ProfileAccompanyGameListAdapter by lazy {
        // The adapter gets the fragment's lifecycleScope, and each item click is routed to
        // onOrderDownClick.
        ProfileAccompanyGameListAdapter(lifecycleScope){
            onOrderDownClick(it)
        }
    }

    /**
     * 约玩下单
     */
    private fun onOrderDownClick(personCategoryItem: PersonCategoryItem){
        // A null item userId falls back to an empty string, and the online flag is null when the
        // host activity is not a ProfileActivity.
        PlaceOrderDialog.show(childFragmentManager,personCategoryItem.userId ?: "",personCategoryItem,(activity as?ProfileActivity)?.getOnlineFlag())
    }

    private fun initData(){
        // The observer is tied to viewLifecycleOwner, so it is removed with the view.
        viewModel.livePersonCategorys.observe(viewLifecycleOwner, Observer {
            when(it){
                is NetResult.Loading->{
                    showLoading()
                }
                is NetResult.Failure->{
                    hideLoading()
                    // The empty view is shown and the indicators are ended, but the adapter keeps
                    // the data it last held.
                    updateEmptyState(emptyList())
                    it.exception.message?.let { msg -> ToastUtils.showShort(msg) }
                }

                is NetResult.Success->{
                    hideLoading()
                    gameListAdapter.setData(it.data)
                    updateEmptyState(it.data)
                }

            }
        })
        // This is the first fetch; later fetches come only from onRefresh.
        onRefresh()
    }

    private fun initView(){
        binding.rvList.apply{
            //加载Adapater
            adapter = gameListAdapter
            //recyclerView的item间距
            addItemDecoration(object: RecyclerView.ItemDecoration() {
                //水平外边距
                private val tabHorOutSpace = ConvertUtils.dp2px(11f)
                //垂直外边距
                private val tabVerOutSpace = ConvertUtils.dp2px(12f)
                //垂直内边距
                private val tabVerInnerSpace = ConvertUtils.dp2px(6f)

                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    // Worked spacing: item 0 gets 12dp on top and 6dp below, middle items get 6dp
                    // on both sides (so neighbours end up 12dp apart), and the last item gets 6dp
                    // on top and 12dp below. With a single item, position 0 matches the first
                    // branch, so its bottom is 6dp. An unbound view (position -1) in an empty
                    // adapter matches itemCount - 1 = -1.
                    val position = parent.getChildAdapterPosition(view)
                    val itemCount = parent.adapter?.itemCount ?: 0
                    when (position) {
                        0 -> {
                            //第一个
                            outRect.right = tabHorOutSpace
                            outRect.left = tabHorOutSpace
                            outRect.top = tabVerOutSpace
                            outRect.bottom = tabVerInnerSpace
                        }

                        (itemCount - 1) -> {
                            //最后一个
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

            setHasFixedSize(true)
        }
        // Registered on the fragment lifecycle, not the view lifecycle, so the adapter gets events
        // for as long as the fragment lives.
        lifecycle.addObserver(gameListAdapter)
    }

    /**
     * 更新空态视图显示状态
     */
    private fun updateEmptyState(personCategors:List<PersonCategoryItem>){
        // Any Throwable, such as one from binding access, is swallowed, and the finish calls below
        // are then skipped.
        try{
            //使父视图透明
            binding.layoutEmpty.parent.setBackgroundColor(Color.TRANSPARENT)
            val layoutEmpty = binding.layoutEmpty.root
            //显示或者隐藏
            layoutEmpty.visibility = if(personCategors.isNotEmpty()){
                View.GONE
            }else{
                View.VISIBLE
            }
            //结束下拉刷新
            onRefreshStateListener?.finishRefresh()
            onRefreshStateListener?.finishLoadMore()
        }catch (th:Throwable){

        }
    }

    override fun getCurrentChildRecyclerView(): ChildRecyclerView? {
        // Binding access can throw when no view exists, and null is returned in that case.
        return try{
            binding.rvList
        }catch(t: Exception){
            null
        }
    }

    override fun initViewBinding(): FragmentProfileAccompanyBinding
    = FragmentProfileAccompanyBinding.inflate(layoutInflater)

    override fun lazyLoad() {
        if (isDebugMode()) {
            LogUtils.dTag(TAG,"lazyLoad() called")
        }
        // The adapter is attached before the observer is set up, so the first result always has a
        // list to fill.
        initView()
        initData()
    }

    override fun main(view: View, savedInstanceState: Bundle?) {
        if (isDebugMode()) {
            LogUtils.dTag(TAG,"main() called")
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the host does not implement RefreshStateListener, the listener stays null and every refresh
        // callback does nothing.
        onRefreshStateListener = context as? RefreshStateListener
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            // Playback is only stopped here; showing the fragment again does not restart it.
            gameListAdapter.stopAudioPlayback()
        }
    }

    override fun onLoadMore() {
        // There is no paging, so load-more at once reports that there is no more data.
        onRefreshStateListener?.finishLoadMoreWithNoMoreData()
    }

    override fun onRefresh() {
        // Every refresh asks for the whole list again.
        viewModel.getPersonCategoryList(userId)
    }

    override fun refreshData(fromResume: Boolean, fromHiddenChanged: Boolean) {
        if (isDebugMode()) {
            // This only logs; it does not refetch.
            LogUtils.dTag(TAG,"refreshData() called fromResume = $fromResume fromHiddenChanged = $fromHiddenChanged")
        }
    }

    companion object {
        private const val TAG = "ProfileActivity.Accompany"

        private const val ARGUMENT_USER_ID = "argument_user_id"

        /**
         * The userId is kept in the fragment arguments, which Android restores when it recreates
         * the fragment.
         */
        fun newInstance(userId: String): ProfileAccompanyFragment {
            val fragment = ProfileAccompanyFragment()
            val bundle = Bundle()
            bundle.putString(ARGUMENT_USER_ID, userId)
            fragment.arguments = bundle
            return fragment
        }
    }
}
