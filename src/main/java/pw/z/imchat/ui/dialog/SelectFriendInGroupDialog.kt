/*
 * Shows a bottom sheet that first lists the groups the user has joined and, when a group is
 * tapped, swaps to a list of that group's members. Selection changes in the member list are
 * forwarded to a caller-supplied action. initView builds the member adapter from the "list"
 * argument, attaches the view model observer that fills the group adapter, wires both lists and
 * then asks the view model to load groups. Each onStart re-applies a height of 70% of the screen
 * and a back-key listener that returns from the member list to the group list instead of closing.
 * Only one of the two lists is visible at a time, switched by toggling their visibility.
 */
package pw.z.imchat.ui.dialog

import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ScreenUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.R
import pw.z.baselibrary.ui.BaseBottomSheetDialogFragment
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.z.imchat.adapter.InGroupFriendAdapter
import pw.z.imchat.adapter.JoinedGroupsFollowerAdapter
import pw.z.imchat.bean.DtFriendInfo
import pw.z.imchat.bean.FollowedGroupInfo
import pw.z.imchat.databinding.DialogSelectFriendInGroupBinding
import pw.z.imchat.vm.launchgroup.JoinedGroupsViewModel

class SelectFriendInGroupDialog : BaseBottomSheetDialogFragment<DialogSelectFriendInGroupBinding>() {
    
    private val adapter by lazy { JoinedGroupsFollowerAdapter() }
    private lateinit var viewModel: JoinedGroupsViewModel
    private lateinit var inGroupFriendAdapter: InGroupFriendAdapter
    private var selectChangeAction: ((String, Boolean) -> Unit)? = null
    val selectedData: MutableList<DtFriendInfo> = mutableListOf()
    
    private fun initInGroupFriendAdapter() {
        // Uses the "list" string argument when present, otherwise an empty list. This must run
        // before initView, which attaches this lateinit adapter to friendsRv.
        arguments?.getStringArrayList("list")?.let {
            inGroupFriendAdapter = InGroupFriendAdapter(it)
        } ?: let {
            inGroupFriendAdapter = InGroupFriendAdapter(arrayListOf())
        }
    }
    
    private fun initViewModel() {
        viewModel = ViewModelProvider(this).get(JoinedGroupsViewModel::class.java)
        // The fragment is the lifecycle owner here, and each emitted list replaces the group
        // adapter's data.
        viewModel.inGroupMutualFollowers.observe(this) {
            adapter.setData(it)
        }
    }
    
    private fun setFixedHeight() {
        // Any exception thrown while setting the height or the key listener is swallowed, which
        // leaves the sheet at its default size.
        runCatching {
            // The height is 70% of ScreenUtils.getScreenHeight(). For example, 2000 gives 1400.
            val height = (ScreenUtils.getScreenHeight() * 0.7).toInt()
            dialog?.let {
                (it as? BottomSheetDialog?)?.setOnKeyListener { dialog1, keyCode, event ->
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        // Back is consumed only while the member list is visible, and it then
                        // swaps to the group list. In every other case false lets the dialog
                        // handle back as usual.
                        if (binding.friendsRv.isVisible == true) {
                            binding.friendsRv.visibility = View.GONE
                            binding.groupRv.visibility = View.VISIBLE
                            return@setOnKeyListener true
                        }
                    }
                    return@setOnKeyListener false
                }
            }
            
            (dialog as? BottomSheetDialog)?.findViewById<View>(R.id.design_bottom_sheet)?.apply {
                //获取其布局参数
                layoutParams?.height = height
                //重设高度
                requestLayout()
            }
        }
    }
    
    private fun showInGroupFriends(item: FollowedGroupInfo) {
        binding.friendsRv.visibility = View.VISIBLE
        binding.groupRv.visibility = View.GONE
        inGroupFriendAdapter.setData(item.memberInfoList)
        // The action is replaced on every group tap. It forwards to whatever selectChangeAction
        // holds at that moment, so the caller may set it after the dialog is shown.
        inGroupFriendAdapter.setSelectChangeAction { userId, isSelected ->
            selectChangeAction?.invoke(userId, isSelected)
        }
    }
    
    fun setSelectChangeAction(selectChangeAction: (String, Boolean) -> Unit) {
        this.selectChangeAction = selectChangeAction
    }
    
    override fun onStart() {
        super.onStart()
        setFixedHeight()
    }
    
    override fun createBinding(inflater: LayoutInflater): DialogSelectFriendInGroupBinding {
        return DialogSelectFriendInGroupBinding.inflate(inflater)
    }
    
    override fun initView(binding: DialogSelectFriendInGroupBinding) {
        initInGroupFriendAdapter()
        initViewModel()
        initView()
        // Called last, after both adapters and the observer are in place.
        viewModel.getJoinedGroups(true)
    }
    
    private fun initView() {
        binding.run {
            //关闭
            binding.closeIv.setThrottledClickListener { dismissAllowingStateLoss() }
            // Tapping a group hides the group list and shows that group's members.
            adapter.setOnGroupClickAction {
                showInGroupFriends(it)
            }
            groupRv.adapter = adapter
            friendsRv.adapter = inGroupFriendAdapter
        }
    }
    
}
