/*
 * Lets the user pick users or conversations in one of four launch modes, then either asks the view
 * model to add or remove group members or hands the picks back to the caller as an activity
 * result. main reads the intent extras first, then registers observers and starts the load for the
 * current mode, and last wires the title buttons. Each loaded list goes into a new
 * SelectAndSearchFragment that replaces the content of container_fl. That fragment reports
 * selection changes to updateCompleteButton, which keeps selectedList and the complete button in
 * step, and the complete handler reads selectedList.
 */
package pw.z.imchat.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ColorUtils
import pw.z.common.R as CommonR
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.crash.baselibrary.util.startActivityFromActivity
import pw.imchat.R
import pw.z.baselibrary.ui.BaseActivity
import pw.z.imchat.bean.UserSelector
import pw.z.imchat.databinding.ActivitySelectGroupMemberBinding
import pw.z.imchat.ui.fragment.SelectAndSearchFragment
import pw.z.imchat.vm.SelectGroupMemberViewModel

class SelectGroupMemberActivity : BaseActivity<ActivitySelectGroupMemberBinding>() {
    private var groupId: String? = null
    private var launchType: String? = null
    private var isOwner: Boolean = false
    /**
     * IDs the caller has already chosen in follow mode. They are left out of the mutual-follower
     * load and added to the count shown on the button.
     */
    private var selectedIDs: ArrayList<String>? = null
    /**
     * Replaced as a whole on every selection change and read when the complete button is pressed.
     */
    private var selectedList = mutableListOf<UserSelector>()

    private lateinit var viewModel: SelectGroupMemberViewModel

    private fun initData() {
        val bundle = intent.extras
        // A missing id becomes an empty string, not null, so the groupId?.let blocks still run
        // with it.
        groupId = bundle?.getString(GROUP_ID) ?: ""
        // Without a launch type, the screen acts as add-member.
        launchType = bundle?.getString(LAUNCH_TYPE) ?: LAUNCH_TYPE_ADD_MEMBER
        isOwner = bundle?.getBoolean(IS_OWNER) ?: false
        selectedIDs = bundle?.getStringArrayList(SELECTED_IDS)
    }

