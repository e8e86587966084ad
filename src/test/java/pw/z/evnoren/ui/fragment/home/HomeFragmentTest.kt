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
import pw.z.common.feature.promotion.dialog.PromotionDialog
import pw.z.evnoren.R
import pw.z.evnoren.ui.LoginActivity
import pw.z.evnoren.ui.MainActivity
import pw.z.evnoren.view.DtHeadView
import run.AppRunner

/** The home tab after signing in: the day's promotion pop-up and the recommend page's banners, from the stand-in's data. */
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

    private fun pages(banner: BannerViewPager<*>) = (banner.getChildAt(0) as ViewPager2).adapter!!.itemCount

    private fun findHead(v: android.view.View): DtHeadView? = when (v) {
        is DtHeadView -> v
        is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { findHead(v.getChildAt(it)) }
        else -> null
    }
}
