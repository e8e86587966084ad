/*
 * Drives account management screens against the backend server held by AppRunner.Host. A user
 * signs in on the login page, then a screen is opened with the phone passed as an extra.
 * confirmCode fills and submits whichever code page is on top, so changing the bound phone takes
 * two calls on the same root: first the old phone, then the new one. Results are checked in the
 * server's phones and users maps.
 */
package pw.z.evnoren.ui

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import pw.z.evnoren.R
import pw.z.imchat.util.AccountHelper
import run.AppRunner

/** Account management: the bound phone changes after codes to the old and the new phone; deleting the account signs out. */
@RunWith(AppRunner.Host::class)
class AccountJobsTest {
    /**
     * A getter, so each use reads the server AppRunner.Host holds at that moment.
     */
    private val server get() = AppRunner.Host.server

    private fun logIn(phone: String) {
        // The privacy agreement flag is stored before the login page is built, so the login flow
        // goes ahead without that prompt.
        MMKV.defaultMMKV().putBoolean("key_privacy_service_agree", true)
        AppRunner.logIn(Robolectric.buildActivity(LoginActivity::class.java).setup().get().window.decorView, phone)
    }

    private fun <T : android.app.Activity> open(cls: Class<T>, phone: String): View {
        val intent = Intent(RuntimeEnvironment.getApplication(), cls).putExtra("phoneNumber", phone)
        // Settles after setup, so work the screen starts on creation is done before the caller
        // touches its views.
        return Robolectric.buildActivity(cls, intent).setup().get().window.decorView.also { AppRunner.settle() }
    }

    /** Fills the code page on top for this phone with the code the stand-in sent, and confirms. */
    private fun confirmCode(root: View, phone: String) {
        // The code is requested first and the looper settled, so the server holds a code for this
        // phone before server.code reads it.
        root.findViewById<TextView>(R.id.input_ed_phone).text = phone
        root.findViewById<View>(R.id.et_get_code_tv).performClick()
        AppRunner.settle()
        root.findViewById<TextView>(R.id.input_ed_pwd_vc).text = server.code(phone)
        root.findViewById<View>(R.id.login_btn).performClick()
        AppRunner.settle()
    }

    @Test
    fun boundPhoneChangesAfterCodesToTheOldAndTheNewPhone() {
        logIn("13800138041")
        val id = server.phones["13800138041"]
        val root = open(ChangeBindPhoneActivity::class.java, "13800138041")
        // Both confirmations run on the same decor view: the first passes the old phone's check,
        // and the second binds the new phone.
        confirmCode(root, "13800138041")
        confirmCode(root, "13800138042")
        // The user's id moves to the new phone's key, and the stored record's telephone field is
        // updated to match.
        assertEquals(id, server.phones["13800138042"])
        assertEquals("13800138042", server.users[id]!!["telephone"])
    }

    @Test
    fun deletedAccountIsSignedOut() {
        logIn("13800138043")
        confirmCode(open(DeleteAccountVcActivity::class.java, "13800138043"), "13800138043")
        assertFalse(AccountHelper.isLoggedIn)
        // Deleting the account also removes its phone from the server's phones map, besides
        // signing the app out.
        assertFalse(server.phones.containsKey("13800138043"))
    }
}
