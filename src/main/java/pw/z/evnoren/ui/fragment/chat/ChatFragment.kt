package pw.z.evnoren.ui.fragment.chat

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider

import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.StringUtils
import com.lxj.xpopup.core.AttachPopupView
import com.yanzhenjie.recyclerview.OnItemMenuClickListener
import com.yanzhenjie.recyclerview.SwipeMenuCreator
import com.yanzhenjie.recyclerview.SwipeMenuItem
import com.tencent.qcloud.tuikit.timcommon.util.DateTimeUtil
import com.tencent.qcloud.tuikit.tuiconversation.presenter.ConversationPresenter

import java.util.Date

import com.lxj.xpopup.XPopup

import pw.z.baselibrary.bean.NetResult
import pw.z.baselibrary.ui.BaseLazyFragment
import pw.crash.baselibrary.util.NetResultObserver
import pw.crash.baselibrary.util.isDebugMode
import pw.crash.baselibrary.util.openChat
import pw.crash.baselibrary.util.dispatchRoom
import pw.crash.baselibrary.util.setThrottledClickListener
import pw.z.evnoren.R
import pw.z.evnoren.adapter.ConversationAdapter
import pw.z.evnoren.bean.GetOnRoomByUserError
import pw.z.evnoren.databinding.FragmentChatBinding
import pw.z.evnoren.databinding.ItemConversationHeaderBinding
import pw.z.evnoren.ui.MainActivity
import pw.z.evnoren.ui.SystemMessageActivity
import pw.evnoren.util.openChat as openChatWithFlag
import pw.evnoren.util.openChat as startChat
import pw.z.evnoren.vm.conversation.ConversationViewModel
import pw.imchat.Resources2
import pw.z.imchat.ui.LaunchGroupActivity
import pw.z.imchat.util.deleteConversation
import pw.z.imchat.util.setConversationPinnedById

//消息
class ChatFragment : BaseLazyFragment<FragmentChatBinding>() {
    private var headerVB: ItemConversationHeaderBinding? = null
    private val viewModel by lazy { ViewModelProvider(this)[ConversationViewModel::class.java] }
    private val conversationAdapter = ConversationAdapter { item ->
        val uid = item.id
        if (isInRoom(uid)) {
            viewModel.getOnRoomByUser(uid)
        } else {
            startChat(requireActivity(), item.id, item.isGroup)
        }
    }
    private var isFirstShow = true
    override fun initViewBinding() = FragmentChatBinding.inflate(layoutInflater)

    override fun main(view: View, savedInstanceState: Bundle?) {
        initImmersionBar()
        initView()
        initViewModel()
    }

    override fun getTopView(): View? = binding.topView

    override fun lazyLoad() {
        viewModel.getConversationList_2()
    }

    private fun initView() {
        if (isDebugMode()) {
            binding.messageTitle.setThrottledClickListener {
                val ctx = context ?: return@setThrottledClickListener
                XPopup.Builder(ctx).asInputConfirm(
                    "发起C2C会话",
                    "请输入对方ID"
                ) {
                    startChat(ctx, it)
                }.show()
            }
        }


        binding.conversationRv.setSwipeMenuCreator(mSwipeMenuCreator)
        binding.conversationRv.setOnItemMenuClickListener(mItemMenuClickListener)
        binding.conversationRv.adapter = conversationAdapter
        headerVB = ItemConversationHeaderBinding.inflate(
            LayoutInflater.from(context),
            binding.root,
            false
        )
        val layoutParams = LinearLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        headerVB?.root?.layoutParams = layoutParams
        binding.conversationRv.addHeaderView(headerVB?.root)
        binding.createGroupIv.setThrottledClickListener {
            showCreateGroupPop(it)
        }

    }

    private fun initViewModel() {
        viewModel.apply {
            liveGetRoomInfoFindByUserIds.observe(this@ChatFragment) {
                if (it is NetResult.Success) {
                    conversationAdapter.updateRoomInfoFindByUserIds(it.data)
                }
            }
            liveGetOnRoomByUser.observe(
                this@ChatFragment,
                NetResultObserver {
                    if (it is NetResult.Success) {
                        val info = it.data
                        dispatchRoom(info.id)
                    }
                    if (it is NetResult.Failure) {
                        val exception = it.exception
                        if (exception is GetOnRoomByUserError) {
                            openChat(requireActivity(), exception.userId)
                        }
                    }
                })
            conversationList.observe(this@ChatFragment) {
                conversationAdapter.updateData(it)
                if (it.isNotEmpty()) {
                    viewModel.getRoomInfoFindByUserIds(it.map { conversation ->
                        conversation.id
                    })
                }
            }
            totalUnreadCount.observe(this@ChatFragment) {
                (activity as MainActivity).updateUnreadCount("chat", it)
            }
            systemUnreadMessageData.observe(this@ChatFragment) { bean ->
                headerVB?.systemMessageLayout?.visibility = View.VISIBLE
                headerVB?.systemMessageContent?.text = bean?.stationMsgTitle
                if (bean.totalCount > 0) {
                    headerVB?.systemMessageUnread?.visibility = View.VISIBLE
                    headerVB?.systemMessageUnread?.text =
                        if (bean.totalCount > 99) "99+" else bean.totalCount.toString()
                } else {
                    headerVB?.systemMessageUnread?.visibility = View.GONE
                }
                val time = bean.createTime?.toLongOrNull() ?: 0
                headerVB?.systemMessageTime?.text = DateTimeUtil.getTimeFormatText(Date(time))
                headerVB?.systemMessageLayout?.setThrottledClickListener {
                    headerVB?.systemMessageUnread?.visibility = View.GONE
                    startSystemNotification()
                }

            }
            onlineServiceData.observe(this@ChatFragment) { bean ->
                headerVB?.onlineServiceLayout?.visibility = View.VISIBLE
                headerVB?.onlineServiceIcon?.setConversation(bean)
                headerVB?.onlineServiceIcon?.setRadius(ConvertUtils.dp2px(300f))
                headerVB?.onlineServiceTitle?.text = StringUtils.getString(R.string.online_service)
                val lastMessage = bean.lastTUIMessageBean
                if (lastMessage != null) {
                    val lastMessageDisplayStr =
                        ConversationPresenter.getMessageDisplayString(lastMessage)
                    headerVB?.onlineServiceContent?.text = lastMessageDisplayStr
                    headerVB?.onlineServiceContent?.setTextColor(
                        ColorUtils.getColor(com.tencent.qcloud.tuikit.tuiconversation.R.color.list_bottom_text_bg)
                    )
                }

                if (bean.unRead > 0) {
                    headerVB?.onlineServiceUnread?.visibility = View.VISIBLE
                    headerVB?.onlineServiceUnread?.text =
                        if (bean.unRead > 99) "99+" else bean.unRead.toString()
                } else {
                    headerVB?.onlineServiceUnread?.visibility = View.GONE
                }

                if (bean.lastMessage != null) {
                    headerVB?.onlineServiceTime?.text = DateTimeUtil.getTimeFormatText(Date(bean.lastMessageTime * 1000))
                }
                val isGroup = bean.isGroup
                val id = if (bean.isGroup) {
                    bean.conversation.groupID
                } else {
                    bean.conversation.userID
                }
                headerVB?.onlineServiceLayout?.setThrottledClickListener {
                    openChatWithFlag(requireContext(), id, isGroup)
                }
            }
        }
    }


