/*
 * Turns child mode on and off through ChildModelPwdActivity and checks the user record on the
 * server. The page's args_type extra chooses its role: type 0 sets a password and starts a confirm
 * page, and type 2 turns the mode off. A four-digit entry is typed into the password view's first
 * child and the looper settled, so each entry submits itself.
 */
package pw.z.evnoren.ui

import android.app.Activity
import android.content.Intent
import android.view.ViewGroup
import android.widget.EditText
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pw.z.evnoren.R
import run.AppRunner

/** Child mode: set a password and confirm it to turn it on; off again only with the same password. */
@RunWith(AppRunner.Host::class)
class ChildModelPwdActivityTest {
    /**
     * The EditText sits at index 0 inside the password view; the settle lets the page act on the
     * entered text.
     */
    private fun enter(page: Activity, pwd: String) {
        (page.findViewById<ViewGroup>(R.id.passwordView).getChildAt(0) as EditText).setText(pwd)
        AppRunner.settle()
    }

    private fun page(type: Int): Activity {
        val intent = Intent(RuntimeEnvironment.getApplication(), ChildModelPwdActivity::class.java).putExtra("args_type", type)
        return Robolectric.buildActivity(ChildModelPwdActivity::class.java, intent).setup().get().also { AppRunner.settle() }
    }

    @Test
    fun turnsOnWithAPasswordAndOffOnlyWithTheSamePassword() {
        MMKV.defaultMMKV().putBoolean("key_privacy_service_agree", true)
        AppRunner.logIn(Robolectric.buildActivity(LoginActivity::class.java).setup().get().window.decorView, "13800138051")
        // Holds the server's record for this user, so later reads see childMode as the server
        // updates it.
        val user = AppRunner.Host.server.users[AppRunner.Host.server.phones["13800138051"]]!!
        val set = page(0)
        enter(set, "1234")
        // The confirm page is built from the intent the set page started, so it carries whatever
        // extras that page put in.
        val confirm = Robolectric.buildActivity(ChildModelPwdActivity::class.java, shadowOf(set).nextStartedActivity).setup().get()
        AppRunner.settle()
        enter(confirm, "1234")
        // Entering the same password on the confirm page sets childMode to 1.
        assertEquals(1, user["childMode"])

        val close = page(2)
        enter(close, "9999")
        // A wrong password shows the wrong-password toast and leaves childMode at 1.
        assertEquals("密码错误", AppRunner.toast())
        assertEquals(1, user["childMode"])
        enter(close, "1234")
        // Only the original password sets childMode back to 0.
        assertEquals(0, user["childMode"])
    }
}
