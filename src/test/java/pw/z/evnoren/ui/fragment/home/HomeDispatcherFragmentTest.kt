/*
 * Checks dispatch orders on the companion side of the main screen. A boss's quick order is created
 * on the server directly, and QuickOrderTest sets up a companion. The companion then signs in and
 * opens the dispatch page of the home tab. The first row's action button grabs the order, asks
 * before cancelling a grab, refuses a tier the companion does not serve, or first offers to turn
 * on receiving for the game. One last test opens a boss's details page of an order that is
 * cancelled meanwhile, and pressing pay there finishes the page with result 1001.
 */
package pw.z.evnoren.ui.fragment.home

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.config.ResourceIds
import com.blankj.utilcode.util.Utils
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pw.z.evnoren.R
import pw.z.evnoren.feature.orderpush.PendingOrderDetailsActivity
import pw.z.evnoren.ui.LoginActivity
import pw.z.evnoren.ui.MainActivity
import pw.z.imchat.ui.QuickOrderTest
import pw.z.imchat.ui.QuickOrderTest.Companion.call
import run.AppRunner

/** Dispatch orders on the companion side: a boss's open order is listed, grabbed by a companion of its tier who takes
 *  orders, and the grab cancelled; the boss's details page of an order that ended. */
@RunWith(AppRunner.Host::class)
class HomeDispatcherFragmentTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun companionGrabsAnOpenOrderAndCancelsTheGrab() {
        // One open order at tier 1201 from a new boss; the companion from QuickOrderTest is of
        // type technology, which serves that tier.
        order(AppRunner.Host.server.register("13800138301"), "1201")
        QuickOrderTest.companion("13800138302") // technology, the tier's type
        val (main, list) = dispatchPage("13800138302") // its order on top, the newest
        click(button(list))
        // After the grab, the button offers to cancel it.
        assertEquals(main.getString(R.string.grabbed_order_cancel), button(list).text.toString())
        click(button(list)) // a grabbed order asks before cancelling
        // The confirm button is searched in the main window, where the cancel's confirm opens.
        click(main.window.decorView.findViewById(R.id.confirm_btn))
        // After the cancel, the button offers the grab again; its text starts with the grab label
        // and goes on with the time left.
        assertTrue(button(list).text.startsWith(main.getString(R.string.grab_order))) // with the time left to grab
    }

    @Test
    fun anOrderOfATierTheCompanionDoesNotServeIsRefused() {
        order(AppRunner.Host.server.register("13800138303"), "1101") // 娱乐陪玩
        QuickOrderTest.companion("13800138304")
        val (main, list) = dispatchPage("13800138304")
        click(button(list))
        // The refusal is a toast whose text ends with the server's not-settled message, and the
        // button still offers the grab.
        assertTrue(AppRunner.toast().endsWith("未入驻该陪玩类型"))
        assertTrue(button(list).text.startsWith(main.getString(R.string.grab_order)))
    }

    @Test
    fun aCompanionNotTakingOrdersForTheGameTurnsItOnAndGrabs() {
        order(AppRunner.Host.server.register("13800138305"), "1201")
        val companion = QuickOrderTest.companion("13800138306")
        call(companion, "accompany/categoryReceiveStatusSetting", """{"categoryId":"1","receiveStatus":0}""") // 接单设置: off
        val (main, list) = dispatchPage("13800138306")
        click(button(list))
        // With receiving off for this game, a grab first asks in a dialog whether to turn
        // receiving on and grab; confirming does both.
        assertEquals("是否开启接单并抢单？", main.window.decorView.findViewById<TextView>(ResourceIds.Id.tv_content).text.toString())
        click(main.window.decorView.findViewById(ResourceIds.Id.tv_confirm))
        assertEquals(main.getString(R.string.grabbed_order_cancel), button(list).text.toString())
        // The server reports receiveStatus as the string "1" after the confirm.
        assertTrue(call(companion, "accompany/getAccompanySkillInfo", "{}").contains("\"receiveStatus\":\"1\""))
    }

    @Test
    fun payingAnOrderThatEndedClosesItsDetailsPage() {
        val boss = AppRunner.Host.server.register("13800138307")
        val order = order(boss, "1201")
        val companion = QuickOrderTest.companion("13800138308")
        call(companion, "order/distribute/snatchingDispatchOrder", """{"distributeOrderId":"$order"}""")
        call(boss, "order/distribute/cart/add", """{"distributeOrderId":"$order","userId":"$companion"}""")
        // The boss gets 30 coins before signing in, so the details page opens on an order that
        // could be paid.
        AppRunner.Host.server.coins[boss] = 30L
        logIn("13800138307")
        PendingOrderDetailsActivity.start(Robolectric.buildActivity(FragmentActivity::class.java).setup().get(), order) // as the order push's dialog opens it
        val details = Robolectric.buildActivity(PendingOrderDetailsActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        AppRunner.settle()
        call(boss, "order/distribute/cancel", """{"distributeOrderId":"$order"}""") // from the boss's other device
        click(details.findViewById(R.id.tv_submit_order))
        assertTrue(details.isFinishing)
        assertEquals(1001, shadowOf(details).resultCode) // the list reloads
    }

    /** A boss's quick dispatch order of 王者荣耀 at this tier; its id. */
    private fun order(boss: String, tier: String): String = Regex("\"id\":\"(\\d+)\"").find(call(boss, "order/distribute/createForQuick",
        """{"categoryId":"1","categoryName":"王者荣耀","shopSkuPriceId":"$tier","estimatedUnitPrice":"10"}"""))!!.groupValues[1]

    private fun logIn(phone: String) {
        MMKV.defaultMMKV().putBoolean("key_privacy_service_agree", true)
        MMKV.defaultMMKV().putLong("operation_last_shown_time", System.currentTimeMillis()) // the day's pop-up was shown
        val root = Robolectric.buildActivity(LoginActivity::class.java).setup().get().window.decorView
        AppRunner.settle()
        // The flags are stored before the login page is built, so it starts with both already set.
        AppRunner.logIn(root, phone)
    }

    /** The user signed in, on the main screen's dispatch page: the activity and the page's order list. */
    private fun dispatchPage(phone: String): Pair<MainActivity, RecyclerView> {
        Utils.init(app) // this test's app tracks its activities (the cancel's confirm opens over the top one)
        logIn(phone)
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        AppRunner.settle()
        click(main.findViewById(R.id.home_dispatch_order))
        val home = main.supportFragmentManager.findFragmentByTag("home")!!
        // The order list is the recycler_view of the child fragment tagged HomeDispatcher, inside
        // the fragment tagged home.
        return main to home.childFragmentManager.findFragmentByTag("HomeDispatcher")!!.requireView().findViewById(R.id.recycler_view)
    }

    private fun click(v: View) { v.performClick(); AppRunner.settle() }

    private fun button(list: RecyclerView): TextView {
        // Measures and lays the list out at 1080 wide and at most 1920 high, so its first row has
        // a view holder to return. The row is read afresh on every call, after the last click has
        // settled.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, list.measuredWidth, list.measuredHeight)
        return list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.btn_action)
    }
}
