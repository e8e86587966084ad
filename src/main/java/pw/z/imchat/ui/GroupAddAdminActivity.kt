/*
 * Lets the user pick group members to promote to admin, with a full member list, a search list and
 * a strip of current picks. The caller passes the group ID and the user IDs of existing admins
 * through the intent. Selection changes from all three adapters go into AddAdminViewModel, whose
 * LiveData streams drive the lists and the complete button. The view model is assigned only in
 * initViewModel, after initView wires listeners that read it when they fire.
 */
package pw.z.imchat.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.blankj.utilcode.util.ColorUtils
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.z.baselibrary.ui.BaseActivity
import pw.z.imchat.adapter.AddAdminAdapter
import pw.z.imchat.adapter.AddAdminSelectedMemberAdapter
import pw.z.imchat.databinding.DtActivityGroupAddAdminBinding
import pw.z.imchat.vm.AddAdminViewModel
import pw.imchat.R

class GroupAddAdminActivity: BaseActivity<DtActivityGroupAddAdminBinding>() {

    /**
     * Full member list, shown while the search box is blank.
     */
    private val adapter by lazy { AddAdminAdapter() }

    /**
     * A separate adapter for search matches, so filtering never replaces the full list's data.
     */
    private val searchResultAdapter by lazy { AddAdminAdapter() }

    private val selectedMemberAdapter by lazy { AddAdminSelectedMemberAdapter() }

    companion object {
        const val GROUP_ID = "group_id"

        /**
         * Only user IDs travel in the intent, in the order of data. An empty list still produces
         * an empty extra, so main continues.
         */
        fun start(context: Context, groupID: String, data: List<V2TIMGroupMemberFullInfo>) {
            val intent = Intent(context, GroupAddAdminActivity::class.java)
            intent.putExtra(GROUP_ID, groupID)
            intent.putStringArrayListExtra(
                "adminIDs",
                ArrayList<String>().apply {
                    data.forEachIndexed { _, v2TIMGroupMemberFullInfo ->
                        add(v2TIMGroupMemberFullInfo.userID)
                    }
                }
            )
            context.startActivity(intent)
        }
    }

    lateinit var groupID: String

    lateinit var adminIDs: ArrayList<String>

    lateinit var viewModel: AddAdminViewModel

    override fun getTopView(): View? = binding.topView

    override fun main(instance: Bundle?) {
        // If either extra is missing, setup stops, and no views, listeners or observers are wired.
        groupID = intent.getStringExtra(GROUP_ID) ?: return
        adminIDs = intent.getStringArrayListExtra("adminIDs") ?: return
        initView()
        initViewModel()
    }

    override fun initViewBinding(): DtActivityGroupAddAdminBinding = DtActivityGroupAddAdminBinding.inflate(layoutInflater)

    private fun initView() {
        binding.run {
            addAdminComplete.setThrottledClickListener {
                // finish is passed as a callback, so the screen closes only when setAdmin invokes
                // it.
                viewModel.setAdmin(groupID) {
                    finish()
                }
            }

            addAdminCancel.setThrottledClickListener {
                finish()
            }

            adapter.setSelectChangeAction { adminData, select ->
                viewModel.changeSelectMember(adminData, select)
            }

            searchResultAdapter.setSelectChangeAction { adminData, select ->
                viewModel.changeSelectMember(adminData, select)
            }

            // Tapping an item in the selected strip always deselects it.
            selectedMemberAdapter.setSelectChangeAction { adminData ->
                viewModel.changeSelectMember(adminData, false)
            }

            contentRv.adapter = adapter

            selectedUserRv.adapter = selectedMemberAdapter

            searchContentRv.adapter = searchResultAdapter

            searchEdit.addTextChangedListener(object: TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                   // Text that is only whitespace counts as empty and brings back the full list.
                   // Otherwise the untrimmed text is sent to searchMatch.
                   if (s != null && s.toString().trim().isNotEmpty()) {
                       searchHint.visibility = View.GONE
                       searchContentRv.visibility = View.VISIBLE
                       contentRv.visibility = View.GONE
                       viewModel.searchMatch(s.toString())
                   } else {
                       searchHint.visibility = View.VISIBLE
                       searchContentRv.visibility = View.GONE
                       contentRv.visibility = View.VISIBLE
                   }
                }
            })
        }
    }

    private fun initViewModel() {
        viewModel = getViewModel(AddAdminViewModel::class.java)
        // Observers are attached before the admin IDs and the member fetch are handed to the view
        // model below.
        viewModel.data.observe(this) {
            adapter.setData(it)
        }
        viewModel.selectData.observe(this) {
            binding.run {
                // An empty selection hides the strip and greys out the complete button with a
                // plain label. For example, three picks show the strip, enable the button and put
                // 3 in its label.
                if (it.isNotEmpty()) {
                    selectedUserRv.visibility = View.VISIBLE
                } else {
                    selectedUserRv.visibility = View.GONE
                }
                selectedMemberAdapter.setData(it)
                if (it.isNotEmpty()) {
                    addAdminComplete.setBackgroundResource(R.drawable.shape_complete_sel)
                    addAdminComplete.setTextColor(ColorUtils.getColor(R.color.white))
                    addAdminComplete.text = "完成（${it.size}人）"
                    addAdminComplete.isClickable = true
                } else {
                    addAdminComplete.setBackgroundResource(R.drawable.shape_complete_nor)
                    addAdminComplete.setTextColor(ColorUtils.getColor(R.color.color_666666))
                    addAdminComplete.text = "完成"
                    addAdminComplete.isClickable = false
                }
            }
        }
        viewModel.searchResultData.observe(this) {
            searchResultAdapter.setData(it)
        }
        // The existing admin IDs go to the view model before the member load is requested.
        viewModel.setAdminIDs(adminIDs)
        viewModel.getAllGroupMember(groupID)
    }

}
