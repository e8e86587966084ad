package pw.z.common.feature.wallet.ui

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.web.H5Urls
import backend.Payments
import backend.Wallet
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import pw.z.baselibrary.bean.NetResult
import pw.z.common.AppResources.StringIds
import pw.z.common.feature.promotion.vm.PromotionVM
import pw.z.common.feature.wallet.vm.RechargeViewModel
import pw.z.common.web.WebActivity
import pw.z.common.databinding.ActivityBindBankCardBinding
import pw.z.common.feature.auth.dialog.RechargeAge8To16Dialog
import pw.z.common.feature.auth.dialog.RechargeRealAuthNoDialog
import pw.z.common.feature.wallet.ui.dialog.FirstRechargeSuccessDialog
import pw.z.common.feature.wallet.ui.dialog.WithdrawConfirmDialog
import pw.z.evnoren.R
import pw.z.evnoren.ui.LoginActivity
import pw.z.evnoren.vm.accompanydetail.ProfileInfoViewModel
import pw.z.imchat.ui.QuickOrderTest
import pw.z.imchat.util.AccountHelper
import run.AppRunner

/** The wallet's jobs through its own screens, against the backend stand-in (payments stay unpaid unless a test pays). */
@RunWith(AppRunner.Host::class)
class WalletJobsTest {
    private val server get() = AppRunner.Host.server

    private fun logIn(phone: String): String {
        // Stores the privacy-agree flag before the login screen is built.
        MMKV.defaultMMKV().putBoolean("key_privacy_service_agree", true)
        AppRunner.logIn(Robolectric.buildActivity(LoginActivity::class.java).setup().get().window.decorView, phone)
        return server.phones[phone]!!
    }

    /** The test's own call: the verification service passed this user with this ID card; the app reads it as after user/detail. */
    private fun realName(userId: String, idCard: String) {
        // Sets the passed real-name state on the server record and saves the same user number
        // locally, so the server's view and the app's account info match.
        server.users[userId]!!.apply { put("authFlag", 1); put("name", "张三"); put("idCard", idCard) }
        AccountHelper.saveUserInfo(server.users[userId]!!["userNo"] as String, "张三", "nick", null, "", true)
    }

    /**
     * Takes the activity through setup (create, start and resume), then settles so the requests
     * made at startup have been answered.
     */
    private fun <T : Activity> open(type: Class<T>, intent: Intent? = null): ActivityController<T> =
        Robolectric.buildActivity(type, intent).setup().also { AppRunner.settle() }

    private fun text(a: Activity, id: Int) = (a.findViewById<TextView>(id)).text.toString()

