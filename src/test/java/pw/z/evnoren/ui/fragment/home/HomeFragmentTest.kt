/*
 * Drives the app under Robolectric from the login screen into MainActivity and checks what the
 * home tab shows. It covers the promotion dialog and the banner page counts, the play page's room
 * list and a room opening, the play view model's module and hot lists, and where the recommend
 * list inserts a loaded page. The UI tests agree to the privacy key in MMKV, build LoginActivity,
 * log in with a phone number through AppRunner, then build MainActivity from the intent the login
 * started. AppRunner.settle follows each step that posts work. Recursive helpers walk the view
 * tree to find the room list, the head view and a banner's pages.
 */
package pw.z.evnoren.ui.fragment.home

import com.tencent.mmkv.MMKV
import androidx.viewpager2.widget.ViewPager2
import com.zhpan.bannerview.BannerViewPager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.ViewModelProvider
import pw.z.common.feature.promotion.dialog.PromotionDialog
import pw.z.evnoren.R
import pw.z.evnoren.ui.LoginActivity
import pw.z.evnoren.ui.MainActivity
import pw.z.evnoren.view.DtHeadView
import pw.z.evnoren.vm.home.HomeRecommendViewModel
import pw.z.imchat.feature.baseroom.RoomActivity
import run.AppRunner

/** The home tab after signing in: the day's promotion pop-up and the recommend page's banners, from the stand-in's data; the play page's voice rooms by module and heat. */
@RunWith(AppRunner.Host::class)
class HomeFragmentTest {
    @Test
    fun homeShowsThePromotionPopUpOnceADayAndTheBanners() {
        MMKV.defaultMMKV().putBoolean("key_privacy_service_agree", true)
        // Zeroing the last-shown time makes the daily pop-up due, and the later check that the
        // stored time is above zero shows the pop-up recorded its showing.
        MMKV.defaultMMKV().putLong("operation_last_shown_time", 0L)
        val root = Robolectric.buildActivity(LoginActivity::class.java).setup().get().window.decorView
        AppRunner.settle()
        AppRunner.logIn(root, "13800138103")
        // Login starts MainActivity only through an intent, so the shadow application hands that
        // intent back and the activity is built from it with the same extras.
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        AppRunner.settle()

        val home = main.supportFragmentManager.findFragmentByTag("home")!!
        // single() fails on none or on two dialogs, so exactly one PromotionDialog must be among
        // the home fragment's children.
        val popUp = home.childFragmentManager.fragments.filterIsInstance<PromotionDialog>().single()
        assertEquals(1, pages(popUp.requireView().findViewById(R.id.banner)))
        assertTrue(MMKV.defaultMMKV().getLong("operation_last_shown_time", 0L) > 0)

        val dt = home.childFragmentManager.findFragmentByTag("HomeDt")!!.requireView()
        // findHead locates the recommend list's DtHeadView anywhere under the HomeDt fragment's
        // view, and pages counts the banner inside it.
        assertEquals(2, pages(findHead(dt)!!.findViewById(R.id.recommend_banner)))
    }

