/*
 * Opens the message settings screen and checks that its sound switch starts from the value
 * TimNoticeHelper holds and that one click stores the inverted value there.
 */
package pw.z.evnoren.feature.settings

import android.widget.CompoundButton
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import pw.z.evnoren.R
import pw.imchat.TimNoticeHelper
import run.AppRunner

/** The message settings screen: the sound switch a user flips is kept by TimNoticeHelper. */
@RunWith(AppRunner.Host::class)
class MessageSettingActivityTest {
    @Test
    fun soundSwitchFlippedByTheUserIsSaved() {
        // Read before the activity is built, so the test holds whatever state earlier tests left
        // behind.
        val before = TimNoticeHelper.getSoundSwitch()
        val activity = Robolectric.buildActivity(MessageSettingActivity::class.java).setup().get()
        val sound = activity.findViewById<CompoundButton>(R.id.switch_notification_sound)
        assertEquals(before, sound.isChecked)
        // Marks the switch as pressed, so the click counts as a user's press and not a
        // programmatic toggle.
        sound.isPressed = true
        sound.performClick()
        assertEquals(!before, TimNoticeHelper.getSoundSwitch())
    }
}
