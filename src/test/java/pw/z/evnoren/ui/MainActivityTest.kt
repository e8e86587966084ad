/*
 * Checks the main screen's tabs, badge, double back to exit, push handling and the child-mode
 * prompt. Most tests sign in through AppRunner.signInToMain and act on the resulting activity or
 * its controller. shown lists the tab fragments that are not hidden, so each tab switch is checked
 * as exactly one visible page. Intents sent to a running screen go through controller.newIntent.
 */
package pw.z.evnoren.ui

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import pw.z.evnoren.R
import pw.z.evnoren.bean.MainActivityExtra
import pw.z.evnoren.ui.dialog.ChildModelDialog
import run.AppRunner

/** The main screen: its five bottom tabs, the badge, back twice to exit, the target page a push hands it, the child-mode prompt. */
@RunWith(AppRunner.Host::class)
class MainActivityTest {
    /**
     * Only fragments that exist and are not hidden are counted; a tab never created is left out.
     */
    private fun shown(main: MainActivity) = listOf("home", "circle", "channel", "chat", "me")
        .filter { main.supportFragmentManager.findFragmentByTag(it)?.isHidden == false }

    @Test
    fun tabsOpenTheirPagesTheChatBadgeCountsAndBackTwiceExits() {
        val main = AppRunner.signInToMain("13800138101").get()
        assertEquals(listOf("home"), shown(main))
        // The loop ends on home, so every tab is switched both to and away from.
        for ((tab, page) in listOf(R.id.tab_circle to "circle", R.id.tab_channel to "channel", R.id.tab_chat to "chat", R.id.tab_me to "me", R.id.tab_home to "home")) {
            main.findViewById<View>(tab).performClick()
            AppRunner.settle()
            assertEquals(listOf(page), shown(main))
        }
        main.updateUnreadCount("chat", 120)
        val badge = main.findViewById<TextView>(R.id.chat_unread_count)
        assertEquals(View.VISIBLE, badge.visibility)
        // 120 is over 99, so the badge shows "99+".
        assertEquals("99+", badge.text.toString())

        val toasts = ShadowToast.shownToastCount()
        main.onBackPressedDispatcher.onBackPressed()
        // idle runs the tasks due now without moving the clock, so the second press still falls
        // within the tip's window.
        shadowOf(Looper.getMainLooper()).idle() // within the two seconds of the tip
        assertEquals(toasts + 1, ShadowToast.shownToastCount())
        assertFalse(main.isFinishing)
        main.onBackPressedDispatcher.onBackPressed()
        // The second press closes the screen instead of showing another tip.
        assertTrue(main.isFinishing)
    }

    @Test
    fun aPushOpensItsTabOrItsTargetPage() {
        val controller = AppRunner.signInToMain("13800138102")
        // Sent to the running screen, which switches to the me tab.
        controller.newIntent(Intent().putExtra(MainActivity.ARGS_TAB_POSITION, MainActivity.TAB_POSITION_ME))
        AppRunner.settle()
        assertEquals(listOf("me"), shown(controller.get()))

        val url = "https://api.example.com/DTChat/DTSystemNoticeListController"
        // An extra naming the system notice page's address opens SystemMessageActivity instead of
        // switching tabs.
        controller.newIntent(Intent().putExtra(MainActivity.ARGS_EXTRA, MainActivityExtra.GoApiPageExtra(url, emptyMap())))
        AppRunner.settle()
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(SystemMessageActivity::class.java.name, started.component!!.className)
    }

    @Test
    fun aStartWithATabPositionOpensThatTab() {
        // Sets the current user directly, without going through the login page.
        AppRunner.actAs(AppRunner.otherUser("13800138103"))
        val start = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra(MainActivity.ARGS_TAB_POSITION, MainActivity.TAB_POSITION_CHANNEL)
        val main = Robolectric.buildActivity(MainActivity::class.java, start).setup().get()
        AppRunner.settle()
        assertEquals(listOf("channel"), shown(main))
    }

    @Test
    fun aUserInChildModeIsPromptedOnStart() {
        // childMode is set on the server record before sign-in, so the main screen reads it on
        // start.
        AppRunner.Host.server.users[AppRunner.Host.server.register("13800138109")]!!["childMode"] = 1
        val main = AppRunner.signInToMain("13800138109").get() // started from login (is_from_login)
        // Exactly one prompt, so it is not shown twice on start.
        assertEquals(1, main.supportFragmentManager.fragments.count { it is ChildModelDialog })
    }
}
