/*
 * Lets the user pick friends for a new group chat, using three lists: the full friend list, a
 * strip of chosen users and search results. All three adapters and the dialog report changes to
 * viewModel.changeSelectedData. The activity then redraws the strip and the finish button from
 * selectedDataLiveData, so the view model's list is the single record of the selection. Typing in
 * the search field swaps the friend list for the results. The field loses focus on a touch-up or a
 * keyboard change whenever the keyboard is hidden.
 */
package pw.z.imchat.ui

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.KeyboardUtils
import pw.z.baselibrary.ui.BaseActivity
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.crash.baselibrary.util.startActivityFromContext
import pw.z.imchat.adapter.CreateGroupFriendAdapter
import pw.z.imchat.adapter.CreateGroupSearchResultAdapter
import pw.z.imchat.adapter.CreateGroupSelectedUserAdapter
import pw.z.imchat.databinding.ActivityLaunchGroupBinding
import pw.z.imchat.ui.dialog.SelectFriendInGroupDialog
import pw.z.imchat.vm.launchgroup.LaunchGroupViewModel
import app.config.R

class LaunchGroupActivity : BaseActivity<ActivityLaunchGroupBinding>(), KeyboardUtils.OnSoftInputChangedListener {
    
    /**
     * Assigned in initViewModel; SearchTextWatcher also reads it through the activity reference.
     */
    lateinit var viewModel: LaunchGroupViewModel
    
    val adapter: CreateGroupFriendAdapter by lazy {
        CreateGroupFriendAdapter()
    }
    
    private val selectedUserAdapter: CreateGroupSelectedUserAdapter by lazy {
        CreateGroupSelectedUserAdapter()
    }
    
    private val searchResultAdapter: CreateGroupSearchResultAdapter by lazy {
        CreateGroupSearchResultAdapter()
    }
    
    override fun getTopView(): View? = binding.topView
    
    override fun initViewBinding(): ActivityLaunchGroupBinding = ActivityLaunchGroupBinding.inflate(layoutInflater)
    
    /**
     * initView runs first, yet its listeners only touch viewModel when a user event fires, and by
     * then initViewModel has assigned it.
     */
    override fun main(savedInstanceState: Bundle?) {
        initView()
        initViewModel()
    }
    
    private fun initView() {
        binding.createGroupCancel.setThrottledClickListener {
            finish()
        }
        binding.createGroupComplete.setThrottledClickListener {
            viewModel.createGroup {
                finish()
            }
        }
        binding.searchEdit.setOnFocusChangeListener{ _, hasFocus ->
            binding.searchEdit.isCursorVisible = hasFocus
        }
        binding.contentRv.adapter = adapter
        binding.selectedUserRv.adapter = selectedUserAdapter
        binding.searchContentRv.adapter = searchResultAdapter
        adapter.setSelectChangeAction { data, isSelect ->
            viewModel.changeSelectedData(data, isSelect)
        }
        adapter.setSelectFriendInGroupClickAction {
            showSelectFriendInGroupDialog()
        }
        searchResultAdapter.setSelectChangeAction { data, isSelect ->
            viewModel.changeSelectedData(data, isSelect)
        }
        // The chosen-user strip can only remove people, so it always passes false.
        selectedUserAdapter.setSelectChangeAction { data ->
            viewModel.changeSelectedData(data, false)
        }
        binding.searchEdit.addTextChangedListener(SearchTextWatcher(binding, this))
    }
    
