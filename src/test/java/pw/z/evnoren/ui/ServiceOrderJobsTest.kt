/*
 * Drives a companion's served orders and a boss's pending dispatch orders against the test server.
 * Orders are set up by posting raw JSON to server paths as each user (call), or through a view
 * model in the signed-in session. Pages are then opened from intents with the order id: by open,
 * or by details, which goes through PendingOrderDetailsActivity.start. logIn clears the record of
 * started activities, so the next started intent read afterwards is the one the test caused.
 * Toasts are read by toast, which also handles toasts with a custom view.
 */
package pw.z.evnoren.ui

import android.content.Intent
import android.os.Looper
import app.config.ResourceIds
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import pw.z.baselibrary.bean.NetResult
import pw.z.common.feature.wallet.ui.dialog.RechargeDialog
import pw.z.evnoren.R
import pw.z.evnoren.bean.request.ConfirmCompletionRequest
import pw.z.evnoren.feature.orderpush.PendingOrderDetailsActivity
import pw.z.evnoren.feature.orderpush.PendingOrderListActivity
import pw.z.evnoren.feature.orderpush.vm.PendingOrderVM
import pw.z.evnoren.vm.uploadservicepic.UploadServicePicViewModel
import pw.z.imchat.ui.QuickOrderTest
import pw.z.imchat.ui.QuickOrderTest.Companion.call
import pw.z.imchat.vm.QuickOrderDistributeViewModel
import run.AppRunner
import java.time.Duration

/** The companion's served orders: service pictures complete one, the boss asks for after-sales; the boss's pending dispatch orders. */
@RunWith(AppRunner.Host::class)
class ServiceOrderJobsTest {
    /**
     * A getter rather than a stored value, so every use reads the application Robolectric made for
     * the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun servicePicturesCompleteAPaidOrderAndTheBossAsksForAfterSales() {
        val companion = QuickOrderTest.companion("13800138401")
        val boss = AppRunner.Host.server.register("13800138402")
        AppRunner.Host.server.coins[boss] = 30L
        // The boss creates a consume order directly on the server, and the first numeric "id" in
        // the raw reply is taken as its id; the payment after it is made in coins, from the 30 set
        // just before.
        val order = Regex("\"id\":\"(\\d+)\"").find(call(boss, "order/consume/create",
            """{"accompanyUserId":"$companion","goodsId":"1","goodsSkuId":"1201","goodsCount":1}"""))!!.groupValues[1]
        call(boss, "payment/unifiedOrder", """{"orderId":"$order","orderType":"consume","paymentChannel":"COINPAY"}""")

        logIn("13800138401")
        // The order reaches the upload page in the args_order_id extra.
        val upload = open(Intent(app, UploadServicePicActivity::class.java).putExtra("args_order_id", order))
        upload.findViewById<View>(R.id.tv_submit).performClick()
        assertEquals("请上传服务截图", toast()) // no picture picked
        // The picture upload is skipped: completion is confirmed through the view model with a
        // server file path, and its live data must then hold a Success.
        val vm = UploadServicePicViewModel()
        vm.orderConsumeConfirmCompletion(ConfirmCompletionRequest(order, fileUrls = listOf("cos/service.png"))) // as the page submits after the upload
        AppRunner.settle()
        assertTrue(vm.liveOrderConsumeConfirmCompletion.value is NetResult.Success)

        logIn("13800138402")
        // The boss's first after-sales request finishes the page; a second request for the same
        // order leaves its page open and shows the server's already-applied toast.
        val afterSales = open(Intent(app, AfterSalesActivity::class.java).putExtra("args_order_id", order))
        afterSales.findViewById<EditText>(R.id.et_content).setText("陪玩中途离开了")
        afterSales.findViewById<View>(R.id.tv_submit).performClick()
        AppRunner.settle()
        assertTrue(afterSales.isFinishing)
        val again = open(Intent(app, AfterSalesActivity::class.java).putExtra("args_order_id", order))
        again.findViewById<EditText>(R.id.et_content).setText("再申请一次")
        again.findViewById<View>(R.id.tv_submit).performClick()
        AppRunner.settle()
        assertEquals("已申请售后，请等待处理", toast())
    }

    @Test
    fun pendingOrderAsksForCoinsAndIsCancelled() {
        // cartOrder leaves the boss signed in, so the pending view model below loads that boss's
        // orders.
        val order = cartOrder("13800138403", "13800138404")
        val pending = PendingOrderVM()
        pending.getPendingOrder() // as the pending list asks: id ""
        AppRunner.settle()
        // The boss's only pending order must be the cart order just made.
        assertEquals(listOf(order), (pending.livePendingOrderList.value as NetResult.Success).data.records!!.map { it.id })

        val details = details(order)
        details.findViewById<View>(R.id.tv_submit_order).performClick() // 0 coins: the recharge path
        AppRunner.settle()
        assertEquals("余额不足", toast())
        // The shortfall both toasts and opens the recharge sheet; the sheet is dismissed before
        // going on, so only the cancel flow's dialog is open next.
        assertTrue(details.supportFragmentManager.fragments.any { it is RechargeDialog })
        details.supportFragmentManager.fragments.filterIsInstance<RechargeDialog>().single().dismiss() // the sheet closed, as a user does
        AppRunner.settle()

        details.findViewById<View>(R.id.tv_cancel).performClick()
        AppRunner.settle()
        // The cancel confirmation uses the shared ResourceIds ids, not this app's R, and is found
        // in the details page's window.
        details.window.decorView.findViewById<View>(ResourceIds.Id.confirm_btn).performClick() // 是否取消订单？
        AppRunner.settle()
        assertEquals("订单已取消", toast())
        // Confirming the cancel toasts and finishes the details page.
        assertTrue(details.isFinishing)
    }

    @Test
    fun minusAtTwoTakesOneOffTheCart() {
        val order = cartOrder("13800138405", "13800138406")
        val list = details(order).findViewById<RecyclerView>(R.id.rv_list)
        // Plus and then minus on the first row take the quantity from 1 to 2 and back to 1; the
        // row stays, and the server's list for this order reports quantity 1.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.iv_add).performClick()
        AppRunner.settle()
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.iv_remove).performClick()
        AppRunner.settle()
        assertEquals(1, list.adapter!!.itemCount)
        assertTrue(call(AppRunner.Host.server.phones["13800138406"]!!, "order/distribute/orderList?distributeOrderId=$order", null).contains("\"quantity\":1"))
    }

    @Test
    fun pendingListCountsDownAndClosesWhenItsOnlyOrderExpires() {
        cartOrder("13800138407", "13800138408")
        // The list page is opened first and its view model then loads, so the row read below comes
        // from that load.
        val list = open(Intent(app, PendingOrderListActivity::class.java))
        ViewModelProvider(list)[PendingOrderVM::class.java].getPendingOrder() // the page's own load, as its refresh asks
        AppRunner.settle()
        val row = list.findViewById<RecyclerView>(R.id.rv_list).findViewHolderForAdapterPosition(0)!!.itemView
        val countdown = row.findViewById<TextView>(R.id.tv_countdown).text.toString()
        // The row's countdown starts just under ten minutes, in the form 09:5x.
        assertTrue(countdown, Regex("待支付 09:5\\d").matches(countdown)) // ten minutes to pay
        // Eleven minutes of main-looper time run past the ten-minute window; with its only order
        // expired, the list page finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(11)) // past the order's endTime
        assertTrue(list.isFinishing)
    }

    /** A boss's quick dispatch order that the companion grabbed and the boss put in the cart (the boss signed in). */
    private fun cartOrder(companionPhone: String, bossPhone: String): String {
        // The companion is set up before the boss signs in, so the quick order is created in the
        // boss's session. Grabbing it and adding it to the cart are posted straight to the server
        // as each user.
        val companion = QuickOrderTest.companion(companionPhone)
        val boss = logIn(bossPhone)
        val quick = QuickOrderDistributeViewModel()
        // The arguments are category 1, tier 1201 and unit price 10, the same values the dispatch
        // tests send to createForQuick as raw JSON.
        quick.orderDistributeCreateForQuick("1", "王者荣耀", "round", emptyList(), "technology", "1201", "10", null, null, null)
        AppRunner.settle()
        val order = (quick.liveOrderDistributeCreateForQuick.value as NetResult.Success).data.id
        call(companion, "order/distribute/snatchingDispatchOrder", """{"distributeOrderId":"$order"}""")
        call(boss, "order/distribute/cart/add", """{"distributeOrderId":"$order","userId":"$companion"}""")
        return order
    }

