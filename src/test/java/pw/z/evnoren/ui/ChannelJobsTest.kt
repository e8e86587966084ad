/*
 * Runs channel features through the channel screens' view models, switching the acting user by
 * signing in again on the login page. done, ok and refused settle the main looper and read the
 * LiveData result a view model posted, as a value, a Success payload or a Failure message. Owner
 * and member roles come from signing in as different phones in turn. Some checks call the API
 * service directly through runBlocking to confirm what the server now holds.
 */
package pw.z.evnoren.ui

import androidx.lifecycle.LiveData
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import pw.z.baselibrary.bean.ApiException
import pw.z.baselibrary.bean.NetResult
import pw.z.evnoren.R
import pw.z.evnoren.bean.response.ChannelItem
import pw.z.evnoren.vm.channel.ChannelAtxViewModel
import pw.z.evnoren.vm.channel.ChannelGroupViewModel
import pw.z.evnoren.vm.channel.ChannelUserViewModel
import pw.z.evnoren.vm.channel.ChannelViewModel
import pw.z.evnoren.vm.search.SearchViewModel
import pw.z.imchat.bean.UpLoadResult
import pw.z.imchat.util.AccountHelper
import pw.z.imchat.vm.ChannelRoomViewModel
import run.AppRunner

/** The channel jobs through the channel screens' view models, each user signed in on the login page. */
@RunWith(AppRunner.Host::class)
class ChannelJobsTest {
    /**
     * Each call replaces the signed-in account, so later view model calls in the same test act as
     * this phone's user; returns that user's id.
     */
    private fun signIn(phone: String): String {
        MMKV.defaultMMKV().putBoolean("key_privacy_service_agree", true)
        val root = Robolectric.buildActivity(LoginActivity::class.java).setup().get().window.decorView
        AppRunner.settle()
        AppRunner.logIn(root, phone)
        return AccountHelper.getUserId()
    }

    /**
     * Throws if the LiveData holds no value after settling.
     */
    private fun <T> done(live: LiveData<NetResult<T>>): NetResult<T> {
        AppRunner.settle()
        return live.value!!
    }

    /**
     * The cast throws when the result is a Failure, so ok also asserts success.
     */
    private fun <T> ok(live: LiveData<NetResult<T>>): T = (done(live) as NetResult.Success<T>).data

    /**
     * Returns the Failure's exception message; the cast throws if the call succeeded.
     */
    private fun refused(live: LiveData<out NetResult<*>>): String? {
        AppRunner.settle()
        return (live.value as NetResult.Failure).exception.message
    }

    /**
     * Creates a channel as the signed-in user, with an avatar path built from the name, and
     * returns it.
     */
    private fun create(name: String): ChannelItem {
        val vm = ChannelViewModel()
        vm.channelCreate(name, "channel/$name.png")
        return ok(vm.liveCreateChannel)
    }

    @Test
    fun createChannelRefusesAnEmptyNameAndListsTheNewOneAsMine() {
        val owner = signIn("13800138101")
        val screen = Robolectric.buildActivity(ChannelCreateActivity::class.java).setup().get()
        val binding = screen.binding
        binding.etChannelName.setText("一二三四五六七八九十一二三四五六")
        // Sixteen characters go in and fifteen stay, so the name field caps input at 15.
        assertEquals("一二三四五六七八九十一二三四五", binding.etChannelName.text.toString())
        binding.etChannelName.setText("  ")
        // A name of only spaces leaves the create button disabled.
        assertFalse(binding.btnCreateChannel.isEnabled)

        val vm = ChannelViewModel()
        // The view model also refuses a blank name, with the empty-name message, without the
        // screen's button check.
        vm.channelCreate(" ", "channel/a.png")
        assertEquals("频道名称不能为空", refused(vm.liveCreateChannel))
        val made = create("周末开黑")
        assertTrue(made.isMeCreated)
        // Read straight from the API, so the check covers what the server stored: the new channel
        // is in the owner's list and marked joined.
        assertTrue(kotlinx.coroutines.runBlocking { app.network.ApiProvider.getApiService().getUserChannels(owner) }.data!!.any { it.id == made.id && it.isJoined })
    }

    @Test
    fun aSecondUserFindsAChannelByNumberNameAndHotnessJoinsItAndSeesItAmongRecentVisits() {
        signIn("13800138102")
        val made = create("夜猫子")
        signIn("13800138103")
        val vm = ChannelViewModel()
        // An exact channel number returns just that channel.
        vm.findByChannelNameOrChannelNo(made.channelNo!!)
        assertEquals(listOf(made.id), ok(vm.liveSearchedChannels).map { it.id })
        // Part of the name, here the last two of its three characters, also finds the channel.
        vm.findByChannelNameOrChannelNo("猫子")
        val found = ok(vm.liveSearchedChannels).single()
        assertFalse(found.isJoined)
        vm.findByHotness()
        assertTrue(ok(vm.liveHotChannels).any { it.id == made.id })

        val users = ChannelUserViewModel()
        users.joinChannel(found)
        // The first element of the join result's pair must print as "true".
        assertEquals("true", ok(users.liveJoinChannelResult).first.toString())
        val atx = ChannelAtxViewModel()
        atx.addRecentlyVisitedChannel(found)
        // The most recently visited channel comes first.
        assertEquals(made.id, ok(atx.liveRecentlyVisitedChannels).first().id)
        vm.getChannelDetail(made.id!!)
        assertTrue(ok(vm.liveChannelDetail).isJoined)
    }

