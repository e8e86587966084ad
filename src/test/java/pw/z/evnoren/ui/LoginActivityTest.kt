/*
 * Signs a phone in with a code on the login page and checks that the main screen starts with its
 * home pages. The agreement flag is written before the page is built, and AppRunner.logIn enters
 * the phone and code. The MainActivity intent the login starts is then built into a real activity
 * so its fragments can be inspected.
 */
package pw.z.evnoren.ui

import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pw.z.imchat.util.AccountHelper
import run.AppRunner

/** The login page signs a phone in with the code the backend stand-in sends, and the main screen opens on its home tab. */
@RunWith(AppRunner.Host::class)
class LoginActivityTest {
    @Test
    fun codeLoginOpensTheMainScreenWithItsHomePages() {
        MMKV.defaultMMKV().putBoolean("key_privacy_service_agree", true)
        val root = Robolectric.buildActivity(LoginActivity::class.java).setup().get().window.decorView
        AppRunner.settle()
        AppRunner.logIn(root, "13800138001")

        assertTrue(AccountHelper.isLoggedIn)
        // The login only records the intent; building the activity from it is what runs the main
        // screen.
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        AppRunner.settle()
        val home = main.supportFragmentManager.findFragmentByTag("home")!!
        // The three pages are child fragments of the fragment tagged home, and each must be added.
        assertTrue(listOf("HomeDt", "HomePlay", "HomeDispatcher").all { home.childFragmentManager.findFragmentByTag(it)?.isAdded == true })
    }
}