    private fun initViewModel() {
        viewModel = getViewModel(LaunchGroupViewModel::class.java)
        viewModel.friendListLiveData.observe(this) {
            adapter.setData(it)
        }
        // One observer drives both the strip's visibility and the finish button. With three users
        // chosen, the strip shows, the button uses the selected drawable and white text, its label
        // ends with the count 3, and it becomes clickable. With none, it reverts to the grey style
        // and is not clickable.
        viewModel.selectedDataLiveData.observe(this) {
            if (it.isNotEmpty()) {
                binding.selectedUserRv.visibility = View.VISIBLE
            } else {
                binding.selectedUserRv.visibility = View.GONE
            }
            selectedUserAdapter.setData(it)
            if (it.isNotEmpty()) {
                binding.createGroupComplete.setBackgroundResource(R.drawable.shape_create_group_complete_sel)
                binding.createGroupComplete.setTextColor(ColorUtils.getColor(R.color.white))
                binding.createGroupComplete.text = "完成（${it.size}人）"
                binding.createGroupComplete.isClickable = true
            } else {
                binding.createGroupComplete.setBackgroundResource(R.drawable.shape_create_group_complete_nor)
                binding.createGroupComplete.setTextColor(ColorUtils.getColor(R.color.color_666666))
                binding.createGroupComplete.text = "完成"
                binding.createGroupComplete.isClickable = false
            }
        }
        viewModel.searchResultLiveData.observe(this) {
            searchResultAdapter.setData(it)
        }
    }
    
    private fun showSelectFriendInGroupDialog() {
        // Gathers the user IDs of the current selection, or none if the value is null. It hands
        // them to the dialog under the key "list". The dialog's callback reports changes by id
        // rather than by item.
        val list = ArrayList<String>()
        (viewModel.selectedDataLiveData.value).orEmpty().forEach {
            list.add(it.friendInfo.userID)
        }
        SelectFriendInGroupDialog().apply {
            arguments = Bundle().apply {
                putStringArrayList("list", list)
            }
            setSelectChangeAction { id, isSelect ->
                this@LaunchGroupActivity.viewModel.changeSelectedData(id, isSelect)
            }
            show(supportFragmentManager, "SelectFriendInGroupDialog")
        }
    }
    
    // Drops the search field's focus once the soft keyboard is hidden
    private fun clearEditFocus() {
        // Clears focus only when the keyboard is hidden, so a tap while typing keeps the cursor in
        // the field.
        if (!KeyboardUtils.isSoftInputVisible(this)) {
            binding.searchEdit.clearFocus()
        }
    }
    
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Checked on every touch-up anywhere in the window, before normal dispatch, which still
        // always runs.
        if (ev?.action == MotionEvent.ACTION_UP) {
            clearEditFocus()
        }
        return super.dispatchTouchEvent(ev)
    }
    
    override fun onStart() {
        super.onStart()
        // Registered on each start so onSoftInputChanged fires whenever the keyboard's height
        // changes.
        KeyboardUtils.registerSoftInputChangedListener(this, this)
    }
    
    override fun onStop() {
        super.onStop()
        window?.let {
            // The window can be null here, in which case the call is skipped.
            KeyboardUtils.fixSoftInputLeaks(it)
        }
    }
    
    /**
     * The height is ignored; only whether the keyboard is now hidden matters.
     */
    override fun onSoftInputChanged(height: Int) {
        clearEditFocus()
    }
    
    class SearchTextWatcher(private val binding: ActivityLaunchGroupBinding, private val activity: LaunchGroupActivity) : TextWatcher {
        
        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {
        }
    
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }
    
        /**
         * Text that is only whitespace counts as empty: "  " shows the hint and the full friend
         * list again. Otherwise the untrimmed text is matched against the friend adapter's current
         * data, and the result arrives through searchResultLiveData.
         */
        override fun afterTextChanged(s: Editable?) {
            if (s != null && s.trim().isNotEmpty()) {
                binding.searchHint.visibility = View.GONE
                binding.searchContentLayout.visibility = View.VISIBLE
                binding.contentRv.visibility = View.GONE
                activity.viewModel.searchMatch(s.toString(), activity.adapter.getData())
            } else {
                binding.searchHint.visibility = View.VISIBLE
                binding.searchContentLayout.visibility = View.GONE
                binding.contentRv.visibility = View.VISIBLE
            }
        }
        
    }
    
    companion object {
        /**
         * Launches this screen from any context through the shared helper.
         */
        fun start(
            context: Context,
        ) {
            context.startActivityFromContext(LaunchGroupActivity::class.java)
        }
    }
    
}
