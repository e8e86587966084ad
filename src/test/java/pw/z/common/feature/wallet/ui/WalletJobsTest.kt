package pw.z.common.feature.wallet.ui

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import backend.Payments
import backend.Wallet
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import pw.z.baselibrary.bean.NetResult
import pw.z.common.AppResources.StringIds
import pw.z.common.feature.wallet.vm.RechargeViewModel
import pw.z.common.databinding.ActivityBindBankCardBinding
import pw.z.common.feature.auth.dialog.RechargeAge8To16Dialog
import pw.z.common.feature.auth.dialog.RechargeRealAuthNoDialog
import pw.z.common.feature.wallet.ui.dialog.FirstRechargeSuccessDialog
import pw.z.common.feature.wallet.ui.dialog.WithdrawConfirmDialog
import pw.z.evnoren.R
import pw.z.evnoren.ui.LoginActivity
import pw.z.imchat.util.AccountHelper
import run.AppRunner

/** The wallet's jobs through its own screens, against the backend stand-in (payments stay unpaid unless a test pays). */
@RunWith(AppRunner.Host::class)
class WalletJobsTest {
    private val server get() = AppRunner.Host.server

    private fun logIn(phone: String): String {
        MMKV.defaultMMKV().putBoolean("key_privacy_service_agree", true)
        AppRunner.logIn(Robolectric.buildActivity(LoginActivity::class.java).setup().get().window.decorView, phone)
        return server.phones[phone]!!
    }

    /** The test's own call: the verification service passed this user with this ID card; the app reads it as after user/detail. */
    private fun realName(userId: String, idCard: String) {
        server.users[userId]!!.apply { put("authFlag", 1); put("name", "张三"); put("idCard", idCard) }
        AccountHelper.saveUserInfo(server.users[userId]!!["userNo"] as String, "张三", "nick", null, "", true)
    }

    private fun <T : Activity> open(type: Class<T>, intent: Intent? = null): ActivityController<T> =
        Robolectric.buildActivity(type, intent).setup().also { AppRunner.settle() }

    private fun text(a: Activity, id: Int) = (a.findViewById<TextView>(id)).text.toString()

    private fun item(list: RecyclerView, n: Int): View {
        list.scrollToPosition(n)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, list.measuredWidth, list.measuredHeight)
        return list.findViewHolderForAdapterPosition(n)!!.itemView
    }

    private fun click(v: View) { v.performClick(); AppRunner.settle() }

    /** The latest toast's text (ToastUtils shows it in a view of its own). */
    private fun toast(): String? = ShadowToast.getTextOfLatestToast() ?: firstText(ShadowToast.getLatestToast()?.view)

    private fun firstText(v: View?): String? = when (v) {
        is TextView -> v.text.toString()
        is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { firstText(v.getChildAt(it)) }
        else -> null
    }

    private fun shownDialog(a: FragmentActivity) = a.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().last()

    @Test
    fun walletShowsThePursesAndTheBankCardRow() {
        val id = logIn("13800200001")
        server.coins[id] = 120L // the test's own grant
        val wallet = open(MyWalletActivity::class.java).get()
        assertEquals("120", text(wallet, R.id.tv_diamond_coin))
        assertEquals("0", text(wallet, R.id.tv_star_diamond_coin))
        val card = wallet.findViewById<View>(R.id.bank_card_manage)
        assertTrue(card.findViewById<TextView>(R.id.tv_right_text).text.toString() == wallet.getString(StringIds.dt_c_add_bank_card))
    }

    @Test
    fun rechargeGoesThroughTheGatesAndStaysUnpaidUntilTheChannelPays() {
        val id = logIn("13800200002")
        val page = open(RechargeActivity::class.java)
        val a = page.get()
        assertEquals(5, a.findViewById<RecyclerView>(R.id.rv_recharge_options).adapter!!.itemCount)
        a.findViewById<TextView>(R.id.et_custom_amount).text = "10000" // over the limit: cut to 9999
        AppRunner.settle()
        assertEquals("9999", text(a, R.id.et_custom_amount))
        assertEquals(a.getString(StringIds.dt_c_recharge_max_coin), toast())
        a.findViewById<TextView>(R.id.et_custom_amount).text = ""
        click(item(a.findViewById(R.id.rv_recharge_options), 0)) // ¥6, 60 diamonds
        a.findViewById<android.widget.CheckBox>(R.id.cb_agreement).isChecked = true
        click(a.findViewById(R.id.btn_confirm_payment))
        assertTrue(shownDialog(a) is RechargeRealAuthNoDialog) // the server's real-name gate

        realName(id, "110105201601010014") // a child of ten
        click(a.findViewById(R.id.btn_confirm_payment))
        assertTrue(shownDialog(a) is RechargeAge8To16Dialog) // the server's under-18 gate

        realName(id, "11010519491231002X")
        click(a.findViewById(R.id.btn_confirm_payment))
        val alipay = shadowOf(a).nextStartedActivity
        assertTrue(alipay.dataString!!.startsWith("alipays://")) // handed to the Alipay stand-in
        page.pause().resume()
        AppRunner.settle()
        assertEquals("交易中", toast()) // polled: still unpaid
        assertEquals(null, server.coins[id])

        val payment = ViewModelProvider(a)[RechargeViewModel::class.java].livePaymentUnifiedOrder.value
        Payments.paid(server, (payment as NetResult.Success).data.id) // the channel reports it paid
        repeat(3) { AppRunner.settle() }
        assertEquals(60L, server.coins[id])
        assertTrue(shownDialog(a) is FirstRechargeSuccessDialog)
    }
}