    private fun initView() {
        binding.apply {
            if (TextUtils.equals(LAUNCH_TYPE_FORWARD_SELECT, launchType)) {
                titleTv.setText(R.string.forward_select)
            }
            // Dispatches on launch type. Add, remove and forward do nothing on an empty selection.
            // Follow mode always returns RESULT_OK, even with an empty list, and returns only
            // newly picked entries, not selectedIDs.
            titleComplete.setThrottledClickListener {
                // 移除群成员
                if (TextUtils.equals(LAUNCH_TYPE_REMOVE_MEMBER, launchType)) {
                    if (selectedList.isNotEmpty()) {
                        groupId?.let {
                            // finish runs only from the view model's completion callback, so the
                            // screen stays open until the request reports back.
                            viewModel.removeGroupMember(it, selectedList) {
                                finish()
                            }
                        }
                    }

                    // 添加群成员
                } else if (TextUtils.equals(LAUNCH_TYPE_ADD_MEMBER, launchType)) {
                    if (selectedList.isNotEmpty()) {
                        groupId?.let {
                            viewModel.addGroupMember(it, selectedList) {
                                finish()
                            }
                        }
                    }

                    // 转发--选择聊天
                } else if (TextUtils.equals(LAUNCH_TYPE_FORWARD_SELECT, launchType)) {
                    if (selectedList.isNotEmpty()) {
                        // Forward history is saved before the result is returned and the screen
                        // closes.
                        viewModel.saveForwardHistory(selectedList)
                        val intent = Intent().apply {
                            // The selection is copied into an ArrayList because
                            // putParcelableArrayListExtra takes that type. Callers read it under
                            // the key "result".
                            putParcelableArrayListExtra("result", ArrayList(selectedList))
                        }
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }
                } else if (TextUtils.equals(LAUNCH_TYPE_FOLLOW_SELECT, launchType)) {
                    val intent = Intent().apply {
                        putParcelableArrayListExtra("result", ArrayList(selectedList))
                    }
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }

            titleCancel.setThrottledClickListener {
                // Only forward mode sets RESULT_CANCELED explicitly before closing.
                if (TextUtils.equals(LAUNCH_TYPE_FORWARD_SELECT, launchType)) {
                    setResult(Activity.RESULT_CANCELED)
                }
                finish()
            }
        }
    }

    private fun initViewModel() {
        viewModel = getViewModel(SelectGroupMemberViewModel::class.java)
        // Each emission builds a fresh fragment and replaces whatever fragment is already in
        // container_fl.
        viewModel.groupMemberList.observe(this, Observer {
            val fragment = getSelectAndSearchFragment()
            fragment.setData(it as MutableList<UserSelector>)
            supportFragmentManager.beginTransaction()
                .replace(R.id.container_fl, fragment)
                .commit()
        })
        viewModel.inviteMutualFollowers.observe(this, Observer {
            val fragment = getSelectAndSearchFragment()
            fragment.setData(it as MutableList<UserSelector>)
            supportFragmentManager.beginTransaction()
                .replace(R.id.container_fl, fragment)
                .commit()
        })
        viewModel.conversationList.observe(this, Observer {
            val fragment = getSelectAndSearchFragment()
            // Conversations are listed as they come; member and follower lists are grouped by letter.
            fragment.setData(it as MutableList<UserSelector>, needGrouping = false)
            supportFragmentManager.beginTransaction()
                .replace(R.id.container_fl, fragment)
                .commit()
        })
        // Add mode passes true as the last argument and remove mode passes false. Other modes load
        // nothing here.
        groupId?.let {
            if (launchType == LAUNCH_TYPE_ADD_MEMBER) {
                viewModel.getGroupMemberList(it, 0, isOwner, true)
            } else if (launchType == LAUNCH_TYPE_REMOVE_MEMBER) {
                viewModel.getGroupMemberList(it, 0, isOwner,  false)
            }
        }
        if (launchType == LAUNCH_TYPE_FORWARD_SELECT) {
            viewModel.loadConversationList()
        }else if (launchType == LAUNCH_TYPE_FOLLOW_SELECT) {
            // This runs before any pick is made, so the button reflects only the preselected
            // selectedIDs.
            updateCompleteButton(selectedList)
            // Already chosen users are excluded so they can't be picked twice.
            viewModel.getMutualFollowers(excludedIds = selectedIDs)
        }

    }

    /**
     * The total shown is the new picks plus the preselected IDs. For example, 2 picked with 3 in
     * selectedIDs shows "完成（5人）". With no picks and no preselected IDs, the button is grey and not
     * clickable. With no picks but 3 preselected IDs, it stays enabled and shows 3.
     */
    private fun updateCompleteButton(selected: List<UserSelector>) {
        selectedList.clear()
        selectedList.addAll(selected)
        binding.apply {
            if (selectedList.isEmpty()) {
                if (selectedIDs.isNullOrEmpty()) {
                    titleComplete.setBackgroundResource(CommonR.drawable.shape_create_group_complete_nor)
                    titleComplete.setTextColor(ColorUtils.getColor(CommonR.color.color_666666))
                    titleComplete.text = "完成"
                    titleComplete.isClickable = false
                } else {
                    titleComplete.setBackgroundResource(CommonR.drawable.shape_create_group_complete_sel)
                    titleComplete.setTextColor(ColorUtils.getColor(CommonR.color.white))
                    titleComplete.text =
                        "完成（${selectedList.size + (selectedIDs?.size ?: 0)}人）"
                    titleComplete.isClickable = true
                }
            } else {
                titleComplete.setBackgroundResource(CommonR.drawable.shape_create_group_complete_sel)
                titleComplete.setTextColor(ColorUtils.getColor(CommonR.color.white))
                titleComplete.text = "完成（${selectedList.size + (selectedIDs?.size ?: 0)}人）"
                titleComplete.isClickable = true
            }
        }
    }

    override fun initViewBinding(): ActivitySelectGroupMemberBinding =
        ActivitySelectGroupMemberBinding.inflate(layoutInflater)

    override fun getTopView(): View? {
        return binding.topView
    }

    /**
     * initData must run first, because initViewModel chooses what to load from launchType and
     * groupId.
     */
    override fun main(savedInstanceState: Bundle?) {
        initData()
        initViewModel()
        initView()
    }

    /**
     * The fragment receives the launch type in its arguments, and its selection callback drives
     * updateCompleteButton.
     */
    fun getSelectAndSearchFragment(): SelectAndSearchFragment {
        val fragment = SelectAndSearchFragment()
        val args = bundleOf(LAUNCH_TYPE to launchType)
        fragment.arguments = args
        fragment.setOnSelectChangeAction {
            updateCompleteButton(it)
        }
        return fragment
    }

    companion object {
        const val LAUNCH_TYPE = "launch_type"                       // 启动类型
        const val LAUNCH_TYPE_FORWARD_SELECT = "forward_select"     // 转发--选择聊天
        const val LAUNCH_TYPE_ADD_MEMBER = "add_member"             // 添加群成员
        const val LAUNCH_TYPE_REMOVE_MEMBER = "remove_member"       // 移除群成员
        const val LAUNCH_TYPE_FOLLOW_SELECT = "follow_select"       // 关注

        private const val GROUP_ID = "group_id"                     // 数据 关联的groupID
        private const val SELECTED_IDS = "selected_ids"             // 数据 已经选择的对象
        private const val IS_OWNER = "is_owner"                     // 数据 是否群主

        /**
         * Entry point for the add-member and remove-member modes, which need a group id and the
         * owner flag.
         */
        fun launch(
            activity: Activity,
            groupId: String,
            launchType: String,
            isOwner: Boolean
        ) {
            val args = bundleOf(GROUP_ID to groupId, LAUNCH_TYPE to launchType, IS_OWNER to isOwner)
            activity.startActivityFromActivity(SelectGroupMemberActivity::class.java, args)
        }

        /**
         * Builds the forward-mode intent. The caller starts it for a result and reads the "result"
         * extra.
         */
        fun forwardSelectIntent(activity: FragmentActivity): Intent =
            Intent(activity, SelectGroupMemberActivity::class.java).apply {
                val args = bundleOf(LAUNCH_TYPE to LAUNCH_TYPE_FORWARD_SELECT)
                putExtras(args)
            }

        fun followSelectIntent(
            activity: FragmentActivity,
            selectedIds: ArrayList<String>? = null
        ): Intent =
            Intent(activity, SelectGroupMemberActivity::class.java).apply {
                val args = bundleOf(LAUNCH_TYPE to LAUNCH_TYPE_FOLLOW_SELECT)
                // Preselected IDs are stored only when given. Without them, the button starts
                // disabled until something is picked.
                if (selectedIds != null) {
                    args.also {
                        it.putStringArrayList(SELECTED_IDS, selectedIds)
                    }
                }
                putExtras(args)
            }
    }
}
