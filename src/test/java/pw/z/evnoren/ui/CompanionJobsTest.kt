/*
 * Robolectric tests that drive the companion screens against AppRunner.Host.server. Each test logs
 * in with a different phone number. Applications are submitted either through SettleInActivity or
 * directly through SettleInViewModel. Outcomes are read back through fresh view models
 * (settlementStatus, settledApplyData, livePersonCategorys) or through the server's maps. The
 * shared helpers log in, submit a complete application, open an activity from an intent and settle
 * it, click list rows, and read toasts. In each test, logIn comes first and becomeCompanion after
 * it, and each action is followed by AppRunner.settle() before its effects are asserted.
 */
package pw.z.evnoren.ui

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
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
import pw.z.evnoren.R
import pw.z.evnoren.bean.request.SettledApplyRequest
import pw.z.evnoren.vm.SettleInViewModel
import pw.z.imchat.bean.PersonCategoryItem
import run.AppRunner

/** The companion's jobs: settle-in and its review, the companion centre, auto-thank messages, accept-order settings. */
@RunWith(AppRunner.Host::class)
class CompanionJobsTest {
    /**
     * This is a getter, so the current application is fetched on every use rather than captured
     * once.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun settleInIsReviewedAndARejectedApplicationIsModified() {
        // id is the server-side user id for this phone, used at the end to read accompanyLevel.
        val id = logIn("13800138101")
        // The games the home page caches for the settle-in list.
        MMKV.defaultMMKV().putString("key_all_categories", """[{"id":"1","categoryName":"王者荣耀","categoryType":"mobile","fileUrl":"","weighted":1}]""")
        val settleIn = open(Intent(app, SettleInActivity::class.java).putExtra("isRealName", true))
        // Row 0 is the only cached game, the one with id "1".
        settleIn.findViewById<RecyclerView>(R.id.gameSelectRv).click(0)
        settleIn.findViewById<View>(R.id.settlein_type_js_ll).performClick()
        AppRunner.settle()
        // Choosing the technology type fills the info form with one child per field; this game has
        // two.
        assertEquals(2, settleIn.findViewById<ViewGroup>(R.id.info_edit_content).childCount) // 段位, 擅长位置
        settleIn.findViewById<View>(R.id.submit_btn).performClick()
        // No screenshot was added, so submitting must only produce the validation toast.
        assertEquals("请添加技术水平截图", toast())

        // What the page submits once screenshots, voice and answers are given: a short introduction is rejected.
        val vm = SettleInViewModel()
        // The introduction "带飞" is 2 characters long; that length reappears below as the "2/200"
        // counter.
        val request = SettledApplyRequest("1", listOf("cos/a.png"), "cos/v.m4a", "", "", "带飞", 8, mapOf("rank" to "king", "position" to "jungle,mid"), "technology")
        vm.settledApply(request, false)
        AppRunner.settle()
        vm.queryAccompanyType("1")
        AppRunner.settle()
        // single() demands exactly one status for category "1", and the cast fails the test unless
        // the query succeeded.
        val status = (vm.settlementStatus.value as pw.z.baselibrary.bean.NetResult.Success).data!!.single()
        // In these tests, audit status 2 marks the rejected application; status 1 below marks the
        // approved one.
        assertEquals(2, status.auditStatus)
        assertTrue(status.reason!!.contains("个人介绍"))

        // Rejected: the type page opens the review state page, whose button opens the application for editing; the modified one is approved.
        val types = open(Intent(app, SettleInActivity::class.java).putExtra("isRealName", true))
        types.findViewById<RecyclerView>(R.id.gameSelectRv).click(0)
        // Once the first game is selected, the badge for the rejected technology application is
        // shown on the type page.
        assertEquals(View.VISIBLE, types.findViewById<View>(R.id.js_review_status_wtg).visibility)
        types.findViewById<View>(R.id.settlein_type_js_ll).performClick()
        val review = open(shadowOf(app).nextStartedActivity)
        assertEquals("审核未通过", review.findViewById<TextView>(R.id.state_text).text.toString())
        review.findViewById<View>(R.id.next_btn).performClick()
        val edit = shadowOf(app).nextStartedActivity
        // The edit intent must carry the same application id the server reported, so the form
        // loads that application.
        assertEquals(status.accompanyApplyId, edit.getStringExtra("accompanyApplyId"))
        val form = open(edit) // the application, to modify: its introduction counted, its voice kept
        // 2 counted characters of a 200 limit, from the "带飞" introduction submitted above.
        assertEquals("2/200", form.findViewById<TextView>(R.id.user_info_count).text.toString())
        assertEquals(View.VISIBLE, form.findViewById<View>(R.id.recording_file_ll).visibility)
        form.findViewById<EditText>(R.id.user_info_edit).setText("王者段位，擅长打野中单，带你上分")
        form.findViewById<View>(R.id.submit_btn).performClick()
        AppRunner.settle()
        vm.queryAccompanyType("1")
        AppRunner.settle()
        assertEquals(1, (vm.settlementStatus.value as pw.z.baselibrary.bean.NetResult.Success).data!!.single().auditStatus)
        // Approval is also checked in the server's user record, where accompanyLevel becomes 1.
        assertEquals(1, AppRunner.Host.server.users[id]!!["accompanyLevel"])
    }

    @Test
    fun settleInModifiedWithAHighlightVideoStoresItsScreenRecord() {
        logIn("13800138106")
        val vm = SettleInViewModel() // an application without a video, rejected for its short introduction
        vm.settledApply(SettledApplyRequest("1", listOf("cos/a.png"), "cos/v.m4a", "", "", "带飞", 8, mapOf("rank" to "king", "position" to "jungle"), "technology"), false)
        AppRunner.settle()
        vm.queryAccompanyType("1")
        AppRunner.settle()
        // This id is used both to open the edit form and to fetch the detail afterwards.
        val applyId = (vm.settlementStatus.value as pw.z.baselibrary.bean.NetResult.Success).data!!.single().accompanyApplyId
        val form = open(Intent(app, SettleInActivity::class.java).putExtra("isEdit", true).putExtra("categoryId", "1")
            .putExtra("accompanyType", "technology").putExtra("accompanyApplyId", applyId))
        // The edit page is found by its fragment tag; !! fails the test if the form did not attach
        // it.
        val page = form.supportFragmentManager.findFragmentByTag("SettleInEditSubmissionFragment")!!
        // A small real file, so the upload has an existing path to read.
        val clip = java.io.File(app.cacheDir, "clip.mp4").apply { writeBytes(byteArrayOf(0, 0, 0, 24)) }
        // The video picker's callback: the page's upload with its video request code (9002).
        androidx.lifecycle.ViewModelProvider(page)[pw.z.evnoren.vm.file.FileViewMode::class.java].formDataUpload(9002, clip.path)
        AppRunner.settle()
        form.findViewById<EditText>(R.id.user_info_edit).setText("王者段位，擅长打野中单，带你上分")
        form.findViewById<View>(R.id.submit_btn).performClick()
        AppRunner.settle()
        vm.getPersonApplyDetail(applyId)
        AppRunner.settle()
        val screenRecord = (vm.settledApplyData.value as pw.z.baselibrary.bean.NetResult.Success).data.screenRecord
        // The message carries the stored value so a failure shows what was saved instead.
        assertTrue("screenRecord: '$screenRecord'", screenRecord.endsWith(".mp4"))
    }

    @Test
    fun companionCentreShowsSkillsAndOpensAutoThankForACompanion() {
        logIn("13800138102")
        val center = open(Intent(app, AccompanyCenterActivity::class.java))
        // Before becomeCompanion this user is not a companion.
        center.findViewById<View>(R.id.cl_auto_thank).performClick()
        AppRunner.settle()
        assertEquals(null, shadowOf(app).nextStartedActivity) // not a companion: the take-orders popup instead

        becomeCompanion()
        // A new instance is opened because the first one loaded its data before the user became a
        // companion.
        val again = open(Intent(app, AccompanyCenterActivity::class.java))
        assertTrue(again.findViewById<TextView>(R.id.tv_gaming_skills_des).text.contains("1"))
        again.findViewById<View>(R.id.cl_my_skills).performClick()
        // Robolectric's nextStartedActivity removes each intent as it is read, so every check sees
        // only the launch made by the click just before it.
        assertEquals(AccompanySkillsActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        again.findViewById<View>(R.id.cl_auto_thank).performClick()
        AppRunner.settle()
        assertEquals(AccompanyAutoThankActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun companionCentreCountsTodaysPaidOrders() {
        val companion = logIn("13800138105")
        becomeCompanion()
        val boss = AppRunner.newUser()
        // 30 coins fund the order paid below.
        AppRunner.Host.server.coins[boss] = 30L
        // The order id is the first "id":"digits" match in the create response; !! fails the test
        // if none is found.
        val order = Regex("\"id\":\"(\\d+)\"").find(AppRunner.call(boss, "order/consume/create",
            """{"accompanyUserId":"$companion","goodsId":"1","goodsSkuId":"1201","goodsCount":1}"""))!!.groupValues[1]
        // Paying with coins makes the order count as paid today for the companion.
        AppRunner.call(boss, "payment/unifiedOrder", """{"orderId":"$order","orderType":"consume","paymentChannel":"COINPAY"}""")
        val center = open(Intent(app, AccompanyCenterActivity::class.java))
        assertEquals("1", center.findViewById<TextView>(R.id.tv_total_orders_today_value).text.toString())
    }

    @Test
    fun autoThankMessageEditedIsListed() {
        logIn("13800138103")
        becomeCompanion()
        val thank = open(Intent(app, AccompanyAutoThankActivity::class.java))
        // Before any edit, the third message already shows a non-empty text.
        assertTrue(thank.findViewById<TextView>(R.id.et_start_3).text.isNotEmpty())
        thank.findViewById<View>(R.id.cl_start_3).performClick()
        val edit = shadowOf(app).nextStartedActivity
        assertEquals(EditContentActivity::class.java.name, edit.component!!.className)
        // This stands in for EditContentActivity returning the new text under
        // "result_edit_content".
        shadowOf(thank).receiveResult(edit, Activity.RESULT_OK, Intent().putExtra("result_edit_content", "谢谢老板，下次继续"))
        AppRunner.settle()
        // A fresh instance shows the edited text, so the change was saved and not only held by the
        // first screen.
        val reopened = open(Intent(app, AccompanyAutoThankActivity::class.java))
        assertEquals("谢谢老板，下次继续", reopened.findViewById<TextView>(R.id.et_start_3).text.toString())
    }

    @Test
    fun acceptOrderSwitchesAndTierPriceWithinItsLimits() {
        logIn("13800138104")
        becomeCompanion()
        val games = open(Intent(app, AcceptOrdersGamesActivity::class.java))
        val row = games.findViewById<RecyclerView>(R.id.recycler_view).findViewHolderForAdapterPosition(0)!!.itemView
        val switch = row.findViewById<CompoundButton>(R.id.switch_accept_orders)
        // After becomeCompanion the first skill accepts orders.
        assertTrue(switch.isChecked)
        switch.isPressed = true
        switch.performClick()
        AppRunner.settle()
        // skills() reads the setting back from the server, so this checks the saved state rather
        // than the switch.
        assertEquals(0, skills(games)[0].receiveStatus)

        val item = skills(games)[0]
        val setting = open(Intent(app, AcceptOrdersSettingActivity::class.java).putExtra("args_item", item))
        assertTrue(setting.findViewById<CompoundButton>(R.id.switch_accept_orders_technology).isChecked)
        setting.findViewById<RecyclerView>(R.id.rv_price_technology_list).click(0)
        // The last DialogFragment is the price dialog just opened by the row click.
        val dialog = setting.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().last()
        val input = dialog.requireView().findViewById<EditText>(R.id.et_input)
        input.setText("9") // 星耀上分: 10 ~ 40
        dialog.requireView().findViewById<View>(R.id.tv_confirm).performClick()
        // 9 is below the tier's lower bound, so the toast must name 10.
        assertTrue(toast()!!.contains("10"))
        AppRunner.settle()
        input.setText("25")
        dialog.requireView().findViewById<View>(R.id.tv_confirm).performClick()
        AppRunner.settle()
        // The price is kept as the string "25" on the matching tier.
        assertEquals("25", skills(setting)[0].priceList!!.first { it.skuName == "星耀上分" }.price)

        setting.findViewById<CompoundButton>(R.id.switch_accept_orders_technology).performClick()
        AppRunner.settle()
        assertTrue(skills(setting)[0].priceList!!.isEmpty()) // the tier type is off: no tier is offered
    }

    @Test
    fun aFirstVoiceIntroductionRecordedOnAcceptOrderSettingIsShown() {
        logIn("13800138107")
        becomeCompanion()
        val item = skills(open(Intent(app, AcceptOrdersGamesActivity::class.java)))[0]
        item.fileList = item.fileList!!.filter { it.fileType != "audio" } // a skill without a voice (the stand-in's review asks for one)
        val setting = open(Intent(app, AcceptOrdersSettingActivity::class.java).putExtra("args_item", item))
        // Without an audio file the recording row is hidden.
        assertEquals(View.GONE, setting.findViewById<View>(R.id.recording_file_ll).visibility)
        setting.findViewById<View>(R.id.goRecord).performClick()
        AppRunner.settle()
        // single() requires exactly one recorder dialog to be open.
        val recorder = setting.supportFragmentManager.fragments.filterIsInstance<pw.z.evnoren.ui.dialog.SettleInRecordDialog>().single()
        val voice = java.io.File(app.cacheDir, "voice.m4a").apply { writeBytes(byteArrayOf(0, 0, 0, 24)) }
        // The recorder's save callback the page set (recording needs a microphone): an 8 s recording, uploaded.
        @Suppress("UNCHECKED_CAST")
        (recorder.javaClass.getDeclaredField("onRecordSaveAction").apply { isAccessible = true }.get(recorder) as (String, Long) -> Unit)(voice.path, 8L)
        AppRunner.settle()
        assertEquals(View.VISIBLE, setting.findViewById<View>(R.id.recording_file_ll).visibility)
    }

    /**
     * Returns the server's user id for the phone; !! fails the test if logging in did not register
     * it. Started activities are cleared so later nextStartedActivity checks see only what the
     * test triggers.
     */
    private fun logIn(phone: String): String {
        MMKV.defaultMMKV().putBoolean("key_privacy_service_agree", true)
        val root = Robolectric.buildActivity(LoginActivity::class.java).setup().get().window.decorView
        AppRunner.settle()
        AppRunner.logIn(root, phone)
        shadowOf(app).clearNextStartedActivities()
        return AppRunner.Host.server.phones[phone]!!
    }

