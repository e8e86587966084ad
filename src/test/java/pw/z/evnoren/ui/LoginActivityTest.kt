package pw.z.evnoren.ui

import android.os.Looper
import android.view.View
import android.widget.EditText
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pw.z.evnoren.R
import pw.z.imchat.util.AccountHelper
import run.AppRunner
import java.time.Duration

/** The login page signs a phone in with the code the backend stand-in sends, and the main screen opens on its home tab. */
@RunWith(AppRunner.Host::class)
class LoginActivityTest {
    private fun settle() = repeat(30) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(30)
    }

    @Test
    fun codeLoginOpensTheMainScreenWithItsHomePages() {
        MMKV.defaultMMKV().putBoolean("key_privacy_service_agree", true)
        val phone = "13800138001"
        AppRunner.Host.server.register(phone)
        val root = Robolectric.buildActivity(LoginActivity::class.java).setup().get().window.decorView
        settle()
        root.findViewById<EditText>(R.id.input_ed_phone).setText(phone)
        root.findViewById<View>(R.id.service_checkbox).performClick()
        root.findViewById<View>(R.id.et_get_code_tv).performClick()
        settle()
        root.findViewById<EditText>(R.id.input_ed_pwd_vc).setText(AppRunner.Host.server.code(phone))
        root.findViewById<View>(R.id.login_btn).performClick()
        settle()

        assertTrue(AccountHelper.isLoggedIn)
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        settle()
        val home = main.supportFragmentManager.findFragmentByTag("home")!!
        assertTrue(listOf("HomeDt", "HomePlay", "HomeDispatcher").all { home.childFragmentManager.findFragmentByTag(it)?.isAdded == true })
    }
}
