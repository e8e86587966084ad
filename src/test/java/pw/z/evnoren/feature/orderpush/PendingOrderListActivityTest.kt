package pw.z.evnoren.feature.orderpush

import androidx.recyclerview.widget.RecyclerView
import api.OrderDistributeApi
import app.network.ApiProvider
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import app.network2.NetworkClient
import pw.z.evnoren.R
import pw.z.evnoren.bean.request.SettledApplyRequest
import pw.z.evnoren.bean.request.SnatchingDispatchOrderRequest
import pw.z.evnoren.feature.orderpush.net.repository.OrderRepository
import pw.z.evnoren.ui.LoginActivity
import pw.z.evnoren.vm.SettleInViewModel
import pw.z.imchat.bean.request.OrderDistributeCreateForQuickRequest
import run.AppRunner

/** Pending orders: a boss's dispatch order with a companion in its cart is listed to pay; with no coins it stays unpaid. */
@RunWith(AppRunner.Host::class)
class PendingOrderListActivityTest {
    @Test
    fun orderWithACompanionInTheCartIsListedAndStaysUnpaidWithoutCoins() {
        val boss = logIn("13800138111")
        val order = runBlocking {
            NetworkClient.createService(OrderDistributeApi::class.java).createQuickOrder(OrderDistributeCreateForQuickRequest(
                    "1", "王者荣耀", "round", emptyList(), "technology", "1201", "10", "1", "", ""))
        }.data!!
        val companion = logIn("13800138112")
        SettleInViewModel().settledApply(SettledApplyRequest("1", listOf("cos/a.png"), "cos/v.m4a", "", "", "王者段位，擅长打野中单，带你上分", 8,
                mapOf("rank" to "king", "position" to "jungle"), "technology"), false)
        AppRunner.settle()
        runBlocking { ApiProvider.getApiService().snatchDispatchOrder(SnatchingDispatchOrderRequest(order.id)) }
        logIn("13800138111")
        runBlocking { OrderRepository().cartAdd(order.id, companion, "1201") }

        val list = Robolectric.buildActivity(PendingOrderListActivity::class.java).setup().get()
        AppRunner.settle()
        assertEquals(1, list.findViewById<RecyclerView>(R.id.rv_list).adapter!!.itemCount)
        val vm = pw.z.evnoren.feature.orderpush.vm.PendingOrderVM()
        vm.pay(order.id)
        AppRunner.settle()
        val failure = vm.livePriceCalculation.value as pw.z.baselibrary.bean.NetResult.Failure
        assertEquals(14012, (failure.exception as pw.z.baselibrary.bean.ApiException).code) // no coins: unpaid
        assertEquals(0L, AppRunner.Host.server.spent.getOrDefault(boss, 0L))
    }

    private fun logIn(phone: String): String {
        MMKV.defaultMMKV().putBoolean("key_privacy_service_agree", true)
        val root = Robolectric.buildActivity(LoginActivity::class.java).setup().get().window.decorView
        AppRunner.settle()
        AppRunner.logIn(root, phone)
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        return AppRunner.Host.server.phones[phone]!!
    }
}