    @Test
    fun voiceRoomsAreListedOnThePlayPageAndOneOpens() {
        val app = RuntimeEnvironment.getApplication()
        com.blankj.utilcode.util.Utils.init(app) // the room opens over the app's top activity
        MMKV.defaultMMKV().putBoolean("key_privacy_service_agree", true)
        val root = Robolectric.buildActivity(LoginActivity::class.java).setup().get().window.decorView
        AppRunner.settle()
        AppRunner.logIn(root, "13800138107")
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        AppRunner.settle()
        // The click switches the home tab to its play page, and settle lets the room list load
        // before it is searched.
        main.findViewById<View>(R.id.home_play_title).performClick()
        AppRunner.settle()

        // shown() skips any list with the same id that is hidden or still empty, so rooms is the
        // visible, filled list.
        val rooms = shown(main.window.decorView)!!
        val row = (0 until rooms.childCount).map { rooms.getChildAt(it) } // the hot list, by the rooms' heat
            .single { it.findViewById<TextView>(R.id.room_title).text.toString() == "新人接待室" }
        // Only laid-out rows are searched, so the room must be on screen; clicking its info layout
        // starts RoomActivity, checked through the next started intent.
        row.findViewById<View>(R.id.room_info_layout).performClick()
        AppRunner.settle()
        assertEquals(RoomActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun aModuleListsItsRoomsTheHotListLeadsWithTheBusiestAndARoomTellsItsModule() {
        AppRunner.signInToMain("13800138131")
        val play = pw.z.evnoren.vm.home_play.HomePlayRoomViewModel()
        // Refreshes the view model for one tab id, settles, and casts the result to Success, so a
        // failed load throws instead of yielding an empty list.
        fun rooms(tab: String): List<pw.z.evnoren.bean.response.PlayRoomResponse.PlayRoomBean> {
            play.refreshData(tab)
            AppRunner.settle()
            return (play.playRoomList.value as pw.z.baselibrary.bean.NetResult.Success).data
        }
        assertEquals(listOf("新人接待室", "文字聊天室"), rooms("1").map { it.roomName }) // 交友, as channels.json gives them
        // Maps each hot room's name to its heat parsed from heatValueStr; a null or non-numeric
        // heat throws here.
        val heat = rooms(pw.z.evnoren.vm.home_play.HomePlayRoomViewModel.ROOM_ID_HOT).associate { it.roomName to it.heatValueStr!!.toInt() }
        // The range holds the gap plus one, so there is one more guest than the difference in
        // heat; e.g. a top heat of 3 and 文字聊天室 at 1 give 0..2, three guests.
        val guests = (0..heat.values.max() - heat["文字聊天室"]!!).map { i -> // on their own devices, into 文字聊天室 until it is the busiest
            val guest = AppRunner.otherUser("1380013819$i")
            // Each guest fetches room 100006's info as itself, then its own engine instance enters
            // that room as a LIVE room, with no callback.
            AppRunner.call(guest, "roomInfo/get/100006", "")
            com.tencent.cloud.tuikit.engine.room.TUIRoomEngine.createInstance(guest).apply { enterRoom("100006", com.tencent.cloud.tuikit.engine.room.TUIRoomDefine.RoomType.LIVE, null) }
        }
        assertEquals(listOf("文字聊天室", "交友"), rooms(pw.z.evnoren.vm.home_play.HomePlayRoomViewModel.ROOM_ID_HOT).first().let { listOf(it.roomName, it.moduleName) })
        // Each guest's engine leaves the room once the new order has been checked.
        guests.forEach { it.exitRoom(false, null) }
        // runBlocking calls the suspend room API directly, outside any view model, and data!!
        // fails if the answer carries none.
        val info = kotlinx.coroutines.runBlocking { api.RoomApiProvider.getRoomApi().getRoomInfo("100003") }.data!!
        assertEquals(listOf<Any>(1, "交友", "新人"), listOf(info.moduleId, info.moduleName, info.mainLabel))
    }

    @Test
    fun pullingUpTheRecommendListInsertsTheNextPageAfterTheFirst() {
        repeat(11) { // one more companion than a page (10) holds
            AppRunner.call(AppRunner.newUser(), "accompany/settledApply", """{"categoryId":"1","paymentType":"fun","infoMap":{"rank":"king","position":"mid"},
                "picture":["p.png"],"audio":"a.mp3","introduced":"技术稳定，带你轻松上分"}""")
        }
        val main = AppRunner.signInToMain("13800138132").get()
        val dt = main.supportFragmentManager.findFragmentByTag("home")!!.childFragmentManager.findFragmentByTag("HomeDt")!!
        val inserted = mutableListOf<Int>()
        // The observer records only where each inserted range starts, so the check is about the
        // position of the next page, not its size.
        dt.requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { inserted += positionStart }
        })
        ViewModelProvider(dt)[HomeRecommendViewModel::class.java].loadMoreData() // as pulling the list up does
        AppRunner.settle()
        assertEquals(listOf(11), inserted) // after the header and the first page's ten rows
    }

    /** The shown room list of the play page. */
    private fun shown(v: View): RecyclerView? = when {
        // A match needs the recyclerView id, visibility and at least one child; otherwise groups
        // are searched depth-first and the first match wins.
        v is RecyclerView && v.id == R.id.recyclerView && v.isShown && v.childCount > 0 -> v
        v is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { shown(v.getChildAt(it)) }
        else -> null
    }

    /**
     * The banner's first child is cast to ViewPager2, and its adapter's itemCount is the page
     * count.
     */
    private fun pages(banner: BannerViewPager<*>) = (banner.getChildAt(0) as ViewPager2).adapter!!.itemCount

    /**
     * Depth-first search returning the first DtHeadView under v, or null when there is none.
     */
    private fun findHead(v: android.view.View): DtHeadView? = when (v) {
        is DtHeadView -> v
        is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { findHead(v.getChildAt(it)) }
        else -> null
    }
}
