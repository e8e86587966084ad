/*
 * Bottom dialog that lists tabs for a room and the people under the selected tab, and opens
 * PlaceOrderDialog for a chosen person. On view creation it watches two LiveData streams on
 * MicDownPlaymateListViewModel and then requests the tab list for roomId. When tabs arrive, the
 * first tab is auto-selected, which requests that tab's person list. The person-list response
 * carries the tab position it belongs to, and that position drives the tab highlight and the
 * labels copied onto each person. Page enter and exit tracking follows onResume and onPause.
 */
package pw.z.imchat.ui.dialog

import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.config.ResourceIds
import app.device.EventTracker
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ConvertUtils
import pw.z.baselibrary.util.track.EventClick
import pw.z.baselibrary.util.track.EventPage
import pw.z.baselibrary.bean.NetResult
import pw.z.baselibrary.ui.BaseBottomDialogFragment
import pw.z.imchat.adapter.MicDownPlaymateListAdapter
import pw.z.imchat.adapter.MicDownPlaymateTabAdapter
import pw.z.imchat.bean.PersonCategoryItem
import pw.z.imchat.bean.response.MicDownGameItem
import pw.z.imchat.databinding.DialogMicDownPlaymateListBinding
import pw.z.imchat.vm.MicDownPlaymateListViewModel

/**
 * 麦下伙伴 弹窗
 */
class MicDownPlaymateListDialog : BaseBottomDialogFragment<DialogMicDownPlaymateListBinding>() {

    private val micDownPlaymateListViewModel: MicDownPlaymateListViewModel by viewModels()

    /**
     * Falls back to an empty string when the dialog was built without arguments or without the
     * key, so requests still run with an empty room id.
     */
    private val roomId: String by lazy {
        arguments?.getString(ARGS_ROOM_ID) ?: ""
    }

    private val tabsAdapter: MicDownPlaymateTabAdapter by lazy {
        MicDownPlaymateTabAdapter()
    }

    private val playmateListAdapter: MicDownPlaymateListAdapter by lazy {
        // Person taps are routed to onOrderDownClick; the adapter is also registered as a
        // lifecycle observer in initView.
        MicDownPlaymateListAdapter(lifecycleScope) { data: PersonCategoryItem ->
            onOrderDownClick(data)
        }
    }

    override fun getGravity(): Int = Gravity.BOTTOM // 从底部出现

    /**
     * The height is 60% of ScreenUtils.getScreenHeight(), for example 2000 gives 1200.
     */
    override fun getWindowHeight(): Int = (ScreenUtils.getScreenHeight() * 0.6).toInt()

    override fun getDialogStyle(): Int = ResourceIds.Style.DimDialogFragment

    override fun eatBackPressed(): Boolean = false