    @Test
    fun theOfficialChannelShowsItsGroupsRoomsAndMyRoleUntilILeaveIt() {
        val me = signIn("13800138104")
        // A fresh user's first listed channel is the official one.
        val official = kotlinx.coroutines.runBlocking { app.network.ApiProvider.getApiService().getUserChannels(me) }.data!!.first()
        assertTrue(official.isOfficial)
        val groups = ChannelGroupViewModel()
        groups.getChannelGroup(official.id!!)
        val list = ok(groups.liveChannelGroup)
        assertTrue(list.isNotEmpty() && list.first().list!!.isNotEmpty())
        val rooms = ChannelRoomViewModel()
        rooms.getChannelRole(official.id!!)
        // While in the official channel this user's role is "3".
        assertTrue(ok(rooms.liveChannelRoleResult).let { it.inChannel() && it.role == "3" })

        val users = ChannelUserViewModel()
        users.exitChannel(official.id!!)
        ok(users.liveExitChannelResult)
        rooms.getChannelRole(official.id!!)
        assertTrue(ok(rooms.liveChannelRoleResult).outChannel())
    }

    @Test
    fun theOwnerRenamesChangesTheAvatarAndDeletesAChannelAMemberMayNot() {
        signIn("13800138105")
        val made = create("旧名字")
        signIn("13800138106")
        // The second user joins before trying owner-only actions.
        ChannelUserViewModel().apply { joinChannel(made); ok(liveJoinChannelResult) }
        val member = ChannelViewModel()
        member.channelNameModify(made.id!!, "抢名字")
        // Rename and delete by a member are both refused with the same no-permission message.
        assertEquals("没有权限", refused(member.liveModifyChannelName))
        member.channelDelete(made.id!!)
        assertEquals("没有权限", refused(member.liveDeleteChannel))

        // Signing in again as the first phone makes the owner the acting user.
        signIn("13800138105")
        val vm = ChannelViewModel()
        vm.channelNameModify(made.id!!, "新名字")
        ok(vm.liveModifyChannelName)
        // The avatar is changed with the upload's path, which channel detail must then report as
        // channelAvatar.
        vm.channelAvatarModify(made.id!!, UpLoadResult(1001, "a.png", "channel/new.png", "http://cos/channel/new.png"))
        ok(vm.liveModifyChannelAvatar)
        vm.getChannelDetail(made.id!!)
        assertEquals("新名字" to "channel/new.png", ok(vm.liveChannelDetail).let { it.channelName to it.channelAvatar })
        vm.channelDelete(made.id!!)
        ok(vm.liveDeleteChannel)
        vm.getChannelDetail(made.id!!)
        // After deletion, detail fails with a BusinessError whose businessCode is 17029.
        assertEquals(17029, ((done(vm.liveChannelDetail) as NetResult.Failure).exception as ApiException.BusinessError).businessCode)
    }

    @Test
    fun theOwnerListsSearchesPromotesDemotesAndKicksMembersAMemberMayNotKick() {
        val ownerId = signIn("13800138107")
        val made = create("成员频道")
        val memberId = signIn("13800138108")
        ChannelUserViewModel().apply { joinChannel(made); ok(liveJoinChannelResult) }
        val mine = ChannelUserViewModel()
        // A plain member trying to kick the owner is refused.
        mine.channelUserKickChannel(made.id!!, ownerId, 0)
        assertEquals("没有权限", refused(mine.liveKickChannelResult))

        signIn("13800138107")
        val vm = ChannelUserViewModel()
        vm.channelUserFindPageByChannelId(made.id!!)
        // The owner is listed first with role "1", the member after with role "3".
        assertEquals(listOf("1", "3"), ok(vm.liveChannelUserList).map { it.role })
        vm.setAdmin(made.id!!, memberId, 1)
        ok(vm.liveSetAdminResult)
        // "8108" appears in the member's phone 13800138108 but not in the owner's 13800138107, so
        // only the member matches, now with role "2".
        vm.channelUserFindPageByChannelId(made.id!!, queryFuzzymatch = "8108")
        assertEquals(listOf(memberId to "2"), ok(vm.liveChannelUserList).map { it.userId to it.role })
        vm.cancelAdmin(made.id!!, memberId, 1)
        ok(vm.liveCancelAdminResult)
        vm.channelUserKickChannel(made.id!!, memberId, 1)
        ok(vm.liveKickChannelResult)
        vm.channelUserFindPageByChannelId(made.id!!)
        // After the kick only the owner is left in the member list.
        assertEquals(listOf(ownerId), ok(vm.liveChannelUserList).map { it.userId })
    }

