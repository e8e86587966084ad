/*
 * Lets a user manage the groups and rooms of one channel. It loads the channel's groups through
 * ChannelGroupViewModel, flattens each group and its rooms into one list for
 * ChannelGroupManageAdapter, and opens an edit dialog when a group row or a room row is tapped.
 * The dialog buttons either start other screens through result launchers, where a RESULT_OK
 * reloads the list, or confirm a delete that is handed to a view model. A successful delete, seen
 * through LiveData, reloads the list and posts a BusEvent keyed by the channel id. main calls
 * initView before initData, so the launchers are registered and the adapter is attached before the
 * first load is requested.
 */
package pw.z.evnoren.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ConvertUtils
import com.lxj.xpopup.impl.ConfirmPopupView
import com.lxj.xpopup.XPopup
import pw.z.baselibrary.bean.BusEvent
import pw.z.baselibrary.bean.BusEventType
import pw.z.baselibrary.bean.NetResult
import pw.z.baselibrary.ui.BaseActivity
import pw.crash.baselibrary.util.startActivityFromActivity
import pw.z.evnoren.R
import pw.z.evnoren.adapter.ChannelGroupManageAdapter
import pw.z.evnoren.databinding.ActivityChannelGroupManageBinding
import pw.z.evnoren.ui.dialog.ChannelGroupEditDialog
import pw.z.evnoren.ui.dialog.ChannelRoomEditDialog
import pw.z.evnoren.vm.channel.ChannelGroupViewModel
import pw.z.imchat.bean.ChannelGroupManage
import pw.z.imchat.bean.response.ChannelRoomGroup
import pw.z.imchat.bean.response.ChannelRoomItem
import pw.z.imchat.vm.ChannelRoomViewModel

class ChannelGroupManageActivity : BaseActivity<ActivityChannelGroupManageBinding>() {
    companion object {
        private const val ARGS_CHANNEL_ID = "channel_id"

        /**
         * Passes the channel id as an extra, which the lazy channelId property reads back once.
         */
        fun start(activity: Activity, channelId: String) {
            val bundle = Bundle().apply {
                putString(ARGS_CHANNEL_ID, channelId)
            }
            activity.startActivityFromActivity(
                ChannelGroupManageActivity::class.java,
                bundle
            )
        }
    }

    /**
     * These launchers are registered in initView and stay null until then. The adapter's click
     * lambdas read them only when a dialog button is tapped, not when the lambdas are built.
     */
    private var channelGroupCreateActivityLauncher: ActivityResultLauncher<Intent>? = null
    private var channelRoomCreateActivityLauncher: ActivityResultLauncher<Intent>? = null
    private var changeChannelGroupNameActivityLauncher: ActivityResultLauncher<Intent>? = null

    private val channelGroupViewModel by viewModels<ChannelGroupViewModel>()
    private val channelRoomViewModel by viewModels<ChannelRoomViewModel>()