    private fun isInRoom(uid: String): Boolean {
        return conversationAdapter.isInRoom(uid)
    }

    private fun showCreateGroupPop(v: View) {
        context?.let {
            val xPopup = XPopup.Builder(it).atView(v).asCustom(CreateGroupPop(it))
            val popupInfo = xPopup.popupInfo
            popupInfo.hasShadowBg = false
            popupInfo.offsetY = 0
            popupInfo.hasBlurBg = false
            xPopup.popupInfo = popupInfo
            xPopup.show()
        }
    }

    private val mSwipeMenuCreator = SwipeMenuCreator { _, rightMenu, position ->
        val currentItem = conversationAdapter.getConversation(position)
        //空项和客服会话不显示侧滑菜单
        if (currentItem == null || TextUtils.equals("@customer_service_account", currentItem.id ?: "")) {
            return@SwipeMenuCreator
        }
        val width = ConvertUtils.dp2px(69f)
        val height = ConvertUtils.dp2px(77f)
        run {
            val item = SwipeMenuItem(requireContext())
            item.setBackgroundColor(ColorUtils.getColor(R.color.color_FFCA38))
            currentItem?.let {
                item.setText(if (it.isTop) {
                    StringUtils.getString(Resources2.String.conversation_menu_cancel_sticky)
                } else {
                    StringUtils.getString(Resources2.String.conversation_menu_sticky)
                })
            }
            item.setTextColor(ColorUtils.getColor(R.color.white))
            item.setTextSize(13)
            item.setWidth(width)
            item.setHeight(height)
            rightMenu.addMenuItem(item)
        }
        run {
            val item = SwipeMenuItem(requireContext())
            item.setBackgroundColor(ColorUtils.getColor(R.color.color_FB5151))
            item.setText(StringUtils.getString(Resources2.String.conversation_menu_delete))
            item.setTextColor(ColorUtils.getColor(R.color.white))
            item.setTextSize(13)
            item.setWidth(width)
            item.setHeight(height)
            rightMenu.addMenuItem(item)
        }
    }

    private val mItemMenuClickListener = OnItemMenuClickListener { menuBridge, adapterPosition ->
        menuBridge.closeMenu()
        val direction = menuBridge.getDirection()
        val menuPosition = menuBridge.getPosition()
        if (direction != -1) {
            return@OnItemMenuClickListener
        }
        val currentItem = conversationAdapter.getConversation(adapterPosition)
        when (menuPosition) {
            0 -> {
                currentItem?.conversationId?.let {
                    setConversationPinnedById(it, !currentItem.isTop)
                }
            }

            1 -> {
                currentItem?.conversationId?.let { deleteConversation(it) }
            }
        }
    }

    private fun startSystemNotification() {
        startActivity(Intent(requireContext(), SystemMessageActivity::class.java))
    }

    class CreateGroupPop(context: Context) :
        AttachPopupView(context) {
        override fun getImplLayoutId(): Int {
            return R.layout.pop_create_group
        }

        override fun onCreate() {
            super.onCreate()
            val createGroupTv = findViewById<View>(R.id.create_group_tv)
            createGroupTv.setThrottledClickListener {
                dismissWith {
                    LaunchGroupActivity.start(context)
                }
            }
        }
    }

    override fun refreshData(isRefresh: Boolean, isLoadMore: Boolean) {
    }

    override fun onResume() {
        super.onResume()
        if (isFirstShow) {
            isFirstShow = false
            return
        }
        viewModel.updateSystemMessageUnread()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            viewModel.updateSystemMessageUnread()
            try {
                val getConversationList = conversationAdapter.dataList
                if (getConversationList.isNotEmpty()) {
                    viewModel.getRoomInfoFindByUserIds(getConversationList
                        .map { conversation ->
                            conversation.id
                        })
                }
            } catch (e: Throwable) {
            }
        }
    }
}