    /** A complete application for 王者荣耀 as a technology companion, as the settle-in page submits it. */
    private fun becomeCompanion() {
        // The introduction here is long enough to pass review, unlike the two-character one, so
        // the application ends approved.
        SettleInViewModel().settledApply(SettledApplyRequest("1", listOf("cos/a.png"), "cos/v.m4a", "", "", "王者段位，擅长打野中单，带你上分", 8,
                mapOf("rank" to "king", "position" to "jungle"), "technology"), false)
        AppRunner.settle()
    }

    /**
     * A fresh view model queries the server, so the list reflects saved settings rather than what
     * any screen displays.
     */
    private fun skills(activity: FragmentActivity): List<PersonCategoryItem> {
        val vm = pw.z.evnoren.vm.order_set.OrderAcceptGamesViewMode()
        vm.getGlobalReceiveSettingQuery()
        AppRunner.settle()
        return (vm.livePersonCategorys.value as pw.z.baselibrary.bean.NetResult.Success).data
    }

    private fun open(intent: Intent): FragmentActivity {
        // The intent must name an explicit component; its class is loaded by name and built with
        // the intent, so the activity receives the intent's extras.
        val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<FragmentActivity>, intent).setup().get()
        AppRunner.settle()
        return activity
    }

    private fun RecyclerView.click(position: Int) {
        // Only a row already laid out has a view holder; otherwise !! fails.
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        AppRunner.settle()
    }

    /**
     * Returns the plain toast text, or else the first TextView in a custom toast view; null when
     * there is neither.
     */
    private fun toast(): String? = ShadowToast.getTextOfLatestToast()
        ?: (ShadowToast.getLatestToast()?.view as? ViewGroup)?.let { v -> (0 until v.childCount).map { v.getChildAt(it) }.filterIsInstance<TextView>().firstOrNull()?.text?.toString() }
}
