package pw.z.evnoren.ui.fragment.home

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pw.z.evnoren.R
import pw.z.evnoren.ui.LoginActivity
import pw.z.evnoren.ui.MainActivity
import pw.z.imchat.ui.QuickOrderTest
import run.AppRunner

/** The dispatch page on the companion side: a boss's open order is listed, grabbed, and the grab cancelled. */
@RunWith(AppRunner.Host::class)
class HomeDispatcherFragmentTest {
    @Test
    fun companionGrabsAnOpenOrderAndCancelsTheGrab() {
        val boss = AppRunner.Host.server.register("13800138301")
        QuickOrderTest.call(boss, "order/distribute/createForQuick", """{"categoryId":"1","categoryName":"王者荣耀","shopSkuPriceId":"1201","estimatedUnitPrice":"10"}""")
        MMKV.defaultMMKV().putBoolean("key_privacy_service_agree", true)
        MMKV.defaultMMKV().putLong("operation_last_shown_time", System.currentTimeMillis()) // the day's pop-up was shown
        val root = Robolectric.buildActivity(LoginActivity::class.java).setup().get().window.decorView
        AppRunner.settle()
        AppRunner.logIn(root, "13800138302")
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup().get()
        AppRunner.settle()
        click(main.findViewById(R.id.home_dispatch_order))

        val home = main.supportFragmentManager.findFragmentByTag("home")!!
        val list = home.childFragmentManager.findFragmentByTag("HomeDispatcher")!!.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        assertEquals(1, list.adapter!!.itemCount)
        click(button(list))
        assertEquals(main.getString(R.string.grabbed_order_cancel), button(list).text.toString())
        click(button(list)) // a grabbed order asks before cancelling
        click(main.window.decorView.findViewById(R.id.confirm_btn))
        assertTrue(button(list).text.startsWith(main.getString(R.string.grab_order))) // with the time left to grab
    }

    private fun click(v: View) { v.performClick(); AppRunner.settle() }

    private fun button(list: RecyclerView): TextView {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, list.measuredWidth, list.measuredHeight)
        return list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.btn_action)
    }
}
