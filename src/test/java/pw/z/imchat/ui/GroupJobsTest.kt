/*
 * Exercises group chat features across the app's own activities and the TUIKit chat pages, with
 * three users created on the backend before each test. V2TIM calls set up state and read it back.
 * Before each test, owner and member follow each other, owner follows third, and the test acts as
 * owner. Tests switch sides with AppRunner.actAs, and After logs out. Screens are started with
 * open, or with next when a click started them, which also checks the class. The V2TIM readers
 * fill a local in the callback and return it as soon as the call returns, so they rely on the
 * callback having run by then; an error leaves the default value.
 */
package pw.z.imchat.ui

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.Utils
import com.tencent.imsdk.v2.*
import com.tencent.mmkv.MMKV
import com.tencent.qcloud.tuikit.tuichat.classicui.page.GroupInfoActivity
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIGroupChatActivity
import com.tencent.qcloud.tuikit.tuichat.dt.GroupManagerActivity
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pw.z.evnoren.R
import pw.z.imchat.bean.UserInfo
import pw.z.imchat.bean.UserSelector
import pw.z.imchat.util.AccountHelper
import pw.z.imchat.vm.GroupAdminViewModel
import pw.z.imchat.vm.SelectGroupMemberViewModel
import run.AppRunner

/** The group jobs, three users playing their sides over the backend and IM stand-ins. */
@RunWith(AppRunner.Host::class)
class GroupJobsTest {
    /**
     * Getters read again on each use, so they follow the current Host server and application.
     */
    private val backend get() = AppRunner.Host.server
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Set by users() before each test; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var owner: String
    private lateinit var member: String
    private lateinit var third: String

    private fun follow(from: String, to: String) {
        // The SDK is logged in as from before following, so the follow is made on from's behalf.
        V2TIMManager.getInstance().login(from, "sig", null)
        V2TIMManager.getFriendshipManager().followUser(listOf(to), null)
    }

    /**
     * Builds and starts the activity through setup, then settles so its loads finish before the
     * caller reads views.
     */
    private fun <T : Activity> open(cls: Class<T>, intent: Intent = Intent()): T =
        Robolectric.buildActivity(cls, intent).setup().get().also { AppRunner.settle() }

    private fun <T : Activity> next(cls: Class<T>): T {
        // Takes the next intent the shadow application recorded, fails unless it targets cls, and
        // starts that activity from it so its extras carry over.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(cls.name, intent.component!!.className)
        return open(cls, intent)
    }

