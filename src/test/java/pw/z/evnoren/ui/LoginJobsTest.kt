/*
 * Drives the login page through recovery, password login, refusals and a first login. Before each
 * test the agreement flag is set and a fresh LoginActivity is built. type and tap act on that
 * page's views, and tap settles after each click so replies land before the next step. Codes are
 * read from the server after they are requested, and for a first login each started intent is
 * built into the next page in turn.
 */
package pw.z.evnoren.ui

import android.view.View
import android.widget.TextView
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pw.z.evnoren.R
import pw.z.imchat.util.AccountHelper
import run.AppRunner

/** Password recovery with a code, password login, a first login's new-user pages, and the refusals on the login page. */
@RunWith(AppRunner.Host::class)
class LoginJobsTest {
    private lateinit var activity: LoginActivity
    /**
     * A getter, so it always refers to the activity built for the current test.
     */
    private val root get() = activity.window.decorView

    @Before
    fun openLoginPage() {
        MMKV.defaultMMKV().putBoolean("key_privacy_service_agree", true)
        activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        AppRunner.settle()
    }

    private fun type(id: Int, text: String) = root.findViewById<TextView>(id).setText(text)
    private fun tap(id: Int) { root.findViewById<View>(id).performClick(); AppRunner.settle() }
    /**
     * null when no activity has been started since the last read.
     */
    private fun nextStarted() = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.component?.className

    @Test
    fun passwordRecoveredWithACodeThenLogsIn() {
        val phone = "13800138021"
        // The phone is registered first, so recovery works on an existing account.
        AppRunner.Host.server.register(phone)
        activity.startRetrievePwd()
        AppRunner.settle()
        type(R.id.input_ed_phone, phone)
        tap(R.id.et_get_code_tv)
        // The code is read from the server only after get-code has been tapped.
        type(R.id.input_ed_pwd_vc, AppRunner.Host.server.code(phone))
        tap(R.id.login_btn)
        type(R.id.input_ed_pwd, "secret123")
        tap(R.id.complete_btn)

        // Switches to password login, where input_ed_pwd_vc holds the new password.
        tap(R.id.login_type_btn)
        type(R.id.input_ed_phone, phone)
        type(R.id.input_ed_pwd_vc, "secret123")
        tap(R.id.service_checkbox)
        tap(R.id.login_btn)
        assertTrue(AccountHelper.isLoggedIn)
        assertEquals(MainActivity::class.java.name, nextStarted())
    }

    @Test
    fun emptyPhoneAndWrongCodeAreRefusedWithTheAppsMessage() {
        // The agreement box is ticked first, so the refusal comes from the empty phone alone.
        tap(R.id.service_checkbox)
        tap(R.id.login_btn)
        assertEquals(activity.getString(R.string.login_input_error_phone), AppRunner.toast())

        type(R.id.input_ed_phone, "13800138022")
        tap(R.id.et_get_code_tv)
        // Chooses whichever of two fixed codes differs from the one sent, so the code is always
        // wrong.
        type(R.id.input_ed_pwd_vc, if (AppRunner.Host.server.code("13800138022") == "111111") "222222" else "111111")
        tap(R.id.login_btn)
        assertEquals("验证码错误", AppRunner.toast())
        // A refused code leaves the account signed out.
        assertTrue(!AccountHelper.isLoggedIn)
    }

    @Test
    fun firstLoginGoesThroughAvatarNicknameAndLabelsToTheMainScreen() {
        // A phone never registered, so this login creates a new user and opens
        // UserDefaultActivity.
        val phone = "13900000021"
        type(R.id.input_ed_phone, phone)
        tap(R.id.service_checkbox)
        tap(R.id.et_get_code_tv)
        type(R.id.input_ed_pwd_vc, AppRunner.Host.server.code(phone))
        tap(R.id.login_btn)
        val userDefault = Robolectric.buildActivity(UserDefaultActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        AppRunner.settle()
        val avatars = userDefault.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_avatar)
        avatars.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // Read after picking an avatar, so the name compared below is whatever the field shows at
        // save.
        val nickname = userDefault.findViewById<TextView>(R.id.ed_nickname).text.toString()
        userDefault.findViewById<View>(R.id.btn_save).performClick()
        AppRunner.settle()

        // The server's record for this phone; later saves are checked against the same map.
        val user = AppRunner.Host.server.users[AppRunner.Host.server.phones[phone]]!!
        assertEquals(nickname, user["nickName"])
        val labels = Robolectric.buildActivity(LabelActivity::class.java, shadowOf(userDefault).nextStartedActivity).setup().get()
        AppRunner.settle()
        val chips = labels.findViewById<android.view.ViewGroup>(R.id.flexbox_user_labels)
        // Chips 0 and 2 are picked, so two labels must be stored.
        chips.getChildAt(0).performClick()
        chips.getChildAt(2).performClick()
        labels.findViewById<View>(R.id.btn_save).performClick()
        AppRunner.settle()
        assertEquals(2, (user["interestLabel"] as List<*>).size)
        assertEquals(MainActivity::class.java.name, shadowOf(labels).nextStartedActivity.component!!.className)
    }
}
