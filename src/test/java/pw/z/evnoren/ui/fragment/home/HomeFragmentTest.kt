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
import pw.z.common.feature.promotion.dialog.PromotionDialog
import pw.z.evnoren.R
import pw.z.evnoren.ui.LoginActivity
import pw.z.evnoren.ui.MainActivity
import pw.z.evnoren.view.DtHeadView
import pw.z.imchat.feature.baseroom.RoomActivity
import run.AppRunner

/** The home tab after signing in: the day's promotion pop-up and the recommend page's banners, from the stand-in's data; the play page's voice rooms. */
@RunWith(AppRunner.Host::class)
class HomeFragmentTest {
    @Test
    fun homeShowsThePromotionPopUpOnceADayAndTheBanners() {
        MMKV.defaultMMKV().putBoolean("key_privacy_service_agree", true)
        MMKV.defaultMMKV().putLong("operation_last_shown_time", 0L)
        val root = Robolectric.buildActivity(LoginActivity::class.java).setup().get().window.decorView
        AppRunner.settle()
        AppRunner.logIn(root, "13800138103")
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        AppRunner.settle()

        val home = main.supportFragmentManager.findFragmentByTag("home")!!
        val popUp = home.childFragmentManager.fragments.filterIsInstance<PromotionDialog>().single()
        assertEquals(1, pages(popUp.requireView().findViewById(R.id.banner)))
        assertTrue(MMKV.defaultMMKV().getLong("operation_last_shown_time", 0L) > 0)

        val dt = home.childFragmentManager.findFragmentByTag("HomeDt")!!.requireView()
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
        main.findViewById<View>(R.id.home_play_title).performClick()
        AppRunner.settle()

        val rooms = shown(main.window.decorView)!!
        assertEquals("新人接待室", rooms.getChildAt(0).findViewById<TextView>(R.id.room_title).text.toString())
        rooms.getChildAt(0).findViewById<View>(R.id.room_info_layout).performClick()
        AppRunner.settle()
        assertEquals(RoomActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    /** The shown room list of the play page. */
    private fun shown(v: View): RecyclerView? = when {
        v is RecyclerView && v.id == R.id.recyclerView && v.isShown && v.childCount > 0 -> v
        v is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { shown(v.getChildAt(it)) }
        else -> null
    }

    private fun pages(banner: BannerViewPager<*>) = (banner.getChildAt(0) as ViewPager2).adapter!!.itemCount

    private fun findHead(v: android.view.View): DtHeadView? = when (v) {
        is DtHeadView -> v
        is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { findHead(v.getChildAt(it)) }
        else -> null
    }
}
