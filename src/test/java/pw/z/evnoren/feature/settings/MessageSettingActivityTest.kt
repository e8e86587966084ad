/*
 * Two Robolectric tests of MessageSettingActivity. The first checks that the sound switch starts
 * from the value TimNoticeHelper holds, and that a user click stores the opposite value. The
 * second denies POST_NOTIFICATIONS so the open-notifications prompt shows. It then grants the
 * permission and feeds back a cancelled result for the activity the prompt started. The prompt
 * must then hide, so its visibility follows the permission and not the result code.
 */
package pw.z.evnoren.feature.settings

import android.Manifest
import android.app.Activity
import android.view.View
import android.widget.CompoundButton
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pw.z.evnoren.R
import pw.imchat.TimNoticeHelper
import run.AppRunner

/** The message settings screen: the sound switch a user flips is kept by TimNoticeHelper. */
@RunWith(AppRunner.Host::class)
class MessageSettingActivityTest {
    @Test
    fun soundSwitchFlippedByTheUserIsSaved() {
        // The stored value is read first, so the test holds whichever way the switch was left
        // before it runs.
        val before = TimNoticeHelper.getSoundSwitch()
        val activity = Robolectric.buildActivity(MessageSettingActivity::class.java).setup().get()
        val sound = activity.findViewById<CompoundButton>(R.id.switch_notification_sound)
        assertEquals(before, sound.isChecked)
        // The pressed state is set before the click so the flip looks like a user's, as the test
        // name requires.
        sound.isPressed = true
        sound.performClick()
        assertEquals(!before, TimNoticeHelper.getSoundSwitch())
    }

    @Test
    fun notificationsAllowedInTheSettingsScreenHideThePrompt() {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        app.denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val activity = Robolectric.buildActivity(MessageSettingActivity::class.java).setup().get()
        // The permission state is checked once the started screen has settled.
        AppRunner.settle()
        val prompt = activity.findViewById<View>(R.id.tv_go_open_notify)
        assertEquals(View.VISIBLE, prompt.visibility)
        prompt.performClick()
        app.grantPermissions(Manifest.permission.POST_NOTIFICATIONS) // allowed there; the screen always answers cancelled
        // nextStartedActivity is the settings intent launched by the prompt click, so the
        // cancelled result is delivered to that request.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivity, Activity.RESULT_CANCELED, null)
        AppRunner.settle()
        assertEquals(View.GONE, prompt.visibility)
    }
}