    private fun click(a: Activity, id: Int) { a.findViewById<View>(id).performClick(); AppRunner.settle() }
    /**
     * Settles first so rows are bound; a row not laid out gives null and !! throws.
     */
    private fun row(a: Activity, list: Int, n: Int): View { AppRunner.settle(); return a.findViewById<RecyclerView>(list).findViewHolderForAdapterPosition(n)!!.itemView }
    /** Taps the row showing [name] once the list has it (a loaded machine answers late). */
    private fun pick(list: RecyclerView, name: String) {
        // Looks only at laid-out rows, and rows without a nickname_tv give null and are passed
        // over.
        fun shown() = (0 until list.adapter!!.itemCount).mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView }
            .firstOrNull { it.findViewById<TextView>(R.id.nickname_tv)?.text == name }
        AppRunner.settleUntil { shown() != null }
        shown()!!.performClick()
        AppRunner.settle()
    }

    /** The owner's group with the member in it, made over the IM stand-in. */
    private fun group(vararg members: String): String {
        // id stays empty if creation reports an error, and later lookups by that id then fail.
        var id = ""
        // The group is created by whoever the SDK is logged in as, owner in users(), with the
        // given users added at creation.
        V2TIMManager.getGroupManager().createGroup(V2TIMGroupInfo().apply { groupName = "开黑群"; groupType = "Public" },
            members.map { V2TIMCreateGroupMemberInfo().apply { userID = it } }, object : V2TIMValueCallback<String> {
                override fun onSuccess(t: String) { id = t }
                override fun onError(code: Int, desc: String?) {}
            })
        return id
    }

    private fun info(gid: String): V2TIMGroupInfo {
        var out: V2TIMGroupInfo? = null
        V2TIMManager.getGroupManager().getGroupsInfo(listOf(gid), object : V2TIMValueCallback<List<V2TIMGroupInfoResult>> {
            // Only the first result's info is taken; out!! throws if success never came.
            override fun onSuccess(t: List<V2TIMGroupInfoResult>) { out = t[0].groupInfo }
            override fun onError(code: Int, desc: String?) {}
        })
        return out!!
    }

    private fun members(gid: String): Map<String, V2TIMGroupMemberFullInfo> {
        var out = mapOf<String, V2TIMGroupMemberFullInfo>()
        // Starts at index 0 with filter 0, and keeps a single page of members keyed by user id.
        V2TIMManager.getGroupManager().getGroupMemberList(gid, 0, 0, object : V2TIMValueCallback<V2TIMGroupMemberInfoResult> {
            override fun onSuccess(t: V2TIMGroupMemberInfoResult) { out = t.memberInfoList.associateBy { it.userID } }
            override fun onError(code: Int, desc: String?) {}
        })
        return out
    }

    /**
     * The nickname the backend stored for the user, which the app's lists show, so pick searches
     * by it; the cast throws for an unknown id.
     */
    private fun nick(id: String) = backend.users[id]!!["nickName"] as String

    private fun joined(): List<V2TIMGroupInfo> {
        var out = listOf<V2TIMGroupInfo>()
        V2TIMManager.getGroupManager().getJoinedGroupList(object : V2TIMValueCallback<List<V2TIMGroupInfo>> {
            override fun onSuccess(t: List<V2TIMGroupInfo>) { out = t }
            override fun onError(code: Int, desc: String?) {}
        })
        return out
    }

    private fun texts(gid: String): List<String> {
        val texts = mutableListOf<String>()
        // Reads up to 20 older messages from the cloud and keeps only text bodies, dropping other
        // message kinds.
        V2TIMManager.getMessageManager().getHistoryMessageList(V2TIMMessageListGetOption().apply { groupID = gid; count = 20; getType = V2TIMMessageListGetOption.V2TIM_GET_CLOUD_OLDER_MSG },
            object : V2TIMValueCallback<List<V2TIMMessage>> {
                override fun onSuccess(t: List<V2TIMMessage>) { t.mapNotNullTo(texts) { it.textElem?.text } }
                override fun onError(code: Int, desc: String?) {}
            })
        return texts
    }

    @Before
    fun users() {
        Utils.init(app)
        MMKV.defaultMMKV().putBoolean("key_privacy_service_agree", true)
        owner = AppRunner.newUser(); member = AppRunner.newUser(); third = AppRunner.newUser()
        // Owner and member follow each other, while third is followed by owner without following
        // back, which fixes who counts as a mutual follower.
        follow(owner, member); follow(member, owner); follow(owner, third)
        AppRunner.actAs(owner)
    }

    @After
    fun signOut() = AccountHelper.logout()

    @Test
    fun launchGroupFromMutualFollowersThenItsChatReachesTheMembers() {
        val launch = open(LaunchGroupActivity::class.java)
        // head, letter tag, the one mutual follower (the third user follows no one back)
        assertEquals(3, launch.findViewById<RecyclerView>(R.id.content_rv).adapter!!.itemCount)
        row(launch, R.id.content_rv, 2).performClick()
        // Settles only while the label is two characters or shorter; return@repeat skips a pass
        // rather than ending the loop, so there are five passes at most.
        repeat(5) { if (launch.findViewById<TextView>(R.id.create_group_complete).text.length > 2) return@repeat; AppRunner.settle() }
        assertEquals("完成（1人）", launch.findViewById<TextView>(R.id.create_group_complete).text.toString())
        click(launch, R.id.create_group_complete)
        assertTrue(launch.isFinishing)

        // single() requires that the owner is in exactly one group, the one just launched.
        val gid = joined().single().groupID
        assertEquals(setOf(owner, member), members(gid).keys)
        // The group gets a generated name ending in 的群聊 rather than one typed in.
        assertTrue(info(gid).groupName.endsWith("的群聊"))
        val chat = open(TUIGroupChatActivity::class.java, Intent().putExtra("chatId", gid).putExtra("chatType", 2))
        chat.findViewById<EditText>(R.id.chat_message_input).setText("今晚一起开黑")
        click(chat, R.id.send_btn)
        // Reading history as member shows the message reached another member, not only the sender.
        AppRunner.actAs(member)
        assertTrue(texts(gid).contains("今晚一起开黑"))
    }

    @Test
    fun joinedGroupsListsMyGroupAndOpensItsChat() {
        val gid = group(member)
        val list = open(JoinedGroupsActivity::class.java)
        val item = row(list, R.id.group_rv, 0)
        assertEquals("开黑群", item.findViewById<TextView>(R.id.group_name).text.toString())
        // (2人) counts the owner and the one member.
        assertEquals("(2人)", item.findViewById<TextView>(R.id.group_user_count).text.toString())
        item.performClick()
        val chat = next(TUIGroupChatActivity::class.java)
        assertEquals(gid, chat.intent.getStringExtra("chatId"))
    }

    @Test
    fun ownerSetsAuthorityApprovalAdminsTransfersAndDismissesWhileAMemberIsRefused() {
        val gid = group(member, third)
        val manager = open(GroupManagerActivity::class.java, Intent().putExtra("groupID", gid).putExtra("isOwner", true))
        click(manager, R.id.group_name_modify_switch)
        // The invite confirm switch turns on approval, read back as V2TIM_GROUP_ADD_AUTH.
        click(manager, R.id.invite_confirm_switch)
        assertEquals(V2TIMGroupInfo.V2TIM_GROUP_ADD_AUTH, info(gid).groupApproveOpt)

        click(manager, R.id.group_manager_bar)
        val admins = next(GroupAdminActivity::class.java)
        row(admins, R.id.admin_rv, 0).performClick()
        val add = next(GroupAddAdminActivity::class.java)
        val list = add.findViewById<RecyclerView>(R.id.content_rv)
        pick(list, nick(member))
        click(add, R.id.add_admin_complete)
        // Polls up to 100 times, 10 ms apart, about a second, until the member's role reads admin.
        repeat(100) { if (members(gid)[member]!!.role == V2TIMGroupMemberInfo.V2TIM_GROUP_MEMBER_ROLE_ADMIN) return@repeat; Thread.sleep(10) }
        assertEquals(V2TIMGroupMemberInfo.V2TIM_GROUP_MEMBER_ROLE_ADMIN, members(gid)[member]!!.role)

        AppRunner.actAs(member) // an admin, not the owner: may not make or unmake admins
        // As member, now an admin, removing an admin is refused with the toast no permission.
        GroupAdminViewModel().removeAdmin(gid, members(gid)[member]!!)
        AppRunner.settle()
        assertEquals("no permission", AppRunner.toast())
        AppRunner.actAs(owner)
        // The same removal as owner demotes the member back to an ordinary member.
        GroupAdminViewModel().removeAdmin(gid, members(gid)[member]!!)
        assertEquals(V2TIMGroupMemberInfo.V2TIM_GROUP_MEMBER_ROLE_MEMBER, members(gid)[member]!!.role)

        click(manager, R.id.owner_transfer_bar)
        // The transfer bar starts the member picker for a result; its intent is kept so the picker
        // can be built from it and its answer fed back.
        val pick = shadowOf(manager).nextStartedActivityForResult
        val picker = open(com.tencent.qcloud.tuikit.tuicontact.classicui.pages.GroupMemberActivity::class.java, pick.intent)
        val rows = picker.findViewById<android.view.ViewGroup>(R.id.group_member_list)
        assertEquals(2, rows.childCount) // the owner is left out
        // With the owner left out, the rows are member and third; the first row is member, whom
        // the owner check then expects.
        rows.getChildAt(0).performClick()
        click(picker, R.id.more)
        // Hands the picker's result intent back to the manager as if the picker had returned
        // RESULT_OK.
        shadowOf(manager).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(picker).resultIntent)
        AppRunner.settle()
        assertEquals(member, info(gid).owner)
        assertEquals("转让成功", AppRunner.toast())

        AppRunner.actAs(member) // the new owner dismisses it
        // Opened as owner for member, who holds ownership after the transfer.
        val dismissing = open(GroupManagerActivity::class.java, Intent().putExtra("groupID", gid).putExtra("isOwner", true))
        click(dismissing, R.id.dissolve_group_button)
        dismissing.window.decorView.findViewById<View>(R.id.tv_confirm).performClick() // the confirm popup
        AppRunner.settle()
        // After dismissal member is in no groups at all.
        assertTrue(joined().isEmpty())
    }

    @Test
    fun anInvitationNeedingApprovalIsAcceptedOrRefusedByTheOwnerAndMarkedRead() {
        val gid = group(member)
        val set = V2TIMGroupInfo().apply { groupID = gid; groupApproveOpt = V2TIMGroupInfo.V2TIM_GROUP_ADD_AUTH }
        // Approval is turned on over the SDK with no callback, so the invites that follow wait for
        // the owner.
        V2TIMManager.getGroupManager().setGroupInfo(set, null)
        val fourth = AppRunner.newUser()
        AppRunner.actAs(member) // a member invites two users; each waits for the owner
        // Each invitee is wrapped as a UserSelector with id and nickname, and the empty callback
        // ignores the outcome; neither invitee is a member yet.
        SelectGroupMemberViewModel().addGroupMember(gid, listOf(third, fourth).map { UserSelector(true, true, UserInfo(it, nick(it), "")) }) {}
        assertEquals(setOf(owner, member), members(gid).keys)

        AppRunner.actAs(owner)
        val page = open(GroupInviteApplyActivity::class.java, Intent().putExtra("groupID", gid))
        // Two pending invitations, one per invitee.
        assertEquals(2, page.findViewById<RecyclerView>(R.id.invite_apply_recycler).adapter!!.itemCount)
        // Confirming row 0 accepts third, whose invitation is listed first.
        row(page, R.id.invite_apply_recycler, 0).findViewById<View>(R.id.btn_confirm).performClick()
        AppRunner.settle()
        assertTrue(members(gid).containsKey(third))
        // With third accepted, row 0 is now fourth's invitation, and its swipe menu's first child
        // refuses it.
        page.findViewById<SwipeRecyclerView>(R.id.invite_apply_recycler).smoothOpenRightMenu(0) // the row's swipe menu: 拒绝
        row(page, R.id.invite_apply_recycler, 0).findViewById<ViewGroup>(R.id.swipe_right).getChildAt(0).performClick()
        AppRunner.settle()
        assertFalse(members(gid).containsKey(fourth))
        // Starts at -1 so a callback that never runs fails the check against 0.
        var unread = -1
        V2TIMManager.getGroupManager().getGroupApplicationList(object : V2TIMValueCallback<V2TIMGroupApplicationResult> {
            override fun onSuccess(t: V2TIMGroupApplicationResult) { unread = t.unreadCount }
            override fun onError(code: Int, desc: String?) {}
        })
        assertEquals(0, unread)
    }

    @Test
    fun renameTheGroupAndSetMyNicknameInIt() {
        val gid = group(member)
        val info = open(GroupInfoActivity::class.java, Intent().putExtra("groupId", gid))
        click(info, R.id.group_name_bar)
        val rename = next(ChangeGroupNameActivity::class.java)
        // A blank name is refused, so the group keeps 开黑群.
        rename.findViewById<EditText>(R.id.group_name_edit).setText(" ")
        click(rename, R.id.change_btn)
        assertEquals("开黑群", info(gid).groupName)
        rename.findViewById<EditText>(R.id.group_name_edit).setText("周末车队")
        click(rename, R.id.change_btn)
        assertEquals("周末车队", info(gid).groupName)

        AppRunner.actAs(member) // a member renames only when the owner lifted the name authority
        val byMember = V2TIMGroupInfo().apply { groupID = gid; groupName = "乱改" }
        // Stays 0 unless onError runs with a nonzero code, so the check proves the SDK refused the
        // member's rename.
        var refused = 0
        V2TIMManager.getGroupManager().setGroupInfo(byMember, object : V2TIMCallback {
            override fun onSuccess() {}
            override fun onError(code: Int, desc: String?) { refused = code }
        })
        assertTrue(refused != 0)
        val memberInfo = open(GroupInfoActivity::class.java, Intent().putExtra("groupId", gid))
        click(memberInfo, R.id.self_nickname_bar)
        val nickPage = next(ChangeInGroupNickActivity::class.java)
        nickPage.findViewById<EditText>(R.id.user_name_edit).setText("小明")
        click(nickPage, R.id.change_btn)
        // The in-group nickname is stored as the member's nameCard, not as the group name.
        assertEquals("小明", members(gid)[member]!!.nameCard)
    }

    @Test
    fun pickMembersToInviteKickForwardAndFollow() {
        // No members are passed, so the owner is alone and the invite list offers member.
        val gid = group()
        val info = open(GroupInfoActivity::class.java, Intent().putExtra("groupId", gid))
        click(info, R.id.group_invite_member)
        val invite = next(SelectGroupMemberActivity::class.java)
        // The last SelectAndSearchFragment among the activity's fragments holds the candidate list
        // that is picked from.
        val candidates = invite.supportFragmentManager.fragments.filterIsInstance<pw.z.imchat.ui.fragment.SelectAndSearchFragment>().last().requireView().findViewById<RecyclerView>(R.id.content_rv)
        pick(candidates, nick(member))
        click(invite, R.id.title_complete)
        assertEquals(setOf(owner, member), members(gid).keys)

        click(info, R.id.group_remove_member)
        val kick = next(SelectGroupMemberActivity::class.java)
        val inGroup = kick.supportFragmentManager.fragments.filterIsInstance<pw.z.imchat.ui.fragment.SelectAndSearchFragment>().last().requireView().findViewById<RecyclerView>(R.id.content_rv)
        pick(inGroup, nick(member))
        click(kick, R.id.title_complete)
        // After the kick only the owner remains.
        assertEquals(setOf(owner), members(gid).keys)

        // followSelectIntent builds the picker's intent from the info page.
        val follow = open(SelectGroupMemberActivity::class.java, SelectGroupMemberActivity.followSelectIntent(info))
        val mutual = follow.supportFragmentManager.fragments.filterIsInstance<pw.z.imchat.ui.fragment.SelectAndSearchFragment>().last().requireView().findViewById<RecyclerView>(R.id.content_rv)
        pick(mutual, nick(member))
        click(follow, R.id.title_complete)
        // The picker returns its choice as the result list under result, and each entry's
        // data.userid is compared.
        assertEquals(listOf(member), shadowOf(follow).resultIntent.getParcelableArrayListExtra<UserSelector>("result")!!.map { it.data.userid })
    }

    @Test
    fun commonPhrasesAreAddedEditedDeletedAndSentFromAChat() {
        val gid = group(member)
        val chat = open(TUIGroupChatActivity::class.java, Intent().putExtra("chatId", gid).putExtra("chatType", 2))
        // The more button opens the panel whose common phrase group must then be shown.
        click(chat, R.id.more_btn)
        assertTrue(chat.findViewById<View>(R.id.more_groups).isShown)
        click(chat, R.id.common_use_add_btn)
        val add = next(CommonUseEditActivity::class.java)
        // Completing with an empty phrase is refused with the toast 请输入常用语 and the page stays
        // open.
        click(add, R.id.tv_complete)
        assertEquals("请输入常用语", AppRunner.toast())
        add.findViewById<EditText>(R.id.et_common_use).setText("在吗，来一局")
        click(add, R.id.tv_complete)
        assertTrue(add.isFinishing)

        click(chat, R.id.common_use_change_btn)
        val manage = next(CommonUseListActivity::class.java)
        row(manage, R.id.common_use_rv, 0).findViewById<View>(R.id.edit_btn).performClick()
        val edit = next(CommonUseEditActivity::class.java)
        edit.findViewById<EditText>(R.id.et_common_use).setText("在吗，来两局")
        click(edit, R.id.tv_complete)
        // Waits for the success toast, which may come after several settles.
        AppRunner.settleUntil { AppRunner.toast() == "修改成功" }
        assertEquals("修改成功", AppRunner.toast())
        chat.supportFragmentManager.fragments.single().onResume() // the panel reloads the phrases on resume
        AppRunner.settle()
        // Row 0 of the chat's phrase panel sends that phrase into the group, checked through the
        // cloud history.
        row(chat, R.id.rv_common_use, 0).findViewById<View>(R.id.send_btn).performClick()
        AppRunner.settle()
        assertTrue(texts(gid).contains("在吗，来两局"))
        // Opens row 0's swipe menu, whose first child deletes the phrase.
        manage.findViewById<SwipeRecyclerView>(R.id.common_use_rv).smoothOpenRightMenu(0) // the row's swipe menu: delete
        row(manage, R.id.common_use_rv, 0).findViewById<ViewGroup>(R.id.swipe_right).getChildAt(0).performClick()
        AppRunner.settleUntil { AppRunner.toast() == "删除成功" }
        assertEquals("删除成功", AppRunner.toast())
        // With its one phrase deleted, the manage list is empty.
        assertEquals(0, manage.findViewById<RecyclerView>(R.id.common_use_rv).adapter!!.itemCount)
    }
}