    /**
     * Read once on first use. A missing extra falls back to an empty string, which is then sent as
     * is to the view model and to child screens.
     */
    private val channelId by lazy {
        intent.getStringExtra(ARGS_CHANNEL_ID) ?: ""
    }
    /**
     * Built on first access, which happens when initView assigns it to the RecyclerView. The first
     * lambda handles taps on group rows and the second taps on room rows. Each one opens a dialog
     * whose callbacks capture the tapped item's data.
     */
    private val channelGroupManageAdapter by lazy {
        ChannelGroupManageAdapter(
            { groupPosition, groupData ->
                val dialog = ChannelGroupEditDialog.newInstance().apply {
                    // Uses changeChannelGroupNameActivityLauncher, so a RESULT_OK from the rename
                    // screen reloads the list through the callback set up in initView.
                    onChangeGroupNameClick = {
                        ChangeChannelGroupNameActivity.start(
                            this@ChannelGroupManageActivity,
                            groupData.channelId.toString(),
                            groupData.id.toString(),
                            groupData.groupName.toString(),
                            changeChannelGroupNameActivityLauncher
                        )
                    }
                    onCreateGroupClick = {
                        ChannelGroupCreateActivity.startForResult(
                            this@ChannelGroupManageActivity,
                            channelId,
                            channelGroupCreateActivityLauncher
                        )
                    }
                    // Only the confirm listener deletes, and cancel has no listener. The result
                    // comes back through liveDeleteChannelGroup, which initData observes, not
                    // through this callback.
                    onDeleteGroupClick = {
                        val clickPopup =
                            ConfirmPopupView(
                                this@ChannelGroupManageActivity,
                                app.config.R.layout.custom_xpopup_center_impl_confirm
                            ).setTitleContent(
                                getString(R.string.hint),
                                getString(R.string.dialog_delete_channel_group_content),
                                ""
                            ).setCancelText(getString(R.string.cancel)).setConfirmText(getString(
                                pw.imchat.R.string.confirm)
                            ).setListener({
                                channelGroupViewModel.channelGroupDelete(groupData.id.toString())
                            }, null)
                        XPopup.Builder(this@ChannelGroupManageActivity).asCustom(clickPopup).show()
                    }
                    // Creates a room inside the tapped group, so both the channel id and that
                    // group's id are sent.
                    onCreateRoomClick = {
                        ChannelRoomCreateActivity.startForResult(
                            this@ChannelGroupManageActivity,
                            channelId,
                            groupData.id.toString(),
                            channelRoomCreateActivityLauncher
                        )
                    }
                }

                // The tag names this dialog inside supportFragmentManager.
                dialog.show(supportFragmentManager, "ChannelGroupEditDialog")
            },
            { roomPosition, roomData ->
                val dialog = ChannelRoomEditDialog.newInstance().apply {
                    // Started with a plain start call rather than a launcher, so coming back from
                    // that screen does not reload this list.
                    onEditRoomClick = {
                        ChannelRoomManageActivity.start(
                            this@ChannelGroupManageActivity,
                            channelId,
                            roomData.id.toString()
                        )
                    }
                    onDeleteRoomClick = {
                        val clickPopup =
                            ConfirmPopupView(
                                this@ChannelGroupManageActivity,
                                app.config.R.layout.custom_xpopup_center_impl_confirm
                            ).setTitleContent(
                                getString(R.string.hint),
                                getString(R.string.dialog_delete_channel_room_content),
                                ""
                            ).setCancelText(getString(R.string.cancel)).setConfirmText(getString(
                                pw.imchat.R.string.confirm)
                            ).setListener({
                                // The outcome arrives through liveDeleteChannelRoom, which
                                // initData observes.
                                channelRoomViewModel.channelRoomDelete(roomData.id.toString())
                            }, null)
                        XPopup.Builder(this@ChannelGroupManageActivity).asCustom(clickPopup).show()
                    }

                }

                dialog.show(supportFragmentManager, "ChannelRoomEditDialog")
            }

        )
    }
    
    override fun main(savedInstanceState: Bundle?) {
        initView()
        initData()
    }

    override fun initViewBinding(): ActivityChannelGroupManageBinding =
        ActivityChannelGroupManageBinding.inflate(layoutInflater)
    
    /**
     * This is the one way the list is loaded or reloaded. It runs at startup, after each
     * successful delete and whenever a launcher returns RESULT_OK, and its results arrive in
     * liveChannelGroup.
     */
    private fun getChannelGroup() = channelGroupViewModel.getChannelGroup(channelId)
    