    @Test
    fun groupsAndRoomsAreCreatedRenamedEditedAndDeleted() {
        signIn("13800138109")
        val made = create("分组频道")
        val groups = ChannelGroupViewModel()
        // An empty group name is refused before any group exists.
        groups.createChannelGroup(made.id!!, "")
        assertEquals("分组名称不能为空", refused(groups.liveCreateChannelGroup))
        groups.createChannelGroup(made.id!!, "开黑区")
        ok(groups.liveCreateChannelGroup)
        groups.getChannelGroup(made.id!!)
        val group = ok(groups.liveChannelGroup).single()
        groups.channelGroupNameModify(group.id!!, "娱乐区")
        ok(groups.liveChannelGroupNameModify)

        val rooms = ChannelRoomViewModel()
        rooms.createChannelRoom(made.id!!, group.id!!, "一号房", "room/1.png")
        val room = ok(rooms.liveCreateChannelRoom)
        rooms.channelRoomNameModify(room.id!!, "二号房")
        ok(rooms.liveChannelRoomNameModify)
        rooms.channelRoomAnnouncementModify(room.id!!, "今晚八点开黑")
        ok(rooms.liveModifyChannelRoomAnnouncement)
        rooms.channelRoomWelcomeMsgModify(room.id!!, "欢迎")
        ok(rooms.liveChannelRoomWelcomeMsgModify)
        rooms.channelRoomAvatarModify(room.id!!, UpLoadResult(1002, "b.png", "room/2.png", "http://cos/room/2.png"))
        ok(rooms.liveChannelRoomAvatarModify)
        groups.getChannelGroup(made.id!!)
        val shown = ok(groups.liveChannelGroup).single()
        assertEquals("娱乐区", shown.groupName)
        // Room name, announcement, welcome message and avatar path are all read back through the
        // group list, not the room calls.
        assertEquals(listOf("二号房", "今晚八点开黑", "欢迎", "room/2.png"),
            shown.list!!.single().let { listOf(it.roomName, it.announcement, it.welcomeMsg, it.roomAvatar) })

        rooms.channelRoomDelete(room.id!!)
        ok(rooms.liveDeleteChannelRoom)
        groups.channelGroupDelete(group.id!!)
        ok(groups.liveDeleteChannelGroup)
        groups.getChannelGroup(made.id!!)
        // With its only room and group deleted, the channel has no groups.
        assertTrue(ok(groups.liveChannelGroup).isEmpty())
    }


    @Test
    fun globalSearchFindsChannelsAndKeepsItsHistoryUntilCleared() {
        signIn("13800138110")
        create("搜索频道")
        val channels = ChannelViewModel()
        channels.findByChannelNameOrChannelNo("搜索")
        assertEquals("搜索频道", ok(channels.liveSearchedChannels).single().channelName)
        val search = SearchViewModel()
        search.search("搜索")
        AppRunner.settle()
        // A search through SearchViewModel records its keyword as the only history entry.
        assertEquals(listOf("搜索"), search.historyList.value!!.map { it.keyword })
        // Clearing empties the history list.
        search.clearHistory()
        AppRunner.settle()
        assertTrue(search.historyList.value!!.isEmpty())
    }

    @Test
    fun aDeletedChannelLeavesTheChannelTab() {
        // Signs in and returns the main activity's controller; the channel tab is opened by
        // clicking it.
        val main = AppRunner.signInToMain("13800138134").get()
        main.findViewById<android.view.View>(R.id.tab_channel).performClick()
        AppRunner.settle()
        // The channel tab's fragment is found by tag, and its child manager holds the shown
        // channel.
        val channels = main.supportFragmentManager.findFragmentByTag("channel")!!.childFragmentManager
        assertTrue(channels.findFragmentById(R.id.fragment_container) != null) // the official channel with its groups
        val official = kotlinx.coroutines.runBlocking { app.network.ApiProvider.getApiService().getUserChannels(AccountHelper.getUserId()) }.data!!.single()
        // as the manage screen posts it once channel/delete answered (the official channel stays for the other tests)
        org.greenrobot.eventbus.EventBus.getDefault().post(pw.z.baselibrary.bean.BusEvent(pw.z.baselibrary.bean.BusEventType.EVENT_DELETE_CHANNEL, official))
        AppRunner.settle()
        // Posting the delete event empties the channel tab's container.
        assertEquals(null, channels.findFragmentById(R.id.fragment_container))
    }
}
