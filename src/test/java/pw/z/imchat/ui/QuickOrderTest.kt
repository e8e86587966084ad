/*
 * Drives the quick dispatch flow against the backend that AppRunner.Host starts. First a boss who
 * is logged in prices a game and creates a dispatch order through QuickOrderDistributeViewModel.
 * Then the matching screen lists a companion who grabbed that order. After each action the app's
 * work runs through AppRunner.settle(), and the test then reads the view model's live data or the
 * views. The companion side never touches the UI: companion() registers a user and applies through
 * the backend, and call() sends that user's requests.
 */
package pw.z.imchat.ui

import android.content.Intent
import android.view.View
import com.tencent.mmkv.MMKV
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pw.imchat.R
import pw.z.baselibrary.bean.NetResult
import pw.z.baselibrary.bean.BusEvent
import pw.z.baselibrary.bean.BusEventType
import pw.z.evnoren.ui.LoginActivity
import pw.z.imchat.bean.response.GameCategoryItem
import pw.z.imchat.bean.response.OrderDistributeCreateForQuickResponse
import pw.z.imchat.ui.fragment.QuickSelectFragment
import pw.z.imchat.vm.QuickOrderDistributeViewModel
import run.AppRunner
import java.net.HttpURLConnection
import java.net.URL

/** Dispatch orders: a boss creates one, companions grab it, the boss picks from them. */
@RunWith(AppRunner.Host::class)
class QuickOrderTest {
    /**
     * The single backend created by AppRunner.Host and reused by every test class in the JVM, so
     * each test signs in with a phone of its own to keep its users apart.
     */
    private val server = AppRunner.Host.server

    @Test
    fun quickDispatchPricesTheGameAndCreatesTheOrder() {
        logIn("13800138201")
        val vm = QuickOrderDistributeViewModel()
        val game = GameCategoryItem("1", "王者荣耀")
        // The passed GameCategoryItem is filled in place, which is why the same object's shopList
        // and filterItems are read after settling.
        vm.getGameTagsAndShopList(0, game)
        AppRunner.settle()
        val tier = game.shopList!!.first { it.skuId == "12,1201" } // tag 上分, tier 星耀上分
        assertEquals(listOf("play", "accompanyType"), game.filterItems!!.map { it.parentCode })
        assertTrue(tier.compensationInfo!!.isNotEmpty())

        // The tier's own id and minimum price are the order's price choice; the order that comes
        // back must carry category 1 and unit price 10.
        vm.orderDistributeCreateForQuick("1", "王者荣耀", "round", emptyList(), "technology", tier.id, tier.minPrice, null, null, "带我上星耀")
        AppRunner.settle()
        val order = (vm.liveOrderDistributeCreateForQuick.value as NetResult.Success).data
        assertEquals(listOf("1", "10"), listOf(order.categoryId, order.estimatedUnitPrice))

        // With every argument null the view model reports a Failure whose message is the
        // pick-a-game prompt, not a created order.
        vm.orderDistributeCreateForQuick(null, null, null, emptyList(), null, null, null, null, null, null)
        AppRunner.settle()
        assertEquals("请选择游戏", (vm.liveOrderDistributeCreateForQuick.value as NetResult.Failure).exception.message)
    }

