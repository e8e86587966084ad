/*
 * Lists a group's current admins and lets each one be removed. The group ID read in main is used
 * to build the adapter and for every view model call. The admin list is requested again in each
 * onResume, so the list refreshes whenever the screen returns to the foreground. Remove taps go to
 * GroupAdminViewModel, and its adminList LiveData feeds the adapter with nulls dropped.
 */
package pw.z.imchat.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import pw.z.baselibrary.ui.BaseActivity
import pw.z.imchat.adapter.GroupAdminAdapter
import pw.z.imchat.databinding.DtActivityGroupAdminBinding
import pw.z.imchat.vm.GroupAdminViewModel
import pw.imchat.R

class GroupAdminActivity: BaseActivity<DtActivityGroupAdminBinding>() {

    private lateinit var adminAdapter: GroupAdminAdapter

    private lateinit var groupID: String

    /**
     * Lazy, so the view model is created on first use by onResume, initViewModel or a remove tap.
     */
    private val groupAdminViewModel by lazy { getViewModel(GroupAdminViewModel::class.java) }

    companion object {
        const val GROUP_ID = "group_id"

        fun start(context: Context, groupID: String) {
            val intent = Intent(context, GroupAdminActivity::class.java)
            intent.putExtra(
                GROUP_ID,
                groupID
            )
            context.startActivity(intent)
        }
    }

    override fun main(instance: Bundle?) {
        // groupID must be set before initView, because the adapter is constructed with it.
        groupID = intent.getStringExtra(GROUP_ID) ?: return
        initView()
        initViewModel()
    }

    override fun onResume() {
        super.onResume()
        groupAdminViewModel.getAdminList(groupID)
    }

    override fun initViewBinding(): DtActivityGroupAdminBinding = DtActivityGroupAdminBinding.inflate(layoutInflater)

    private fun initView() {
        binding.run {
            titleBar.setOnLeftClickListener { finish() }
            adminAdapter = GroupAdminAdapter(groupID)
            adminAdapter.setRemoveClickAction { adminInfo ->
                groupAdminViewModel.removeAdmin(groupID, adminInfo)
            }
            adminRv.addItemDecoration(
                DividerItemDecoration(this@GroupAdminActivity, DividerItemDecoration.VERTICAL).apply {
                    setDrawable(
                        ContextCompat.getDrawable(
                            this@GroupAdminActivity,
                            R.drawable.divider_recyclerview
                        )!!
                    )
                }
            )
            adminRv.adapter = adminAdapter
        }
    }

    private fun initViewModel() {
        groupAdminViewModel.adminList.observe(this) {
            // Null entries from the view model are dropped before the adapter sees them.
            adminAdapter.setData(it.filterNotNull())
        }
    }

}
