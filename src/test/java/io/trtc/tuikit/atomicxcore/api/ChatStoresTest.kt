/*
 * Each test logs users in through LoginStore.shared, drives stores made with create(...), then
 * drains the Robolectric main looper so queued callbacks run before the stores' state values are
 * read. Every handler built by done() appends a label to the shared heard list, so the final
 * assertion checks which calls finished and in which order. Between steps a test switches users:
 * for example, alice sends, then bob reads those messages through the "c2c_alice" conversation.
 * Stores created after a switch act for the new user.
 */
package io.trtc.tuikit.atomicxcore.api

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * The chat store layer's jobs as a caller uses them (X.create(...)); each store acts for the IM user who logged
 * in last through LoginStore.shared, so one test plays alice, bob and carol on the same IM stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class ChatStoresTest {
    /**
     * Labels in arrival order. JUnit builds a new instance for each test method, so the list
     * starts empty in every test.
     */
    private val heard = mutableListOf<String>()

    /**
     * On success the bare label is recorded; on failure the label is followed by the error code. A
     * failing call therefore breaks the expected list visibly instead of being dropped.
     */
    private fun done(what: String) = object : CompletionHandler {
        override fun onSuccess() { heard += what }
        override fun onFailure(code: Int, desc: String) { heard += "$what $code" }
    }

    /**
     * Idles the main looper three times in a row, so that queued work, including work posted by
     * earlier callbacks, has run before assertions read state.
     */
    private fun settle() = repeat(3) { ShadowLooper.idleMainLooper() }

    /**
     * Uses app id 1, a fixed user sig and no callback, then settles so the login has finished
     * before the next store is created for this user.
     */
    private fun logIn(user: String) {
        LoginStore.shared.login(RuntimeEnvironment.getApplication(), 1, user, "sig", null)
        settle()
    }

    /**
     * Builds a fresh input store for each send. The label is "sent " plus the text, so sends show
     * up in heard in the order they complete.
     */
    private fun send(conversationId: String, words: String) =
        MessageInputStore.create(conversationId).sendMessage(MessageInfo(messageType = MessageType.TEXT, messageBody = MessageBody(text = words)), done("sent $words"))

    /**
     * Reduces the list to text bodies; a non-text message, like the custom card below, shows as
     * null.
     */
    private fun texts(list: MessageListStore) = list.messageListState.messageList.value.map { it.messageBody?.text }

    @Test
    fun conversationsFetchPinMuteMarkAndDelete() {
        logIn("alice")
        send("c2c_bob", "hi bob")
        send("c2c_carol", "hi carol")
        settle()
        // Fetch, pin, mute and mark are all queued before one settle, so they run in the order
        // they were called.
        val conversations = ConversationListStore.create()
        conversations.fetchConversationList(ConversationFetchOption(), done("fetch"))
        conversations.pinConversation("c2c_carol", true, done("pin"))
        conversations.muteConversation("c2c_bob", true, done("mute"))
        conversations.markConversationUnread("c2c_bob", true, done("mark"))
        settle()
        val listed = conversations.conversationListState.conversationList.value
        // carol was messaged after bob, yet she is first: the pinned conversation leads the list.
        assertEquals("c2c_carol", listed.first().conversationID)
        assertTrue(listed.first().isPinned)
        // Only checks that muting moved the receive option away from RECEIVE, not which value it
        // took.
        assertTrue(listed.first { it.conversationID == "c2c_bob" }.receiveOption != ConversationReceiveOption.RECEIVE)
        conversations.deleteConversation("c2c_carol", done("delete"))
        settle()
        // Deleting removes the conversation from the fetched list without a new fetch.
        assertEquals(listOf("c2c_bob"), conversations.conversationListState.conversationList.value.map { it.conversationID })
        // The two send labels come first because the earlier settle ran them before the fetch was
        // queued.
        assertEquals(listOf("sent hi bob", "sent hi carol", "fetch", "pin", "mute", "mark", "delete"), heard)
    }

    @Test
    fun messageHistoryBothWaysSendRecallAndDelete() {
        logIn("alice")
        // Five texts, then one custom message; the custom message is the newest and has no text.
        for (i in 1..5) send("c2c_bob", "m$i")
        MessageInputStore.create("c2c_bob").sendMessage(
            MessageInfo(messageType = MessageType.CUSTOM, messageBody = MessageBody(customMessage = CustomMessageInfo(data = "{\"card\":1}".toByteArray()))), done("custom"))
        settle()
        // From here on the stores act for bob, who sees alice's messages as the "c2c_alice"
        // conversation.
        logIn("bob")
        val list = MessageListStore.create("c2c_alice", MessageListType.HISTORY)
        list.fetchMessageList(MessageFetchOption(pageCount = 3), done("page"))
        settle()
        // A page of 3 holds the newest three in oldest-first order: m4, m5, then the custom
        // message as null.
        assertEquals(listOf("m4", "m5", null), texts(list))
        assertEquals(true, list.messageListState.hasMoreOlderMessage.value)
        list.fetchMoreMessageList(MessageFetchDirection.OLDER, done("older"))
        settle()
        // The older page is put in front of the list, giving all six messages in order.
        assertEquals(listOf("m1", "m2", "m3", "m4", "m5", null), texts(list))
        send("c2c_alice", "reply")
        // Keeps the list object as it stood before the send finished, to compare it with the list
        // afterwards.
        val sending = list.messageListState.messageList.value
        settle()
        // The send's completion replaces the list value rather than changing it in place, so
        // anything holding the old value sees a new one.
        assertNotSame("the list is sent again once the send ends", sending, list.messageListState.messageList.value)
        val reply = list.messageListState.messageList.value.last()
        assertEquals("reply", reply.messageBody?.text)
        assertEquals(MessageStatus.SEND_SUCCESS, reply.status)
        // The action store is not tied to a conversation; it acts on the message objects it is
        // given.
        val actions = MessageActionStore.create()
        actions.recallMessage(reply, done("recall"))
        // Deletes the oldest message, m1, which is why the list afterwards starts at m2.
        actions.deleteMessage(list.messageListState.messageList.value.first(), done("delete"))
        settle()
        // A recalled message stays in the list and only its status changes to RECALLED.
        assertEquals(MessageStatus.RECALLED, list.messageListState.messageList.value.last().status)
        assertEquals("m2", texts(list).first())
        // Checks membership only, because the five "sent m…" labels are not listed and their place
        // in the order is not asserted.
        assertTrue(heard.containsAll(listOf("custom", "page", "older", "sent reply", "recall", "delete")))
    }

    @Test
    fun historyAroundAnAnchorKeepsTheOlderAndTheNewerPage() {
        logIn("alice")
        for (i in 1..5) send("c2c_bob", "m$i")
        settle()
        logIn("bob")
        val all = MessageListStore.create("c2c_alice", MessageListType.HISTORY)
        // This fetch only supplies a real message object for m3 to use as the anchor.
        all.fetchMessageList(MessageFetchOption(pageCount = 5), done("all"))
        settle()
        val anchor = all.messageListState.messageList.value.first { it.messageBody?.text == "m3" }
        // A second store, so the anchored fetch starts from an empty list and its result is not
        // mixed with the first fetch.
        val around = MessageListStore.create("c2c_alice", MessageListType.HISTORY)
        around.fetchMessageList(MessageFetchOption(message = anchor, direction = MessageFetchDirection.BOTH, pageCount = 2), done("around"))
        settle()
        // BOTH with pageCount 2 returns two messages on each side of m3; the anchor itself is not
        // in the result.
        assertEquals(listOf("m1", "m2", "m4", "m5"), texts(around))
        assertTrue(heard.containsAll(listOf("all", "around")))
    }

    @Test
    fun contactsAddAcceptRefuseFriendsAndCreateJoinGroup() {
        logIn("bob")
        // bob requires confirmation, so the requests below become applications instead of
        // immediate friendships. The null handler leaves no label.
        LoginStore.shared.setSelfInfo(UserProfile("bob", allowType = AllowType.NEED_CONFIRM), null)
        logIn("alice")
        ContactListStore.create().addFriend("bob", "hello", null, done("ask bob"))
        logIn("carol")
        // carol's request uses the same label as alice's, so "ask bob" is expected twice.
        ContactListStore.create().addFriend("bob", "me too", null, done("ask bob"))
        logIn("bob")
        val contacts = ContactListStore.create()
        contacts.fetchFriendApplicationList(done("applications"))
        settle()
        val applications = contacts.contactListState.friendApplicationList.value
        // Sorted because the order the applications arrive in is not part of the check.
        assertEquals(listOf("alice", "carol"), applications.map { it.applicationID }.sorted())
        contacts.acceptFriendApplication(applications.first { it.applicationID == "alice" }, done("accept"))
        contacts.refuseFriendApplication(applications.first { it.applicationID == "carol" }, done("refuse"))
        contacts.fetchFriendList(done("friends"))
        // "band1" is the group id that carol joins further down.
        contacts.createGroup("Public", "band", "band1", null, null, done("create"))
        settle()
        // Only the accepted applicant becomes a friend; the refused one does not.
        assertEquals(listOf("alice"), contacts.contactListState.friendList.value.map { it.contactID })
        logIn("carol")
        val carols = ContactListStore.create()
        carols.joinGroup("band1", "let me in", done("join"))
        carols.fetchJoinedGroupList(done("groups"))
        settle()
        // carol's join shows up in her joined-group list with no approval step in between.
        assertTrue(carols.contactListState.groupList.value.any { it.contactID == "band1" })
        assertEquals(listOf("ask bob", "ask bob", "applications", "accept", "refuse", "friends", "create", "join", "groups"), heard)
    }

    @Test
    fun groupSettingsShowEachValueInItsOwnSlot() {
        logIn("alice")
        // bob is an initial member, and alice, as the creator, is also a member; carol is added
        // later.
        ContactListStore.create().createGroup("Public", "team", "team1", null, listOf(ContactInfo("bob")), done("create"))
        settle()
        val group = GroupSettingStore.create("team1")
        group.updateGroupProfile("team two", "https://avatar.invalid/t.png", "be kind", done("profile"))
        group.setGroupJoinOption(GroupJoinOption.AUTH, done("join option"))
        group.setGroupInviteOption(GroupJoinOption.FORBID, done("invite option"))
        group.setMuteAllMembers(true, done("mute all"))
        group.setSelfGroupNameCard("boss", done("name card"))
        group.addGroupMember(listOf("carol"), done("add carol"))
        group.fetchGroupInfo(done("info"))
        group.fetchSelfMemberInfo(done("self"))
        // Takes the first role constant as the filter. The member assertion expects all three
        // users, so this fetch returns everyone.
        group.fetchGroupMemberList(GroupMemberRole.entries.first(), done("members"))
        settle()
        // Every setter was queued before the single settle; each value must land in its own state
        // field.
        with(group.groupSettingState) {
            assertEquals("team two", groupName.value)
            assertEquals("https://avatar.invalid/t.png", avatarURL.value)
            assertEquals("be kind", notice.value)
            assertEquals(GroupJoinOption.AUTH, joinGroupApprovalType.value)
            assertEquals(GroupJoinOption.FORBID, inviteToGroupApprovalType.value)
            assertEquals(true, isAllMuted.value)
            assertEquals("boss", selfNameCard.value)
            assertEquals(listOf("alice", "bob", "carol"), allMembers.value.map { it.userID }.sorted())
        }
        // The order shows that the three fetches finished after all the writes queued before them.
        assertEquals(listOf("create", "profile", "join option", "invite option", "mute all", "name card", "add carol", "info", "self", "members"), heard)
    }

    @Test
    fun c2cSettingsRemarkBlacklistAndDeleteFriend() {
        // bob logs in once so that his account exists before alice adds him.
        logIn("bob")
        logIn("alice")
        // No handler and no settle of its own: the settle on the next line lets the add finish
        // before the setting store is made.
        ContactListStore.create().addFriend("bob", null, null, null)
        settle()
        // Settings for the one-to-one chat with bob, as seen by alice.
        val bob = C2CSettingStore.create("bob")
        bob.fetchUserInfo(done("info"))
        bob.setUserRemark("Bobby", done("remark"))
        bob.addToBlacklist(done("block"))
        settle()
        // This store exposes its state through a getter rather than a property.
        with(bob.getC2cSettingState()) {
            assertEquals("Bobby", remark.value)
            assertEquals(true, isInBlacklist.value)
        }
        bob.removeFromBlacklist(done("unblock"))
        bob.deleteFriend(done("delete"))
        settle()
        // After unblocking and deleting, both flags read false.
        assertEquals(false, bob.getC2cSettingState().isInBlacklist.value)
        assertEquals(false, bob.getC2cSettingState().isContact.value)
        assertEquals(listOf("info", "remark", "block", "unblock", "delete"), heard)
    }

    @Test
    fun fetchedBlacklistShowsAsTheBlackListBesideTheFriends() {
        // erin logs in first only so that her account exists; dave is the acting user from the
        // next line on.
        logIn("erin")
        logIn("dave")
        ContactListStore.create().addFriend("erin", null, null, null)
        // frank never logs in, yet blocking him succeeds and records "block".
        C2CSettingStore.create("frank").addToBlacklist(done("block"))
        settle()
        val contacts = ContactListStore.create()
        contacts.fetchFriendList(done("friends"))
        contacts.fetchBlackList(done("blacklist"))
        settle()
        // The fetched blacklist and the friend list stay in separate fields; frank does not appear
        // among the friends.
        assertEquals(listOf("frank"), contacts.contactListState.blackList.value.map { it.contactID })
        assertEquals(listOf("erin"), contacts.contactListState.friendList.value.map { it.contactID })
        assertEquals(listOf("block", "friends", "blacklist"), heard)
    }
}