    /**
     * Paired with onResume so each page enter event is matched by an exit event whenever the
     * dialog leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        EventTracker.pageExit(EventPage.ACCOMPANY_UNDER_MIC)
    }

    override fun onResume() {
        super.onResume()
        EventTracker.pageEnter(EventPage.ACCOMPANY_UNDER_MIC)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
    }

    override fun createBinding(inflater: LayoutInflater): DialogMicDownPlaymateListBinding =
        DialogMicDownPlaymateListBinding.inflate(inflater)

    override fun initView(binding: DialogMicDownPlaymateListBinding) {
        setRootClickDismiss(binding.parentDialog)

        binding.rvTabs.run {
            adapter = tabsAdapter
            tabsAdapter.setOnItemClick { pos, item ->
                onItemTabClick(pos, item)
            }
            // Horizontal spacing: the first tab gets 13dp on the left, the last gets 13dp on the
            // right, and neighbours get 9.5dp each side, so two adjacent tabs sit 19dp apart. With
            // a single tab only the first branch matches, so its right edge is 9.5dp.
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                private val tabOutSpace = ConvertUtils.dp2px(13f)
                private val tabSpace = ConvertUtils.dp2px(9.5f)

                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    super.getItemOffsets(outRect, view, parent, state)
                    val itemPosition = parent.getChildAdapterPosition(view)
                    val lastPosition = (parent.adapter?.itemCount ?: 0) - 1
                    // A view with no adapter position returns -1 and falls to the else branch
                    // unless the adapter is empty, where lastPosition is also -1.
                    when (itemPosition) {
                        0 -> {
                            outRect.left = tabOutSpace
                            outRect.right = tabSpace
                        }
                        lastPosition -> {
                            outRect.left = tabSpace
                            outRect.right = tabOutSpace
                        }
                        else -> {
                            outRect.right = tabSpace
                            outRect.left = tabSpace
                        }
                    }
                }
            })
            setHasFixedSize(true)
        }

        binding.rvList.run {
            adapter = playmateListAdapter
            // Vertical spacing: the first row has no top gap, the last row gets 13dp below, and
            // the rest get 5dp above and below, so adjacent rows sit 10dp apart.
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                private val tabOutSpace = ConvertUtils.dp2px(13f)
                private val tabSpace = ConvertUtils.dp2px(5f)

                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    super.getItemOffsets(outRect, view, parent, state)
                    val itemPosition = parent.getChildAdapterPosition(view)
                    val lastPosition = (parent.adapter?.itemCount ?: 0) - 1
                    when (itemPosition) {
                        0 -> {
                            outRect.top = 0
                            outRect.bottom = tabSpace
                        }
                        lastPosition -> {
                            outRect.top = tabSpace
                            outRect.bottom = tabOutSpace
                        }
                        else -> {
                            outRect.bottom = tabSpace
                            outRect.top = tabSpace
                        }
                    }
                }
            })
            setHasFixedSize(true)
        }
        // Needed so the adapter receives this dialog's lifecycle events.
        lifecycle.addObserver(playmateListAdapter)
    }

    /**
     * Both observers are attached before the tab query is started at the end, so its loading state
     * and result are handled here.
     */
    private fun initData() {

        micDownPlaymateListViewModel.liveMicDownGameList.observe(this) { data ->
            when (data) {
                is NetResult.Loading -> {
                    showLoading()
                }
                is NetResult.Success -> {
                    hideLoading()
                    data.data.let { list ->
                        tabsAdapter.setData(list)
                        if (list.isNotEmpty()) {
                            // Auto-selects the first tab, which tracks a tab click and requests
                            // that tab's person list, so the list fills without user input.
                            onItemTabClick(0, list[0])
                        }
                        // Based on the tab count; the person-list result later replaces this with
                        // the person count.
                        updateEmptyState(list.size)
                    }
                }

                is NetResult.Failure -> {
                    hideLoading()
                    // A failed tab load shows the empty state and a toast only when the exception
                    // has a message.
                    updateEmptyState(0)
                    data.exception.message?.let {
                        ToastUtils.showShort(it)
                    }
                }
            }
        }

        micDownPlaymateListViewModel.liveMicDownUserList.observe(this) { data ->
            when (data) {
                is NetResult.Loading -> {
                    showLoading()
                }
                is NetResult.Success -> {
                    hideLoading()
                    val pair = data.data
                    val selectPosition = pair.first
                    val personCategoryList = pair.second

                    // The highlight is set from the position returned with the data, not at click
                    // time, so it follows whichever response arrives.
                    tabsAdapter.setSelectedPosition(selectPosition)
                    binding.rvTabs.scrollToPosition(selectPosition)

                    val tabItem = tabsAdapter.getItemOrNull(selectPosition)

                    // Each person gets the tab's name and file URL; when no tab exists at that
                    // position the persons keep their own values.
                    if (tabItem != null) {
                        personCategoryList.forEach { person ->
                            person.categoryName = tabItem.categoryName
                            person.categoryFileUrl = tabItem.fileUrl
                        }
                    }

                    playmateListAdapter.setData(personCategoryList)
                    updateEmptyState(personCategoryList.size)
                }

                is NetResult.Failure -> {
                    hideLoading()
                    data.exception.message?.let {
                        ToastUtils.showShort(it)
                    }
                }
            }
        }

        micDownPlaymateListViewModel.queryMicDownGameList(roomId)
    }

    /**
     * runCatching turns any exception from tracking or the query into a returned Result, which
     * callers ignore, so a failing tab click does not crash.
     */
    private fun onItemTabClick(pos: Int, item: MicDownGameItem): Result<Unit> = runCatching {
        EventTracker.track(
            EventPage.ACCOMPANY_UNDER_MIC,
            EventClick.UNDER_MIC_GAMETAB_CLICK,
            mapOf(
                "game_id" to item.id,
                "game_name" to item.categoryName.orEmpty(),
                "game_type" to item.categoryType.orEmpty()
            )
        )
        micDownPlaymateListViewModel.queryMicDownPlaymateList(pos, roomId, item.id)
    }

    /**
     * Public so the list adapter callback can call it; the order dialog is shown in
     * childFragmentManager with an empty user id when userId is null, and a null online flag when
     * userInfo is null.
     */
    fun onOrderDownClick(data: PersonCategoryItem) {
        EventTracker.track(
            EventPage.ACCOMPANY_UNDER_MIC,
            EventClick.ORDER_CLICK,
            mapOf(
                "accompany_user_id" to data.userId.orEmpty()
            )
        )
        PlaceOrderDialog.show(
            childFragmentManager,
            data.userId.orEmpty(),
            data,
            data.userInfo?.onlineFlag
        )
    }

    /**
     * Shows the empty layout for a size of 0 or less, for example 0 gives VISIBLE and 3 gives
     * GONE; runCatching swallows any exception thrown while reaching the views.
     */
    private fun updateEmptyState(size: Int) {
        kotlin.runCatching {
            binding.layoutEmpty.parent.setBackgroundColor(Color.TRANSPARENT)
            binding.layoutEmpty.root.visibility = if (size <= 0) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    companion object {
        private const val ARGS_ROOM_ID = "args_room_id"

        /**
         * The room id is kept in the fragment arguments so roomId can read it after the dialog is
         * recreated.
         */
        fun newInstance(roomId: String): MicDownPlaymateListDialog {
            return MicDownPlaymateListDialog().apply {
                arguments = Bundle().apply {
                    putString(ARGS_ROOM_ID, roomId)
                }
            }
        }
    }
}
