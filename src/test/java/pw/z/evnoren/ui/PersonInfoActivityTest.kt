/*
 * Runs the person-info page end to end: a phone logs in through the login page, then the page
 * opens and four values are changed. Sex and constellation are confirmed in their dialogs, while
 * nickname and introduction are edited in the child pages their rows start. A second page is then
 * built from scratch, and it must show all four values, so they did not come from the first page's
 * views. Last, the IM SDK's user lookup for the same account checks that the nickname reached the
 * IM profile too.
 */
package pw.z.evnoren.ui

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import pw.z.evnoren.R
import run.AppRunner

/** Person info: sex, constellation, nickname and introduction edits show on the page after it opens again; the IM
 * profile carries the new nickname. */
@RunWith(AppRunner.Host::class)
class PersonInfoActivityTest {
    /**
     * When the id is missing from the page, the failure message is the view's resource entry name,
     * so a missing row names itself; every click is followed by settle.
     */
    private fun tap(page: Activity, id: Int) { requireNotNull(page.findViewById<View>(id)) { page.resources.getResourceEntryName(id) }.performClick(); AppRunner.settle() }
    private fun text(page: Activity, id: Int) = page.findViewById<TextView>(id).text.toString()

    @Test
    fun editsShowOnThePageAfterARestart() {
        MMKV.defaultMMKV().putBoolean("key_privacy_service_agree", true)
        AppRunner.logIn(Robolectric.buildActivity(LoginActivity::class.java).setup().get().window.decorView, "13800138071")
        AppRunner.settle()
        val page = Robolectric.buildActivity(PersonInfoActivity::class.java).setup().get()
        AppRunner.settle()
        // Both dialogs are confirmed with the platform's positive button id without picking
        // anything, so the values asserted at the end are what each dialog confirms untouched.
        for ((row, confirm) in listOf(R.id.fl_sex to android.R.id.button1, R.id.fl_constellation to android.R.id.button1)) {
            tap(page, row)
            tap(page, confirm)
        }
        tap(page, R.id.fl_name)
        // The nickname page is built from the intent the name row started, so it gets whatever
        // extras that row put on it.
        val nick = Robolectric.buildActivity(ChangeNickNameActivity::class.java, shadowOf(page).nextStartedActivity).setup().get()
        nick.findViewById<TextView>(R.id.et_name).text = "晚风"
        tap(nick, R.id.btn_save)
        tap(page, R.id.fl_introduce)
        val intro = Robolectric.buildActivity(ChangeIntroduceActivity::class.java, shadowOf(page).nextStartedActivity).setup().get()
        intro.findViewById<TextView>(R.id.et_introduce).text = "喜欢打游戏"
        tap(intro, R.id.btn_save)

        // The page is built again rather than re-read, so the four texts below must come from a
        // fresh load.
        val again = Robolectric.buildActivity(PersonInfoActivity::class.java).setup().get()
        AppRunner.settle()
        assertEquals(listOf("男", "白羊座", "晚风", "喜欢打游戏"),
            listOf(R.id.tv_sex, R.id.tv_constellation, R.id.tv_name, R.id.tv_introduce).map { text(again, it) })
        var imNick: String? = null // the IM profile carries the new nickname
        // The lookup uses the user id the test server maps this phone to; the assertion right
        // after has no settle before it, so it relies on onSuccess having run inside getUsersInfo.
        V2TIMManager.getInstance().getUsersInfo(listOf(AppRunner.Host.server.phones["13800138071"]), object : V2TIMValueCallback<List<V2TIMUserFullInfo>> {
            override fun onSuccess(t: List<V2TIMUserFullInfo>) { imNick = t.single().nickName }
            override fun onError(code: Int, desc: String?) {}
        })
        assertEquals("晚风", imNick)
    }
}
