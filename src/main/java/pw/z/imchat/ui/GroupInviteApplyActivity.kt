/*
 * Shows pending group invitation applications in a swipeable list: swiping a row open reveals a
 * refuse item, and the adapter's confirm button accepts the application. Both actions go to
 * GroupInviteViewModel. The list comes back through the LiveData from getGroupInviteList, and each
 * delivery also posts a TUICore event. main runs initView before initViewModel, so the adapter and
 * menus are attached before any data arrives.
 */
package pw.z.imchat.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.tencent.qcloud.tuicore.TUICore
import com.tencent.qcloud.tuikit.timcommon.R
import com.yanzhenjie.recyclerview.OnItemMenuClickListener
import com.yanzhenjie.recyclerview.SwipeMenuCreator
import com.yanzhenjie.recyclerview.SwipeMenuItem
import pw.z.baselibrary.ui.BaseActivity
import pw.crash.baselibrary.util.startActivityFromContext
import pw.imchat.Resources2
import pw.z.imchat.adapter.GroupInviteApplyAdapter
import pw.z.imchat.bean.DtTIMGroupApplication
import pw.z.imchat.databinding.DtActivityGroupInviteApplyBinding
import pw.z.imchat.vm.GroupInviteViewModel
import app.config.ResourceIds

class GroupInviteApplyActivity : BaseActivity<DtActivityGroupInviteApplyBinding>() {

    private val viewModel by lazy { getViewModel(GroupInviteViewModel::class.java) }

    private val adapter:GroupInviteApplyAdapter by lazy { GroupInviteApplyAdapter() }

    /**
     * RecyclerView菜单创建者
     */
    private val mSwipeMenuCreator = SwipeMenuCreator { leftMenu, rightMenu, viewType ->
        runCatching {
            // While the list is empty, rows of view type 0 get no swipe menu. runCatching swallows
            // any exception thrown while the menu item is being built.
            if(viewType == 0 && adapter.data.isEmpty()){
                return@SwipeMenuCreator
            }

            // Builds the single refuse item and adds it to rightMenu, so it sits at position 0 of
            // the right-side menu. Size is 69dp wide and 77dp tall, converted to pixels.
            SwipeMenuItem(this@GroupInviteApplyActivity).apply {
                this.setBackgroundColor(ColorUtils.getColor(ResourceIds.Color2.color_FB5151))
                this.setText(StringUtils.getString(Resources2.String.dt_group_invite_apply_refuse))
                setTextColor(ColorUtils.getColor(R.color.white))
                setTextSize(13)
                setWidth(SizeUtils.dp2px(69f))
                setHeight(SizeUtils.dp2px(77f))
                rightMenu.addMenuItem(this)

            }
        }
    }

    /**
     * 监听RecyclerView点击菜单的事件
     */
    private val mItemMenuClickListener = OnItemMenuClickListener { menuBridge, adapterPosition ->
        menuBridge.closeMenu()
        val direction = menuBridge.direction
        val menuPosition = menuBridge.position
        // This pairs with the one item added to rightMenu above. Any other direction or position
        // is ignored.
        if (direction == -1 && menuPosition==0) {
            val adapterData = adapter.data
            // The size check skips positions that no longer exist in the current data, such as
            // after the list has shrunk.
            if(adapterData.size>adapterPosition) {
                viewModel.rejectGroupInvite(adapterData[adapterPosition])
            }
        }
    }

    private fun initView(){
        binding.run {
            titleBar.setOnLeftClickListener {
                finish()
            }
            inviteApplyRecycler.setSwipeMenuCreator(mSwipeMenuCreator)
            inviteApplyRecycler.setOnItemMenuClickListener(mItemMenuClickListener)
            // Confirm hands the row's application to agreeGroupInvite.
            adapter.setOnConfirmClickListener { it: DtTIMGroupApplication ->
                viewModel.agreeGroupInvite(it)
            }
            inviteApplyRecycler.adapter = adapter
        }
    }

    private fun initViewModel(){
        // Each emission replaces the adapter's data, then notifies TUICore with key
        // groupApplication and sub-key groupApplicationNumChanged. Other listeners can then react
        // to the changed list.
        viewModel.getGroupInviteList().observe(this){
            adapter.setData(it)
            TUICore.notifyEvent("groupApplication", "groupApplicationNumChanged", null)
        }
        // The load starts after observe is registered, so its result reaches the observer above.
        viewModel.loadGroupInviteList()
    }
    override fun getTopView(): View?= binding.topView

    override fun main(savedInstanceState: Bundle?) {
        initView()
        initViewModel()
    }

    override fun initViewBinding()  = DtActivityGroupInviteApplyBinding.inflate(layoutInflater)

    companion object{
        // The groupID is packed under the key "groupID" in the extras Bundle.
        fun launch(context: Context,groupID:String){
            val extras = Bundle().apply {
               putString("groupID",groupID)
            }
            context.startActivityFromContext(GroupInviteApplyActivity::class.java,extras)
        }
    }
}
