/*
 * Checks the settings pages while signed in: the sign-in happens before every test. The new-order
 * notification switch is toggled and then read on a fresh page, so its state must come back from
 * the server. The integrated-services entry opens a list whose title matches the entry's label,
 * and the settings page shows that no update is available. The log-out button then signs the
 * account out.
 */
package pw.z.evnoren.ui

import android.widget.CompoundButton
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import pw.z.evnoren.R
import pw.z.evnoren.feature.settings.MessageSettingActivity
import pw.z.imchat.util.AccountHelper
import run.AppRunner

/** Settings: a notification switch is kept by the server, the services entry opens the agreements list it names, and logging out signs the
 * user out. */
@RunWith(AppRunner.Host::class)
class SettingJobsTest {
    /**
     * Runs before every test: it sets the privacy-agree flag and then logs a fixed phone in
     * through the login page.
     */
    @Before
    fun logIn() {
        MMKV.defaultMMKV().putBoolean("key_privacy_service_agree", true)
        AppRunner.logIn(Robolectric.buildActivity(LoginActivity::class.java).setup().get().window.decorView, "13800138031")
    }

    /**
     * Builds a new message-settings page on every call, so a second read shows what was loaded,
     * not the first page's state.
     */
    private fun newOrderSwitch(): CompoundButton {
        val page = Robolectric.buildActivity(MessageSettingActivity::class.java).setup().get()
        AppRunner.settle()
        return page.findViewById(R.id.switch_new_order)
    }

    @Test
    fun notificationSwitchIsKeptByTheServer() {
        val switch = newOrderSwitch()
        assertTrue(switch.isChecked)
        switch.performClick()
        AppRunner.settle()
        // A fresh page reads the switch as off, so the click's change was stored and loaded back.
        assertFalse(newOrderSwitch().isChecked)
    }

    @Test
    fun servicesEntryIsNamedAsTheListItOpens() {
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        val entry = settings.findViewById<android.view.ViewGroup>(R.id.setting_integrated_services)
        entry.performClick()
        // The services page is built from the intent the entry started.
        val page = Robolectric.buildActivity(IntegratedServicesActivity::class.java, org.robolectric.Shadows.shadowOf(settings).nextStartedActivity).setup().get()
        AppRunner.settle()
        // childCount counts the rows laid out in the list, five here.
        assertEquals(5, page.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.integrated_services_rv).childCount)
        // The entry's first child is its label, and the opened page's title must equal that label.
        assertEquals((entry.getChildAt(0) as android.widget.TextView).text, page.findViewById<android.widget.TextView>(R.id.tv_title).text)
    }

    @Test
    fun versionIsLatestAndLogOutSignsOut() {
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        AppRunner.settle()
        val about = settings.findViewById<com.tencent.qcloud.tuikit.timcommon.component.LineControllerView>(R.id.setting_about)
        // The about row's content includes the no-update string.
        assertTrue(about.content.contains(settings.getString(R.string.update_not_available)))
        settings.findViewById<android.view.View>(R.id.log_out_btn).performClick()
        AppRunner.settle()
        assertFalse(AccountHelper.isLoggedIn)
    }
}
