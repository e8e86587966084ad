/*
 * Exercises circle features with two users, alice and bob, made fresh before each test, acting as
 * alice unless actAs switches. Results come from view model LiveData through await, which idles
 * the main looper and polls until a non-Loading value appears. Setup posts go straight through the
 * API service, and many checks read post details or counts back from the API to confirm what the
 * server stored. Page-level checks build activities with intents and read the next started
 * activity from the application's shadow.
 */
package pw.z.evnoren.ui

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import app.network.ApiProvider
import com.blankj.utilcode.util.Utils
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pw.z.baselibrary.bean.NetResult
import pw.z.evnoren.R
import pw.z.evnoren.bean.LikeCommentLevel1
import pw.z.evnoren.bean.ViewAllComment
import pw.z.evnoren.bean.request.CommentAddRequest
import pw.z.evnoren.bean.request.CreatePostRequest
import pw.z.evnoren.bean.response.PostListResponse
import pw.z.evnoren.vm.interactive_message.InteractiveMessageModel
import pw.z.evnoren.vm.post.CirclePostViewModel
import pw.z.evnoren.vm.post.PostCreateViewModel
import pw.z.evnoren.vm.post.PostDetailViewModel
import pw.z.evnoren.vm.post.TopicDetailViewMode
import pw.z.evnoren.vm.report.ReportViewModel
import pw.z.evnoren.vm.system_message.SystemMessageModel
import pw.z.imchat.util.AccountHelper
import run.AppRunner

/** The circle's jobs, two users playing both sides over the backend and IM stand-ins. */
@RunWith(AppRunner.Host::class)
class CircleJobsTest {
    /**
     * Getters, so each use reads the current server and API service.
     */
    private val backend get() = AppRunner.Host.server
    private val api get() = ApiProvider.getApiService()
    /**
     * Set in users() before every test.
     */
    private lateinit var alice: String
    private lateinit var bob: String

