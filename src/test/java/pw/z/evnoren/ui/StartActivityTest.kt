/*
 * Checks the app's start page, which holds everything back until the privacy dialog is agreed to.
 * The agreement is stored as a boolean flag in MMKV. On a first start the dialog shows, nothing is
 * started and the flag is unset; confirming stores the flag, starts MainActivity and finishes the
 * start page. On a start with the flag already set, no dialog is added.
 */
package pw.z.evnoren.ui

import android.Manifest
import android.os.Looper
import android.view.View
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pw.z.evnoren.R
import pw.z.evnoren.ui.dialog.PrivacyServiceDialog
import run.AppRunner
import java.time.Duration

/** The start: App boots from the manifest, StartActivity gates everything behind the privacy dialog. */
@RunWith(AppRunner.Host::class)
class StartActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Idles the main looper for 100 ms, thirty times, so 3 s of looper time pass. A 30 ms real
     * sleep follows each turn, giving work on other threads time to post back, about 0.9 s of real
     * time in all.
     */
    private fun settle() = repeat(30) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(30)
    }

    @Test
    fun firstStartShowsPrivacyDialogAndAgreeingStoresFlagAndOpensMain() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val activity = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        settle()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<PrivacyServiceDialog>().firstOrNull()
        assertNotNull(dialog)
        // Before the dialog is agreed to, nothing has been started and the flag reads false.
        assertNull(shadowOf(app).peekNextStartedActivity())
        assertFalse(MMKV.defaultMMKV().getBoolean("key_privacy_service_agree", false))

        // The dialog's confirm button is found in the fragment's own view.
        dialog!!.requireView().findViewById<View>(R.id.confirm_btn).performClick()
        settle()
        assertTrue(MMKV.defaultMMKV().getBoolean("key_privacy_service_agree", false))
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // Agreeing starts MainActivity and finishes the start page.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun secondStartSkipsTheDialog() {
        // The flag is stored before the page is built, so the page sees it at creation.
        MMKV.defaultMMKV().putBoolean("key_privacy_service_agree", true)
        val activity = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        settle()
        assertTrue(activity.supportFragmentManager.fragments.none { it is PrivacyServiceDialog })
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
