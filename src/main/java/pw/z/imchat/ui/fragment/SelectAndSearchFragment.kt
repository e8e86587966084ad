/*
 * Lets the user pick users from a full list, a search-result list or, when forwarding, a
 * recent-conversations header, and shows the picks in a separate strip. Every add or remove from
 * these sources goes to viewModel.changeSelectedData. The fragment only observes the view model's
 * three LiveData streams, feeds them into the matching adapters and passes the selected list to
 * onSelectChangeAction. setData must be called before main, because initViewModel hands data and
 * needGrouping to the view model only once. Typing non-blank text swaps the full list for search
 * results, and clearing it swaps back.
 */
package pw.z.imchat.ui.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.ViewModelProvider
import pw.z.imchat.adapter.UserSearchResultAdapter
import pw.z.imchat.adapter.UserSelectAndSearchAdapter
import pw.z.imchat.adapter.UserSelectedAdapter
import pw.z.imchat.bean.UserSelector
import pw.z.imchat.databinding.FragmentSelectAndSearchBinding
import pw.z.imchat.view.ForwardingHistoryView
import pw.z.imchat.vm.SelectAndSearchViewModel
import pw.z.baselibrary.ui.BaseFragment

/**
 * des:选择和搜索
 */
class SelectAndSearchFragment : BaseFragment<FragmentSelectAndSearchBinding>() {

    //数据变化的回调
    private var onSelectChangeAction: ((List<UserSelector>) -> Unit)? = null

    //需要加载的数据
    private var data = mutableListOf<UserSelector>()

    /**
     * Falls back to "add_member" when the argument is absent; only "forward_select" changes the
     * layout here.
     */
    private lateinit var launchType: String
    private var needGrouping: Boolean = true

    /**
     * Created with this fragment as owner, so the selection lives in a view model tied to this
     * fragment. It is internal so other classes in the module can reach it.
     */
    internal val viewModel by lazy { ViewModelProvider(this).get(SelectAndSearchViewModel::class.java) }

    private val adapter: UserSelectAndSearchAdapter by lazy { UserSelectAndSearchAdapter() }
    private val searchResultAdapter: UserSearchResultAdapter by lazy { UserSearchResultAdapter() }
    private val selectedUserAdapter: UserSelectedAdapter by lazy { UserSelectedAdapter() }

    override fun initViewBinding(): FragmentSelectAndSearchBinding {
        return FragmentSelectAndSearchBinding.inflate(layoutInflater)
    }

    private fun initData() {
        arguments?.let {
            launchType = it.getString("launch_type", "add_member")
        }
    }

    private fun initView() {
        binding.apply {

            // Only the forwarding mode shows the header. A tapped conversation is passed to
            // changeSelectedData without an add or remove flag.
            if (launchType == "forward_select") {
                headContainer.visibility = View.VISIBLE
                //定制最近转发视图
                context?.let {
                    val forwardingContentsHistoryView = ForwardingHistoryView(it)
                    forwardingContentsHistoryView.setOnItemClickListener { conversationBean ->
                        viewModel.changeSelectedData(conversationBean)
                    }
                    headContainer.addView(forwardingContentsHistoryView)
                }
            } else {
                headContainer.visibility = View.GONE
            }

            adapter.setSelectChangeAction { selector, isAdd ->
                viewModel.changeSelectedData(selector, isAdd)
            }
            searchResultAdapter.setSelectChangeAction { selector, isAdd ->
                viewModel.changeSelectedData(selector, isAdd)
            }
            // The selected strip can only remove entries, hence the fixed false.
            selectedUserAdapter.setSelectChangeAction { selector ->
                viewModel.changeSelectedData(selector, false)
            }
            contentRv.adapter = adapter
            searchContentRv.adapter = searchResultAdapter
            selectedUserRv.adapter = selectedUserAdapter
            searchEdit.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    // Whitespace-only text counts as empty, so "  " keeps the full list. The query
                    // sent to searchMatch is the untrimmed text.
                    if (s?.toString()?.trim()?.isNotEmpty() == true) {
                        binding.apply {
                            searchHint.visibility = View.GONE
                            searchContentRv.visibility = View.VISIBLE
                            contentRv.visibility = View.GONE
                        }
                        viewModel.searchMatch(s.toString())
                    } else {
                        // This branch does not call searchMatch, so the old results stay in
                        // searchResultAdapter while it is hidden.
                        binding.apply {
                            searchHint.visibility = View.VISIBLE
                            searchContentRv.visibility = View.GONE
                            contentRv.visibility = View.VISIBLE
                        }
                    }
                }
            })
        }
    }

    private fun initViewModel() {
        viewModel.apply {
            // Observed with the fragment as lifecycle owner, so updates reach the adapters only
            // while it is active.
            allDataLiveData.observe(this@SelectAndSearchFragment) { data ->
                adapter.setData(data)
            }
            searchResultLiveData.observe(this@SelectAndSearchFragment) { data ->
                searchResultAdapter.setData(data)
            }
            selectedDataLiveData.observe(this@SelectAndSearchFragment) { data ->
                binding.apply {
                    // The strip is hidden whenever nothing is selected.
                    if (data.isNotEmpty()) {
                        selectedUserRv.visibility = View.VISIBLE
                    } else {
                        selectedUserRv.visibility = View.GONE
                    }
                }
                selectedUserAdapter.setData(data)
                // The outside callback gets every selection change, including an empty list after
                // the last removal.
                onSelectChangeAction?.invoke(data)
            }
        }
        // Runs after the observers are registered, so the first grouped list reaches the adapter
        // through allDataLiveData.
        viewModel.setAllData(data, needGrouping)
    }

    override fun main(view: View, savedInstanceState: Bundle?) {
        initData()
        initView()
        initViewModel()
    }

    /**
     * 不允许外部传递空
     */
    fun setData(list: List<UserSelector>, needGrouping: Boolean = true) {
        this.needGrouping = needGrouping
        // Copies the elements into the fragment's own list, which initViewModel later gives to the
        // view model.
        this.data.clear()
        this.data.addAll(list)
    }

    fun setOnSelectChangeAction(action: (List<UserSelector>) -> Unit) {
        onSelectChangeAction = action
    }
}