    @Test
    fun matchingListsGrabbersForTheCartAndCancels() {
        // The companion exists only on the backend; the app itself is signed in as the boss, whose
        // screens the rest of the test drives.
        val companion = companion("13800138203")
        val boss = logIn("13800138202")
        val order = createOrder()
        // The activity is built from the extras of the intent that
        // QuickOrderMatchingActivity.start really issues, so the order reaches it as a normal
        // start passes it.
        val matching = Robolectric.buildActivity(QuickOrderMatchingActivity::class.java,
            Intent().putExtras(startIntent(order).extras!!)).setup().get()
        AppRunner.settle()
        assertTrue(matching.findViewById<android.widget.TextView>(R.id.tv_count_down_value).text.isNotEmpty())

        // The grab goes to the backend as the companion; the bus event that follows plays the
        // notice the screen reacts to by listing grabbers.
        call(companion, "order/distribute/snatchingDispatchOrder", """{"distributeOrderId":"${order.id}"}""")
        EventBus.getDefault().post(BusEvent(BusEventType.EVENT_DISTRIBUTE_QUICK_GRAB)) // the IM notice of a grab
        AppRunner.settle()
        // single() fails unless exactly one QuickSelectFragment was added to the matching screen.
        val select = matching.supportFragmentManager.fragments.filterIsInstance<QuickSelectFragment>().single().requireView()
        assertEquals("用户8203", select.findViewById<android.widget.TextView>(R.id.tv_nickname).text.toString())
        select.findViewById<View>(R.id.iv_quick_match_yes).performClick() // into the cart
        AppRunner.settle()
        // Checked on the backend: the boss's order list for this dispatch order now names the
        // companion, and the billing button counts one player.
        assertTrue(call(boss, "order/distribute/orderList?distributeOrderId=${order.id}", null).contains("\"userId\":\"$companion\""))
        assertEquals("去结算(1)", select.findViewById<android.widget.TextView>(R.id.btn_billing).text.toString())

        // Rejecting the player releases the grab, so the companion's first page for category 1
        // shows isGrab 0 again.
        select.findViewById<View>(R.id.iv_quick_match_no).performClick() // the player removed
        AppRunner.settle()
        assertTrue(call(companion, "order/distribute/page", """{"pageNo":1,"pageSize":10,"categoryId":"1"}""").contains("\"isGrab\":0"))
    }

    private fun createOrder(): OrderDistributeCreateForQuickResponse {
        val vm = QuickOrderDistributeViewModel()
        // A fixed order for tier 1201 at price 10 with no remark, made without pricing the game
        // first.
        vm.orderDistributeCreateForQuick("1", "王者荣耀", "round", emptyList(), "technology", "1201", "10", null, null, null)
        AppRunner.settle()
        return (vm.liveOrderDistributeCreateForQuick.value as NetResult.Success).data
    }

    private fun startIntent(order: OrderDistributeCreateForQuickResponse): Intent {
        // Under Robolectric start() only queues the intent; nextStartedActivity takes it back so
        // the caller can build the activity from it.
        QuickOrderMatchingActivity.start(RuntimeEnvironment.getApplication(), order)
        return shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    }

    private fun logIn(phone: String): String {
        // The agreement flag is stored first, as for a user who accepted the privacy terms before
        // reaching the login page.
        MMKV.defaultMMKV().putBoolean("key_privacy_service_agree", true)
        AppRunner.logIn(Robolectric.buildActivity(LoginActivity::class.java).setup().get().window.decorView, phone)
        // The id the backend keeps for this phone, used for backend calls and balance checks
        // later.
        return server.register(phone)
    }

    companion object {
        /** A user approved as a companion of 王者荣耀 at the technology tiers, through the stand-in's settle-in route. */
        fun companion(phone: String): String {
            val id = AppRunner.Host.server.register(phone)
            // A settle-in application for category 1 at the technology payment type with rank,
            // position, picture, audio and introduction; its answer is not checked.
            call(id, "accompany/settledApply", """{"categoryId":"1","paymentType":"technology","infoMap":{"rank":"king","position":"mid"},
                "picture":["p.png"],"audio":"a.mp3","introduced":"王者段位，擅长打野中单，带你上分"}""")
            return id
        }

        /** The test's own call to the stand-in as this user (GET when body is null). */
        fun call(userId: String, path: String, body: String?): String {
            val server = AppRunner.Host.server
            // The token is registered before the request so the backend maps it to this user; the
            // test- prefix keeps it apart from the token- tokens that AppRunner hands out.
            server.tokens["test-$userId"] = userId
            val c = URL(server.url() + path).openConnection() as HttpURLConnection
            c.setRequestProperty("token", "test-$userId")
            // With a body, doOutput makes HttpURLConnection send a POST; without one the request
            // stays a GET.
            if (body != null) {
                c.doOutput = true
                c.setRequestProperty("Content-Type", "application/json")
                c.outputStream.use { it.write(body.toByteArray()) }
            }
            // inputStream throws IOException on an error status, so a failed call fails the test
            // instead of returning an error body.
            return c.inputStream.use { it.readBytes().decodeToString() }
        }
    }
}
