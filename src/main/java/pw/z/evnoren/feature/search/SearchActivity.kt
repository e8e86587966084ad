/*
 * Builds a search screen whose visible pane follows the text field and the history list: empty
 * text shows the history labels or an empty message, while typed text shows the result pager. Each
 * emission of the history LiveData re-renders up to ten clickable keyword labels and recomputes
 * pane visibility. Submitting a keyword, from the keyboard or a label, sends it to one user search
 * and one room search on one view model and one channel lookup on another. A three-tab pager of
 * SearchTabFragment instances, each created with a tab key, sits under the result pane. The tab
 * mediator is attached once in initView and detached in onDestroy.
 */
package pw.z.evnoren.feature.search

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ConvertUtils
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.tabs.TabLayoutMediator
import pw.z.baselibrary.ui.BaseActivity
import pw.crash.baselibrary.util.logDebug
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.z.evnoren.R
import pw.z.evnoren.bean.SearchHistory
import pw.z.evnoren.databinding.ActivitySearchBinding
import pw.z.evnoren.databinding.ItemSearchHistoryBinding
import pw.z.evnoren.vm.channel.ChannelViewModel
import pw.z.evnoren.vm.search.SearchViewModel

class SearchActivity : BaseActivity<ActivitySearchBinding>() {

    /**
     * Assigned in initView, which must run before the pager and mediator use it.
     */
    private lateinit var viewPagerFragmentAdapter: ViewPagerFragmentAdapter
    private val searchViewModel: SearchViewModel by viewModels()
    private val channelViewModel: ChannelViewModel by viewModels()
    /**
     * Nullable, so onDestroy skips the detach if initView never ran.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null

    companion object {
        /**
         * Array index matches the TAB_* positions, and its size sets the adapter's page count.
         */
        private val TAB_TITLES = arrayOf("用户", "频道", "房间")
        private const val TAB_USER = 0
        private const val TAB_CHANNEL = 1
        private const val TAB_ROOM = 2
    }

    override fun initViewBinding(): ActivitySearchBinding = ActivitySearchBinding.inflate(layoutInflater)

    private fun initView() {
        viewPagerFragmentAdapter = ViewPagerFragmentAdapter(this)

        // The result pane keeps its layout visibility until the first history emission or text
        // change sets it.
        binding.searchHistoryLl.visibility = View.GONE
        binding.searchEmptyLl.visibility = View.GONE
        binding.searchViewPager.adapter = viewPagerFragmentAdapter
        
        // 设置TabLayout与ViewPager2的绑定
        tabLayoutMediator = TabLayoutMediator(binding.searchTabLayout, binding.searchViewPager) { tab, position ->
            tab.text = TAB_TITLES[position]
        }
        // The mediator needs the pager's adapter set before attach, or attach throws, so the
        // adapter is assigned first.
        tabLayoutMediator?.attach()

        binding.tvCancel.setOnClickListener { finish() }
        binding.historyClear.setThrottledClickListener { searchViewModel.clearHistory() }
        // Only the search action is consumed; other actions return false and keep their default
        // handling.
        binding.searchEdit.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                performSearch()
                KeyboardUtils.hideSoftInput(binding.searchEdit)
                return@setOnEditorActionListener true
            }
            false
        }
        binding.searchEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Typed text switches to the result pane but leaves the empty pane as it is; clearing
            // the text lets refreshUIState choose between history and empty.
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty()) {
                    // Before history has loaded, the size counts as 0, so the empty pane shows the
                    // history-empty message.
                    refreshUIState(searchViewModel.historyList.value?.size ?: 0)
                    binding.ivInputClear.visibility = View.GONE
                } else {
                    //只有 搜索布局显示不是在一个布局的时候才进行切换，防止多次切换  不必要的渲染
                    if (binding.searchResultLl.visibility != View.VISIBLE) {
                        binding.searchResultLl.visibility = View.VISIBLE
                        binding.searchHistoryLl.visibility = View.GONE
                    }
                    if (binding.ivInputClear.visibility != View.VISIBLE) {
                        binding.ivInputClear.visibility = View.VISIBLE
                    }
                }
            }

        })
        // Clearing fires afterTextChanged with empty text, which returns the screen to the history
        // state.
        binding.ivInputClear.setThrottledClickListener { binding.searchEdit.text?.clear() }
    }

    private fun initViewModel() {
        // A null list counts as empty, giving a count of 0 and no labels.
        searchViewModel.historyList.observe(this) {
            refreshUIState(it?.count() ?: 0)
            // 标签监听
            updateLabelList(it ?: emptyList())
        }
        searchViewModel.getHistoryList()
    }

    /**
     * 执行搜索
     */
    private fun performSearch() {
        // Whitespace-only input trims to empty, so no query runs, yet the panes below still switch
        // to results.
        val keyword = binding.searchEdit.text.toString().trim()
        logDebug("TabSearchActivity", "performSearch: $keyword")
        if (keyword.isNotEmpty()) {
            queryKeyword(keyword)
        }
        binding.searchResultLl.visibility = View.VISIBLE
        binding.searchHistoryLl.visibility = View.GONE
        binding.searchEmptyLl.visibility = View.GONE
    }

    /**
     * 查询关键字
     */
    private fun queryKeyword(key: String) {
        // 搜索结果查询
        searchViewModel.search(key)
        // 频道搜索
        channelViewModel.findByChannelNameOrChannelNo(key)
        // 房间搜索
        searchViewModel.searchRoom(key, true)
    }

    /**
     * 刷新界面状态
     */
    private fun refreshUIState(count: Int, isFailed: Boolean = false) {
        // Text "" with count 3 shows history and hides results; text "abc" with count 0 hides
        // results and shows the result-empty message. Null text fails the == true test and takes
        // the typed-text branch.
        if (binding.searchEdit.text?.isEmpty() == true) {
            if (isFailed) {
                binding.searchHistoryLl.visibility = View.GONE
                binding.searchEmptyLl.visibility = View.VISIBLE
                binding.emptyTv.setText(R.string.search_failed)
            } else if (count > 0) {
                binding.searchHistoryLl.visibility = View.VISIBLE
                binding.searchEmptyLl.visibility = View.GONE
            } else {
                binding.searchHistoryLl.visibility = View.GONE
                binding.searchEmptyLl.visibility = View.VISIBLE
                binding.emptyTv.setText(R.string.search_hitspry_empty)
            }
            binding.searchResultLl.visibility = View.GONE
        } else {
            if (isFailed) {
                binding.searchHistoryLl.visibility = View.GONE
                binding.searchEmptyLl.visibility = View.VISIBLE
                binding.emptyTv.setText(R.string.search_failed)
            } else if (count > 0) {
                binding.searchResultLl.visibility = View.VISIBLE
                binding.searchEmptyLl.visibility = View.GONE
            } else {
                binding.searchResultLl.visibility = View.GONE
                binding.searchEmptyLl.visibility = View.VISIBLE
                binding.emptyTv.setText(R.string.search_result_empty)
            }
            binding.searchHistoryLl.visibility = View.GONE
        }
    }

    /**
     * 标签更新
     */
    private fun updateLabelList(labels: List<SearchHistory>) {
        // Every emission rebuilds the labels, so old ones are removed first.
        binding.historyLabels.removeAllViews()
        val margin = ConvertUtils.dp2px(5f)
        // One margin-bearing params object is used for every label; each label gets the ConvertUtils.dp2px(5f)
        // margin on all four sides.
        val lp = FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT)
        lp.setMargins(margin, margin, margin, margin)
        // Caps labels at ten: 15 entries show the first 10, 4 show all 4, and an empty list adds
        // none.
        for (label in labels.subList(0, (labels.size).coerceAtMost(10))) {
            val _binding = ItemSearchHistoryBinding.inflate(layoutInflater)
            _binding.tvLabelName.text = label.keyword
            _binding.root.setThrottledClickListener {
                // setText runs afterTextChanged first, showing the result pane, then performSearch
                // queries the label's keyword.
                binding.searchEdit.setText(label.keyword)
                performSearch()
            }
            binding.historyLabels.addView(_binding.root, lp)
        }
    }

    /**
     * initView runs first so the adapter, listeners and initial visibilities exist before the
     * observer's first emission updates panes.
     */
    override fun main(savedInstanceState: Bundle?) {
        initView()
        initViewModel()
    }


    override fun onDestroy() {
        super.onDestroy()
        // 清理TabLayoutMediator，防止内存泄漏
        tabLayoutMediator?.detach()
    }

    /**
     * ViewPager2适配器
     */
    inner class ViewPagerFragmentAdapter(activity: SearchActivity) : FragmentStateAdapter(activity) {
        // 创建Fragment相关代码
        override fun createFragment(position: Int): Fragment {
            // Positions outside the three constants fall back to a user tab.
            return when (position) {
                TAB_USER -> SearchTabFragment.newInstance("tab_user")
                TAB_CHANNEL -> SearchTabFragment.newInstance("tab_channel")
                TAB_ROOM -> SearchTabFragment.newInstance("tab_room")
                else -> SearchTabFragment.newInstance("tab_user")
            }
        }

        override fun getItemCount(): Int {
            // Adding a title without a matching when branch would make that page a user tab.
            return TAB_TITLES.size
        }
    }

}