    private fun item(list: RecyclerView, n: Int): View {
        // Scrolls, then measures at exactly 1080 wide and at most 1920 high and lays out, so a
        // view holder exists for position n; the !! fails if it still does not.
        list.scrollToPosition(n)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, list.measuredWidth, list.measuredHeight)
        return list.findViewHolderForAdapterPosition(n)!!.itemView
    }

    /**
     * Each click settles afterwards, so the next line sees the results of the click.
     */
    private fun click(v: View) { v.performClick(); AppRunner.settle() }

    /** The latest toast's text (ToastUtils shows it in a view of its own). */
    private fun toast(): String? = ShadowToast.getTextOfLatestToast() ?: firstText(ShadowToast.getLatestToast()?.view)

    /**
     * Searches depth first and returns the first TextView's text; views with no text view give
     * null.
     */
    private fun firstText(v: View?): String? = when (v) {
        is TextView -> v.text.toString()
        is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { firstText(v.getChildAt(it)) }
        else -> null
    }

    /**
     * The most recently added dialog fragment; it throws if no dialog fragment is showing.
     */
    private fun shownDialog(a: FragmentActivity) = a.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().last()

    @Test
    fun walletShowsThePursesAndTheBankCardRow() {
        val id = logIn("13800200001")
        // A balance of 120 coins and no second balance, so the star purse reads "0".
        server.coins[id] = 120L // the test's own grant
        val wallet = open(MyWalletActivity::class.java).get()
        assertEquals("120", text(wallet, R.id.tv_diamond_coin))
        assertEquals("0", text(wallet, R.id.tv_star_diamond_coin))
        val card = wallet.findViewById<View>(R.id.bank_card_manage)
        // No card is bound yet, so the card row shows the add-card text.
        assertTrue(card.findViewById<TextView>(R.id.tv_right_text).text.toString() == wallet.getString(StringIds.dt_c_add_bank_card))
    }

    @Test
    fun rechargeGoesThroughTheGatesAndStaysUnpaidUntilTheChannelPays() {
        val id = logIn("13800200002")
        val page = open(RechargeActivity::class.java)
        val a = page.get()
        // The recharge page offers five preset options.
        assertEquals(5, a.findViewById<RecyclerView>(R.id.rv_recharge_options).adapter!!.itemCount)
        a.findViewById<TextView>(R.id.et_custom_amount).text = "10000" // over the limit: cut to 9999
        AppRunner.settle()
        assertEquals("9999", text(a, R.id.et_custom_amount))
        assertEquals(a.getString(StringIds.dt_c_recharge_max_coin), toast())
        // The custom amount is cleared, so the preset option chosen next decides the amount.
        a.findViewById<TextView>(R.id.et_custom_amount).text = ""
        click(item(a.findViewById(R.id.rv_recharge_options), 0)) // ¥6, 60 diamonds
        // The agreement box is ticked before the first confirm tap.
        a.findViewById<android.widget.CheckBox>(R.id.cb_agreement).isChecked = true
        click(a.findViewById(R.id.btn_confirm_payment))
        assertTrue(shownDialog(a) is RechargeRealAuthNoDialog) // the server's real-name gate

        realName(id, "110105201601010014") // a child of ten
        click(a.findViewById(R.id.btn_confirm_payment))
        assertTrue(shownDialog(a) is RechargeAge8To16Dialog) // the server's under-18 gate

        realName(id, "11010519491231002X")
        click(a.findViewById(R.id.btn_confirm_payment))
        // The next started intent is the payment hand-off; its data must use the alipays scheme.
        val alipay = shadowOf(a).nextStartedActivity
        assertTrue(alipay.dataString!!.startsWith("alipays://")) // handed to the Alipay stand-in
        // Pausing and resuming stands for coming back from the payment app, which starts the
        // status poll.
        page.pause().resume()
        AppRunner.settle()
        assertEquals("交易中", toast()) // polled: still unpaid
        assertEquals(null, server.coins[id])

        // The order id comes from the ViewModel's last result; the cast fails if creating the
        // order failed.
        val payment = ViewModelProvider(a)[RechargeViewModel::class.java].livePaymentUnifiedOrder.value
        Payments.paid(server, (payment as NetResult.Success).data.id) // the channel reports it paid
        // Three settles let the next poll see the paid order and the credit be applied.
        repeat(3) { AppRunner.settle() }
        // Option 0's 60 diamonds are now in the balance, and the first-recharge dialog is shown.
        assertEquals(60L, server.coins[id])
        assertTrue(shownDialog(a) is FirstRechargeSuccessDialog)
    }

    @Test
    fun aSecondRechargeAfterTheFirstPollsRanOutIsConfirmedWhenPaid() {
        val id = logIn("13800200011")
        realName(id, "11010519491231002X")
        val page = open(RechargeActivity::class.java)
        val a = page.get()
        a.findViewById<android.widget.CheckBox>(R.id.cb_agreement).isChecked = true
        click(a.findViewById(R.id.btn_confirm_payment)) // the first order, never paid
        page.pause().resume()
        // Eight settles let the first order's status polls run out while it is still unpaid.
        repeat(8) { AppRunner.settle() } // its status polls run out unpaid

        click(a.findViewById(R.id.btn_confirm_payment)) // a second order on the same screen
        page.pause().resume()
        AppRunner.settle()
        // This reads the second order, because the ViewModel's value was replaced by the second
        // confirm.
        val payment = ViewModelProvider(a)[RechargeViewModel::class.java].livePaymentUnifiedOrder.value
        Payments.paid(server, (payment as NetResult.Success).data.id) // the channel reports it paid
        val confirmed = { a.supportFragmentManager.fragments.any { it is FirstRechargeSuccessDialog } }
        // Settles repeatedly until the success dialog appears.
        AppRunner.settleUntil(confirmed) // its status polls find it paid
        assertTrue("the paid second order is confirmed", confirmed())
    }

    private fun set(a: Activity, id: Int, value: String) { a.findViewById<TextView>(id).text = value }

    /** Binds a card through the bind page with the code the stand-in sent to the phone. */
    private fun bindCard(phone: String, number: String): Activity {
        val a = open(BindBankCardActivity::class.java).get()
        set(a, R.id.et_bank_card_number, number)
        set(a, R.id.et_bank_name, "工商银行")
        set(a, R.id.et_phone, phone)
        click(a.findViewById(R.id.tv_get_verify_code))
        set(a, R.id.et_verify_code, server.code(phone))
        click(a.findViewById(R.id.tv_confirm))
        return a
    }

    @Test
    fun bankCardIsBoundAndModifiedWithAnSmsCode() {
        val id = logIn("13800200003")
        realName(id, "11010519491231002X")
        val bind = open(BindBankCardActivity::class.java).get()
        set(bind, R.id.et_phone, "1380020")
        click(bind.findViewById(R.id.tv_get_verify_code))
        assertEquals(bind.getString(StringIds.dt_c_login_input_error_phone), toast()) // refused as the screen checks
        val bound = bindCard("13800200003", "6222021234567890")
        // A successful bind moves on to the card list screen.
        assertEquals(MyBankCardActivity::class.java.name, shadowOf(bound).nextStartedActivity.component!!.className)

        val modify = open(ModifyBankCardActivity::class.java).get()
        set(modify, R.id.et_bank_card_number, "6222029876543210")
        set(modify, R.id.et_bank_name, "建设银行")
        set(modify, R.id.et_phone, "13800200003")
        click(modify.findViewById(R.id.tv_get_verify_code))
        set(modify, R.id.et_verify_code, "000000")
        click(modify.findViewById(R.id.tv_confirm))
        assertEquals("验证码错误", toast())
        set(modify, R.id.et_verify_code, server.code("13800200003"))
        click(modify.findViewById(R.id.tv_confirm))
        val wallet = open(MyWalletActivity::class.java).get()
        // After the change, the wallet's card row ends with the new number's last four digits.
        assertTrue(wallet.findViewById<View>(R.id.bank_card_manage).findViewById<TextView>(R.id.tv_right_text).text.endsWith("3210"))
    }

    @Test
    fun withdrawSignsCalculatesAndAppliesOnlyPastTheGates() {
        val id = logIn("13800200004")
        realName(id, "11010519491231002X")
        // The withdraw type extra is 3.
        val page = open(WithdrawActivity::class.java, Intent().putExtra("withdraw_type", 3))
        val a = page.get()
        click(a.findViewById(R.id.tv_withdraw_type))
        // Confirming the signing prompt opens WebActivity with a URL that contains "contract".
        click(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm)) // "前往签约": the signing page opens
        val sign = shadowOf(a).nextStartedActivity
        assertEquals("pw.z.common.web.WebActivity", sign.component!!.className)
        assertTrue(sign.getStringExtra("url")!!.contains("contract"))
        a.findViewById<android.widget.CheckBox>(R.id.cb_agreement).isChecked = true
        set(a, R.id.et_current_withdraw_coin, "150")
        click(a.findViewById(R.id.btn_confirm_withdraw))
        // With no contract signed the withdraw is refused and the toast asks for a withdraw
        // method.
        assertEquals("请先选择提现方式", toast()) // not signed yet

        Wallet.signContract(server, id) // the signing service's notice
        bindCard("13800200004", "6222021234567890")
        page.pause().resume()
        AppRunner.settle()
        // The first tap only fetches the server's calculation and fills the amount field.
        click(a.findViewById(R.id.btn_confirm_withdraw)) // the server's calculation first
        // Keeps digits and the dot only, so 150 coins must show as 15.00.
        assertEquals("15.00", text(a, R.id.tv_withdraw_amount).filter { it.isDigit() || it == '.' })
        // The second tap opens the confirm dialog, which needs its own SMS code.
        click(a.findViewById(R.id.btn_confirm_withdraw))
        val confirm = shownDialog(a) as WithdrawConfirmDialog
        click(confirm.requireView().findViewById(R.id.tv_get_verify_code))
        confirm.requireView().findViewById<TextView>(R.id.et_verify_code).text = server.code("13800200004")
        click(confirm.requireView().findViewById(R.id.btn_confirm_payment))
        // The request gets past the gates, and the server then refuses it because the account has
        // received no income.
        assertEquals("可提现余额不足", toast()) // no income received
    }

    @Test
    fun billsListRechargeOrdersWithinTheTimeFilter() {
        val id = logIn("13800200005")
        realName(id, "11010519491231002X")
        val recharge = open(RechargeActivity::class.java).get()
        recharge.findViewById<android.widget.CheckBox>(R.id.cb_agreement).isChecked = true
        // Creates one unpaid ¥6 order for the bill list to show.
        click(recharge.findViewById(R.id.btn_confirm_payment))
        val bills = open(BillDetailsActivity::class.java, Intent().putExtra("request_bill_type", 1)).get()
        val list = bills.supportFragmentManager.fragments.filterIsInstance<pw.z.common.feature.wallet.ui.fragment.BillListFragment>()[0].requireView().findViewById<RecyclerView>(R.id.recycler_view)
        AppRunner.settle()
        // The fragment is looked up again after the settle to get the ViewModel its list uses.
        val f = bills.supportFragmentManager.fragments.filterIsInstance<pw.z.common.feature.wallet.ui.fragment.BillListFragment>()[0]
        assertEquals(1, list.adapter!!.itemCount)
        val row = item(list, 0)
        // An unpaid order is listed as pending and still shows +60.
        assertEquals("充值（待支付） ¥6", row.findViewById<TextView>(R.id.tv_business_desc).text.toString())
        assertEquals("+60", row.findViewById<TextView>(R.id.tv_amount).text.toString())
        val vm = ViewModelProvider(f)[pw.z.common.feature.wallet.vm.BillViewModel::class.java]
        // A range from 0 to 1000 ms after the epoch ends long before the order was created, so the
        // result holds no records.
        vm.loadData(1, 0, 0L, 1000L, true) // the time filter, as the popup's range refreshes the page
        AppRunner.settle()
        assertEquals(0, (vm.billDetails.value as NetResult.Success).data.records!!.size)
    }

    @Test
    fun realNameChecksTheIdCardThenAsksTheServerAndTheFaceCheckNeverPasses() {
        val id = logIn("13800200006")
        val wallet = open(MyWalletActivity::class.java).get()
        // This user has no real name yet, so tapping withdraw opens the real-name dialog.
        click(wallet.findViewById(R.id.dian_coin_withdraw)) // withdrawing needs a real name
        val dialog = shownDialog(wallet).requireView()
        dialog.findViewById<TextView>(R.id.et_real_name).text = "张三"
        dialog.findViewById<TextView>(R.id.et_real_id_card).text = "110105194912310021" // wrong check digit
        click(dialog.findViewById(R.id.btn_now))
        assertEquals(wallet.getString(StringIds.dt_c_please_input_correct_id_card), toast())
        // A valid but minor's ID card gets the adult-only toast.
        dialog.findViewById<TextView>(R.id.et_real_id_card).text = "110105201601010014"
        click(dialog.findViewById(R.id.btn_now))
        assertEquals(wallet.getString(StringIds.dt_c_please_input_adult_id_card), toast())
        dialog.findViewById<TextView>(R.id.et_real_id_card).text = "11010519491231002X"
        click(dialog.findViewById(R.id.btn_now))
        // The server stays at authFlag 0, because the face check is never completed.
        assertEquals(0, server.users[id]!!["authFlag"]) // the server gave the parameters; the face SDK stand-in never verifies
        assertTrue(toast()!!.contains("face verification"))
    }

    @Test
    fun webPageBridgeCallsReachTheirHandlers() {
        logIn("13800200007")
        // Started from the application context; the started intent is caught and then built as an
        // activity.
        WebActivity.start(RuntimeEnvironment.getApplication(), "活动", server.url() + "static/page.html")
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val a = open(WebActivity::class.java, started).get()
        // The WebView is the first child of the webview container.
        val web = a.findViewById<android.view.ViewGroup>(R.id.webview).getChildAt(0) as android.webkit.WebView
        val bridge = shadowOf(web).getJavascriptInterface("_dsbridge") as wendu.dsbridge.DWebView.Bridge
        // A call through the bridge with JSON data reaches the showToast handler, which shows the
        // data text.
        bridge.call("showToast", "{\"data\":\"你好\"}")
        AppRunner.settle()
        assertEquals("你好", toast())
        (shadowOf(web).getJavascriptInterface("DtJs") as WebActivity.ActivityJsInterface).closePage()
        assertTrue(a.isFinishing)
    }

    @Test
    fun appHeadersGoOnlyToTheAppsOwnPages() {
        logIn("13800200012")
        val outside = server.url() + "static/page.html"
        WebActivity.start(RuntimeEnvironment.getApplication(), "活动", outside)
        val a = open(WebActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).get()
        val web = a.findViewById<android.view.ViewGroup>(R.id.webview).getChildAt(0) as android.webkit.WebView
        val bridge = shadowOf(web).getJavascriptInterface("_dsbridge") as wendu.dsbridge.DWebView.Bridge
        // The page start is reported by hand, since this is the URL the bridge checks against.
        shadowOf(web).webViewClient.onPageStarted(web, outside, null) // the page starts, as the engine reports it
        val outsideAnswer = bridge.call("getAppHeaders", "{}")
        // For a page outside the app the answer's data is null.
        assertTrue(outsideAnswer, org.json.JSONObject(outsideAnswer).isNull("data"))

        // After a start at the app's wallet URL the same call returns headers, including the login
        // token.
        shadowOf(web).webViewClient.onPageStarted(web, H5Urls.walletUrl(), null)
        val headers = org.json.JSONObject(org.json.JSONObject(bridge.call("getAppHeaders", "{}")).getString("data"))
        assertEquals(AccountHelper.getToken(), headers.getString("token"))
    }

    @Test
    fun giftWallLightsTheGiftsReceivedAndTheSendersBillsShowThem() {
        // The recipient is only registered; the sender is the one logged in.
        val to = server.register("13800200009")
        val from = logIn("13800200008")
        server.coins[from] = 100L // the test's own grant
        // Two paid orders of one gift "2" each, made straight through the API.
        repeat(2) { QuickOrderTest.call(from, "order/gift/createAndPay", """{"giftId":"2","giftCount":1,"beneficiaryUserId":"$to","giftSource":10}""") }
        val vm = ProfileInfoViewModel()
        vm.giftUserGiftWallLight(to)
        vm.refreshGiftPage(to)
        AppRunner.settle()
        val light = (vm.liveGiftUserGiftWallLight.value as NetResult.Success).data
        // One distinct gift is lit out of seven.
        assertEquals(listOf(1, 7), listOf(light.litCount, light.totalCount))
        val lit = (vm.liveGiftPageList.value as NetResult.Success).data.single() // lightType 1: the lit gifts only
        // Both orders add up to a single lit entry with count "2".
        assertEquals(listOf("棒棒糖", "2", from), listOf(lit.giftName, lit.giftCount, lit.giveUser!!.id))

        val bills = open(BillDetailsActivity::class.java, Intent().putExtra("request_bill_type", 1)).get()
        val list = bills.supportFragmentManager.fragments.filterIsInstance<pw.z.common.feature.wallet.ui.fragment.BillListFragment>()[0].requireView().findViewById<RecyclerView>(R.id.recycler_view)
        AppRunner.settle()
        // Each order is its own bill: two rows of -6, 12 coins in all.
        assertEquals(2, list.adapter!!.itemCount)
        assertEquals("赠送礼物 棒棒糖×1", item(list, 0).findViewById<TextView>(R.id.tv_business_desc).text.toString())
        assertEquals("-6", item(list, 0).findViewById<TextView>(R.id.tv_amount).text.toString())
    }

    @Test
    fun walletBannerShowsTheRechargeSlidesAndThePromotionPopUpComesOncePerDay() {
        logIn("13800200010")
        val wallet = open(MyWalletActivity::class.java).get()
        val banner = wallet.findViewById<com.zhpan.bannerview.BannerViewPager<*>>(R.id.banner)
        assertEquals(View.VISIBLE, banner.visibility)
        // The banner's pager holds two slides.
        assertEquals(2, (banner.getChildAt(0) as androidx.viewpager2.widget.ViewPager2).adapter!!.itemCount)

        val vm = PromotionVM()
        // A last-shown time 24 hours ago lets the pop-up show; recording a new show then blocks
        // it.
        MMKV.defaultMMKV().putLong("operation_last_shown_time", System.currentTimeMillis() - 86_400_000L) // shown yesterday
        assertTrue(vm.shouldShowDialog())
        vm.updateLastShownTime()
        assertFalse(vm.shouldShowDialog())
    }
}