    private fun details(order: String): PendingOrderDetailsActivity {
        // start is called from a plain FragmentActivity, and the intent it records is then built
        // into the details page itself.
        PendingOrderDetailsActivity.start(Robolectric.buildActivity(FragmentActivity::class.java).setup().get(), order) // as the order push's dialog opens it
        return open(shadowOf(app).nextStartedActivity) as PendingOrderDetailsActivity
    }

    private fun logIn(phone: String): String {
        MMKV.defaultMMKV().putBoolean("key_privacy_service_agree", true)
        AppRunner.logIn(Robolectric.buildActivity(LoginActivity::class.java).setup().get().window.decorView, phone)
        // The login leaves a started activity on record; clearing it means the next
        // nextStartedActivity read, as in details, is the one the test caused.
        shadowOf(app).clearNextStartedActivities()
        return AppRunner.Host.server.phones[phone]!!
    }

    /**
     * Builds the class the intent names, with that same intent, so its extras reach the page; it
     * settles before returning.
     */
    private fun open(intent: Intent): FragmentActivity {
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<FragmentActivity>, intent).setup().get()
        AppRunner.settle()
        return activity
    }

    /**
     * Returns the text of the latest toast; a toast with a custom view has no text, so the first
     * TextView child of that view is read instead, and the result is null when neither exists.
     */
    private fun toast(): String? = ShadowToast.getTextOfLatestToast()
        ?: (ShadowToast.getLatestToast()?.view as? ViewGroup)?.let { v -> (0 until v.childCount).map { v.getChildAt(it) }.filterIsInstance<TextView>().firstOrNull()?.text?.toString() }
}