    /**
     * The suppression covers the cast of the Success data to List<ChannelRoomGroup>. That cast is
     * unchecked because the element type is erased at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    private fun initData() {
        channelGroupViewModel.liveChannelGroup.observe(this) {
            when (it) {
                is NetResult.Loading -> {
                    showLoading()
                }
                is NetResult.Success -> {
                    hideLoading()

                    val data = it.data as List<ChannelRoomGroup>

                    // 设置空页面
                    updateEmptyView(data)
                    // The empty check uses the raw group list, so a channel that has groups but no
                    // rooms still hides the empty layout.
                    sortList(data)
                }
                is NetResult.Failure -> {
                    hideLoading()
                    // On failure the adapter's current list decides the empty layout, so rows that
                    // are already shown stay visible next to the error toast.
                    updateEmptyView(channelGroupManageAdapter.getDataList())
                    it.exception.message?.let { message -> ToastUtils.showShort(message) }
                }
            }
        }
        
        // A successful delete does not remove rows locally. The whole list is fetched again
        // instead.
        channelGroupViewModel.liveDeleteChannelGroup.observe(this) {
            when (it) {
                is NetResult.Loading -> {
                    showLoading()
                }
                is NetResult.Success -> {
                    hideLoading()
                    
                    // After a successful delete the list is reloaded from the view model, and a
                    // BusEvent carrying this channelId is passed to org.greenrobot.eventbus.EventBus.getDefault().q.
                    getChannelGroup()
                    org.greenrobot.eventbus.EventBus.getDefault().post(
                        BusEvent(
                            BusEventType.EVENT_DELETE_GROUP,
                            channelId,
                        )
                    )
                }
                is NetResult.Failure -> {
                    hideLoading()
                    it.exception.message?.let { message -> ToastUtils.showShort(message) }
                }
            }
        }
        
        channelRoomViewModel.liveDeleteChannelRoom.observe(this) {
            when (it) {
                is NetResult.Loading -> {
                    showLoading()
                }
                is NetResult.Success -> {
                    hideLoading()
                    
                    // Room deletes reuse the same reload but post EVENT_DELETE_ROOM, and the event
                    // still carries the channel id rather than the room id.
                    getChannelGroup()
                    org.greenrobot.eventbus.EventBus.getDefault().post(
                        BusEvent(
                            BusEventType.EVENT_DELETE_ROOM,
                            channelId,
                        )
                    )
                }
                is NetResult.Failure -> {
                    hideLoading()
                    it.exception.message?.let { message -> ToastUtils.showShort(message) }
                }
            }
        }

        // Requested only after all three observers are attached.
        getChannelGroup()
    }

    private fun initView() {
        channelGroupCreateActivityLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            // Any other result code, such as the user backing out, leaves the list as it is.
            if (it.resultCode == Activity.RESULT_OK) {
                getChannelGroup()
            }
        }
        channelRoomCreateActivityLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            if (it.resultCode == Activity.RESULT_OK) {
                getChannelGroup()
            }
        }
        changeChannelGroupNameActivityLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            if (it.resultCode == Activity.RESULT_OK) {
                getChannelGroup()
            }
        }
        
        binding.titleBar.setOnBackClickAction {
            finish()
        }
        binding.rvList.apply {
            adapter = channelGroupManageAdapter
            // Adds 13dp on both sides. The first row gets a full 10dp above it and half of that
            // below, and every later row gets half above and a full 10dp below. So rows 0 and 1
            // sit 10dp apart, later rows sit 15dp apart, and the list ends with 10dp. At density
            // 3, space is 30px, so row 0 gets top 30 and bottom 15, and row 1 gets top 15 and
            // bottom 30.
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                private val horOutspace = ConvertUtils.dp2px(13f)
                private val space = ConvertUtils.dp2px(10f)

                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    // 获取当前项的位置
                    val position = parent.getChildAdapterPosition(view)

                    val itemCount = parent.adapter?.itemCount ?: 0

                    // Branches are tested in order, so in a one-item list position 0 takes the
                    // first-row offsets. space / 2 is integer division, so an odd pixel value such
                    // as 25 gives 12.
                    when (position) {
                        0 -> {
                            outRect.top = space
                            outRect.bottom = space / 2
                        }
                        itemCount - 1 -> {
                            outRect.top = space / 2
                            outRect.bottom = space
                        }
                        else -> {
                            outRect.top = space / 2
                            outRect.bottom = space
                        }
                    }

                    outRect.right = horOutspace
                    outRect.left = horOutspace
                }
            })
        }
        binding.btnChannelGroupCreate.setOnClickListener {
            ChannelGroupCreateActivity.startForResult(
                this@ChannelGroupManageActivity,
                channelId,
                channelGroupCreateActivityLauncher
            )
        }
    }

    /**
     * Puts the response into display order, with each group row followed directly by its rooms.
     * For example, group A with rooms a1 and a2 and group B with no rooms become [A, a1, a2, B]. A
     * group whose room list is null or empty adds only its own row. The finished list replaces all
     * of the adapter's data.
     */
    private fun sortList(datas: List<ChannelRoomGroup>) {
        val sortList = mutableListOf<ChannelGroupManage>()

        datas.forEach { group ->
            sortList.add(group)
            group.list.let { list ->
                if (list != null && list.isNotEmpty()) {
                    sortList.addAll(list)
                }
            }
        }

        channelGroupManageAdapter.setData(sortList)
    }

    /**
     * runCatching discards any exception thrown while touching the binding, so a failure here
     * never reaches the observer that called it. A null or empty list shows the empty layout, and
     * anything else hides it.
     */
    private fun updateEmptyView(datas: List<ChannelGroupManage>?) = kotlin.runCatching {
        binding.emptyLayout.visibility =
            if (datas.isNullOrEmpty()) View.VISIBLE else View.GONE
    }
}
