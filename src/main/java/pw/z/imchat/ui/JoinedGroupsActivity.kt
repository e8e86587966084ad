/*
 * Lists the groups the user has joined in a vertical RecyclerView, with a throttled cancel button
 * that closes the screen. main creates the view model and subscribes the adapter to its
 * joinedGroups LiveData. onResume asks the view model to fetch again, so the list is reloaded each
 * time the screen returns to the foreground.
 */
package pw.z.imchat.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import pw.z.baselibrary.ui.BaseActivity
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.crash.baselibrary.util.startActivityFromContext
import pw.z.imchat.adapter.JoinedGroupsAdapter
import pw.z.imchat.databinding.ActivityJoinedGroupsBinding
import pw.z.imchat.vm.launchgroup.JoinedGroupsViewModel

class JoinedGroupsActivity : BaseActivity<ActivityJoinedGroupsBinding>() {

    /**
     * onResume dereferences this. It must be assigned by initViewModel before the first onResume,
     * or an UninitializedPropertyAccessException is thrown.
     */
    lateinit var viewModel: JoinedGroupsViewModel

    private val adapter: JoinedGroupsAdapter by lazy { JoinedGroupsAdapter() }

    private fun initView() {
        binding.run {
            choiceGroupCancel.setThrottledClickListener { finish() }
            val manager = LinearLayoutManager(this@JoinedGroupsActivity, LinearLayoutManager.VERTICAL, false)
            groupRv.layoutManager = manager
            groupRv.adapter = adapter
        }
    }

    private fun initViewModel() {
        viewModel = getViewModel(JoinedGroupsViewModel::class.java)
        // Each emitted list replaces the adapter's data wholesale.
        viewModel.joinedGroups.observe(this) {
            adapter.setData(it)
        }
    }

    override fun getTopView(): View? = binding.topView

    override fun initViewBinding() = ActivityJoinedGroupsBinding.inflate(layoutInflater)

    override fun main(savedInstanceState: Bundle?) {
        initView()
        initViewModel()
    }

    override fun onResume() {
        super.onResume()
        // The fetch runs on every resume, including the first, so the initial load happens here
        // rather than in main.
        viewModel.getJoinedGroups()
    }

    companion object {
        fun start(context: Context) {
            context.startActivityFromContext(JoinedGroupsActivity::class.java)
        }
    }
}