    /**
     * Tries up to 300 times, idling the main looper then sleeping 10 ms, so a result from a
     * background thread has about three seconds to arrive; null and Loading are skipped, and no
     * result ends in an AssertionError.
     */
    private fun <T> await(live: LiveData<NetResult<T>>): NetResult<T> {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            val v = live.value
            if (v != null && v !is NetResult.Loading) return v
            Thread.sleep(10)
        }
        throw AssertionError("no result")
    }

    private fun <T> ok(live: LiveData<NetResult<T>>): T = (await(live) as NetResult.Success<T>).data

    /**
     * Creates a post directly through the API; the second argument is 1 only when files are given,
     * scope defaults to 1, and the returned data must not be null.
     */
    private fun post(content: String, files: List<String>? = null, subjects: List<Long>? = null, scope: Int? = 1) =
        runBlocking { api.createPost(CreatePostRequest(content, if (files == null) null else 1, files, subjects, scope)).data!! }

    @Before
    fun users() {
        // Utils is initialised with the application before any view model or page uses it.
        Utils.init(RuntimeEnvironment.getApplication())
        MMKV.defaultMMKV().putBoolean("key_privacy_service_agree", true)
        alice = AppRunner.newUser()
        bob = AppRunner.newUser()
        // Every test starts acting as alice.
        AppRunner.actAs(alice)
    }

    /**
     * Signs out after each test, so the next one starts with no account.
     */
    @After
    fun signOut() = AccountHelper.logout()

    @Test
    fun createPostWithTopicAndVisibilityRefusesEmptyAndTenImages() {
        val vm = PostCreateViewModel()
        vm.getSubjectList()
        val topic = ok(vm.liveSubjectList).first()
        // Posted with the first topic, two images and visible scope 3.
        vm.createPost(CreatePostRequest("hello", 1, listOf("p/1.jpg", "p/2.jpg"), listOf(topic.id.toLong()), 3))
        val created = ok(vm.liveCreatePost)
        assertEquals(listOf(topic.name), created.subjects!!.map { it.name })
        assertEquals(3, created.visibleScope)
        assertEquals(2, created.fileDetails!!.size)

        vm.createPost(CreatePostRequest(" ", null, null, null, 1))
        val refused = (await(vm.liveCreatePost) as NetResult.Failure).exception
        // The whole exception string is the assertion message, so a mismatch shows what was
        // thrown; blank content without images must give the content-or-image message.
        assertEquals(refused.toString(), "请输入内容或添加图片", refused.message)
        // Ten images are refused even with a file flag set.
        vm.createPost(CreatePostRequest("", 1, (1..10).map { "p/$it.jpg" }, null, 1))
        assertTrue(await(vm.liveCreatePost) is NetResult.Failure)
        // only herself sees a post visible to herself alone
        AppRunner.actAs(bob)
        assertTrue(runBlocking { api.getPostDetail(created.id) }.code != 200)
    }

    @Test
    fun feedListsLatestHotAndFollowPagesToTheEndAndCountsUnread() {
        // Eleven posts, so the newest ten fill the first page and the oldest is left for the next.
        val mine = (1..11).map { post("post $it").id }
        AppRunner.actAs(bob)
        val vm = CirclePostViewModel()
        vm.refreshDataNewPostList()
        val first = ok(vm.livePostRecordList).second
        // The first page lists alice's posts newest first: ids of posts 11 down to 2.
        assertEquals(mine.reversed().take(10), first.filter { it.userId == alice }.map { it.id }.take(10))
        // The last item's createTime and id are the cursor for the next page, which must hold the
        // oldest post.
        vm.loadMoreDataNewPostList(first.last().createTime, first.last().id)
        assertTrue(ok(vm.liveLoadMorePostRecordList).any { it.id == mine.first() })

        vm.refreshDataAttentionPostList()
        // Before bob follows alice, the follow feed has none of her posts.
        assertTrue(ok(vm.livePostRecordList).second.none { it.userId == alice })
        // bob signs in to IM first, since the follow goes through the IM friendship manager.
        V2TIMManager.getInstance().login(bob, "sig", null)
        V2TIMManager.getFriendshipManager().followUser(listOf(alice), null)
        vm.refreshDataAttentionPostList()
        assertEquals(alice, ok(vm.livePostRecordList).second.first().userId)

        vm.likePost(mine[0])
        ok(vm.liveLikePost)
        vm.refreshDataHotPostList()
        // After bob's like, the first post tops the hot list.
        assertEquals(mine[0], ok(vm.livePostRecordList).second.first().id)
        AppRunner.actAs(alice)
        val own = CirclePostViewModel()
        own.updateInteractiveMsgUnreadCount()
        // Polls up to 100 times at 10 ms, stopping once the count arrives.
        repeat(100) { shadowOf(Looper.getMainLooper()).idle(); if (own.interactiveMsgUnreadCount.value != null) return@repeat; Thread.sleep(10) }
        // alice has one unread interactive message, from bob's like.
        assertEquals(1L, own.interactiveMsgUnreadCount.value)
    }

    @Test
    fun likeShareHideAndSayHi() {
        val p = post("like me")
        AppRunner.actAs(bob)
        val vm = CirclePostViewModel()
        vm.likePost(p.id, 4)
        // The second value of the like result echoes the 4 passed in.
        assertEquals(4, ok(vm.liveLikePost).second)
        assertEquals("1", runBlocking { api.getPostDetail(p.id) }.data!!.likedFlag)
        vm.cancelLikePost(p.id)
        ok(vm.liveCancelLikePost)
        vm.addShare(p.id)
        ok(vm.liveAddShare)
        val detail = runBlocking { api.getPostDetail(p.id) }.data!!
        // After the like is cancelled and a share is added, likes read 0 and shares 1.
        assertEquals(0L, detail.likesCount)
        assertEquals(1L, detail.shareCount)

        vm.notSeePost(alice)
        // Once alice is hidden, none of her posts appear in bob's latest feed.
        ok(vm.liveNotSeePost)
        vm.refreshDataNewPostList()
        assertTrue(ok(vm.livePostRecordList).second.none { it.userId == alice })

        // say hi from the post page opens the chat with its author
        val page = Robolectric.buildActivity(PostDetailActivity::class.java, Intent().putExtra("args_post_id", p.id)).setup().get()
        AppRunner.settle()
        page.findViewById<View>(R.id.iv_hi).performClick()
        // The chat activity is read from the application's shadow, since the page starts it as the
        // next activity.
        val chat = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertTrue(chat.component!!.className.contains("Chat"))
    }

    @Test
    fun ownPostPinDeleteAndScopes() {
        val p = post("mine")
        val vm = CirclePostViewModel()
        vm.topPost(0, p.id)
        ok(vm.liveTopPost)
        // Pinned shows topFlag 1; after unpinning it reads 0.
        assertEquals(1, runBlocking { api.getPostDetail(p.id) }.data!!.topFlag)
        vm.cancelTopPost(0, p.id)
        ok(vm.liveCancelTopPost)
        vm.commentScopeSetting(0, p.id, 3)
        ok(vm.liveCommentScopeSetting)
        vm.visibleScopeSetting(0, p.id, 2)
        ok(vm.liveVisibleScopeSetting)
        val now = runBlocking { api.getPostDetail(p.id) }.data!!
        assertEquals(0, now.topFlag)
        // The comment scope and visible scope set through the view model are stored as 3 and 2.
        assertEquals(3, now.commentScope)
        assertEquals(2, now.visibleScope)
        AppRunner.actAs(bob) // not his post, and he does not follow her
        vm.removePost(0, p.id)
        // The same removePost call fails while acting as bob.
        assertTrue(await(vm.liveRemovePost) is NetResult.Failure)
        AppRunner.actAs(alice)
        vm.removePost(0, p.id)
        ok(vm.liveRemovePost)
        // Once alice removes it, fetching the post no longer returns 200.
        assertTrue(runBlocking { api.getPostDetail(p.id) }.code != 200)
    }

    @Test
    fun readPostCommentReplyLikeDeleteAndScope() {
        val p = post("talk")
        AppRunner.actAs(bob)
        val page = Robolectric.buildActivity(PostDetailActivity::class.java, Intent().putExtra("args_post_id", p.id)).setup().get()
        AppRunner.settle()
        page.findViewById<EditText>(R.id.edit_comment).setText("first!")
        // The comment is sent through the edit box's send action, as a user would.
        page.findViewById<EditText>(R.id.edit_comment).onEditorAction(EditorInfo.IME_ACTION_SEND)
        AppRunner.settle()
        // Reuses the page's own view model, so later calls use the state the page holds.
        val vm = page.viewModel
        vm.refreshCommentPage(p.id)
        val top = ok(vm.liveCommentPage).single()
        assertEquals("first!", top.content)
        // Three replies to the top comment, each awaited before the next.
        repeat(3) { vm.addComment(CommentAddRequest(p.id, null, "re $it", top.id, top.id)); ok(vm.liveAddComment) }
        vm.refreshCommentPage(p.id)
        // The comment page previews only 2 of the 3 replies.
        assertEquals(2, ok(vm.liveCommentPage).single().subList!!.size)
        vm.getRemainReplyPage(p.id, ViewAllComment(top.id, 1), System.currentTimeMillis().toString())
        // The remaining-reply request, with the current time as its cursor, returns all 3.
        assertEquals(3, ok(vm.liveRemainReplyPage).commentsList.size)
        vm.likeComment(LikeCommentLevel1(top.id, 1))
        ok(vm.liveLikeComment)
        vm.refreshCommentPage(p.id)
        assertTrue(ok(vm.liveCommentPage).single().isLiked)
        // Deleting the level-one comment removes it with its replies, leaving the page empty.
        vm.deleteComment(pw.z.evnoren.bean.DeleteCommentLevel1(top.id, 1, 3))
        ok(vm.liveDeleteComment)
        vm.refreshCommentPage(p.id)
        assertTrue(ok(vm.liveCommentPage).isEmpty())

        AppRunner.actAs(alice)
        // alice sets comment scope 2 on her post straight through the API.
        runBlocking { api.setCommentScope(pw.z.evnoren.bean.request.CommentScopeSettingRequest(p.id, 2)) }
        AppRunner.actAs(bob)
        vm.addComment(CommentAddRequest(p.id, null, "may I?", null, null))
        // bob does not follow alice's choice of people, so his comment is refused with the scope
        // message.
        assertEquals("仅作者关注的人可以评论", (await(vm.liveAddComment) as NetResult.Failure).exception.message)
    }

    @Test
    fun topicPageListsItsPosts() {
        // The second listed topic, by index 1.
        val topic = runBlocking { api.getSubjects() }.data!![1]
        val p = post("on topic", subjects = listOf(topic.id.toLong()))
        post("off topic")
        val page = Robolectric.buildActivity(TopicDetailActivity::class.java,
            Intent().putExtra("args_topic_id", topic.id).putExtra("args_topic_name", topic.name)).setup().get()
        AppRunner.settle()
        assertEquals(topic.name, page.findViewById<TextView>(R.id.tv_topic_name).text.toString())
        val vm = TopicDetailViewMode()
        vm.refreshData(topic.id)
        // Only the post tagged with the topic is listed, not the untagged one.
        assertEquals(listOf(p.id), ok(vm.liveSubjectPostList).map { it.id })
    }

    @Test
    fun imageAndVideoOpenFullScreenFromAPost() {
        val p = post("pics", files = listOf("p/one.jpg"))
        // An adapter whose listener does nothing, so only the photo click's own handling runs.
        val adapter = pw.z.evnoren.adapter.HighlightAdapter(object : pw.z.evnoren.adapter.HighlightAdapter.HighlightClickListener {
            override fun onAvatarClick(postRecord: PostListResponse.PostRecord) {}
            override fun onLikeClick(position: Int, postRecord: PostListResponse.PostRecord) {}
            override fun onMoreClick(position: Int, postRecord: PostListResponse.PostRecord) {}
            override fun onContentClick(postRecord: PostListResponse.PostRecord) {}
            override fun onSubjectClick(subject: PostListResponse.Subject) {}
            override fun onCommentClick(position: Int, postRecord: PostListResponse.PostRecord) {}
            override fun onHiClick(postRecord: PostListResponse.PostRecord) {}
            override fun onUserInfoClick(postRecord: PostListResponse.PostRecord) {}
        }, 2)
        val activity = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        val list = RecyclerView(activity).apply { layoutManager = androidx.recyclerview.widget.LinearLayoutManager(activity) }
        activity.setContentView(list)
        list.adapter = adapter
        adapter.setData(2, arrayListOf(p))
        // Measuring and laying out the list creates the view holder for position 0.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.iv_photo).performClick()
        val preview = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(ImagePreviewActivity::class.java.name, preview.component!!.className)
        // The preview page must start from the intent the photo click produced.
        Robolectric.buildActivity(ImagePreviewActivity::class.java, preview).setup()
    }

    @Test
    fun reportAUserThenListAndDetailWithANotice() {
        val vm = ReportViewModel()
        vm.createUserReport(bob, "2", "spam", listOf("r/1.jpg"))
        ok(vm.liveCreateReportLiveData)
        // An empty reason with no evidence is refused.
        vm.createUserReport(bob, "2", "", null)
        assertTrue(await(vm.liveCreateReportLiveData) is NetResult.Failure)
        vm.getUserReportList()
        val mine = ok(vm.liveUserReportList).single()
        assertEquals(listOf("r/1.jpg"), mine.evidenceList)
        // A new report starts with status 0, and its detail returns 200.
        assertEquals(0, mine.status)
        assertEquals(200, runBlocking { api.getUserReportDetail(mine.id) }.code)
        // Filing the report leaves alice with one unread message.
        assertEquals(1, runBlocking { api.getUnreadMessageCount(alice) }.data!!.totalCount)
    }

    @Test
    fun interactiveMessagesClearAndSystemNoticesRead() {
        val p = post("ping")
        AppRunner.actAs(bob)
        // bob likes and then comments, so alice gets two interactive messages.
        runBlocking { api.likePost(p.id); api.addComment(CommentAddRequest(p.id, null, "nice", null, null)) }
        AppRunner.actAs(alice)
        val inbox = InteractiveMessageModel()
        inbox.refreshData()
        // Newest first: the comment comes before the like.
        assertEquals(listOf("POST_COMMENT", "POST_LIKE"), ok(inbox.interactiveMsgList).map { it.msgType })
        inbox.clearInteractiveMsg()
        await(inbox.interactiveMsgList)
        // After clearing, the API returns no interactive messages.
        assertTrue(runBlocking { api.getInteractiveMessages(pw.z.evnoren.bean.request.InteractiveMessageQueryRequest(10, "")) }.data!!.records!!.isEmpty())

        ReportViewModel().createUserReport(bob, "1", "rude")
        AppRunner.settle()
        val notices = SystemMessageModel()
        // Polls up to 100 times at 10 ms until the notices arrive.
        repeat(100) { shadowOf(Looper.getMainLooper()).idle(); if (notices.systemMessageResult.value != null) return@repeat; Thread.sleep(10) }
        assertEquals(1, notices.systemMessageResult.value!!.size)
        AppRunner.settle()
        // Loading the system notices marks them read, so the unread count drops to 0.
        assertEquals(0, runBlocking { api.getUnreadMessageCount(alice) }.data!!.totalCount)
    }
}
