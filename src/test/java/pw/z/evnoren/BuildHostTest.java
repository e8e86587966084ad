/*
 * Checks that Robolectric builds its host from the app's own manifest and merged resource APK. The
 * launcher entry in the manifest must resolve to StartActivity, and a layout and id from the
 * appcompat library must be inflatable from an activity context.
 */
package pw.z.evnoren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import androidx.appcompat.app.AppCompatActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The host: Robolectric reads the build's manifest and resource APK. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BuildHostTest {
    @Test
    public void manifestAndResourcesLoad() {
        Application app = RuntimeEnvironment.getApplication();
        // Resolved from the manifest's launcher activity; if none were declared this returns null
        // and the next line throws.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage("pw.z.evnoren");
        assertEquals("pw.z.evnoren.ui.StartActivity", launch.getComponent().getClassName());
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Inflating a library layout shows that appcompat resources were merged into the resource
        // APK the host loaded.
        View view = LayoutInflater.from(activity).inflate(androidx.appcompat.R.layout.abc_screen_simple, null);
        assertNotNull(view.findViewById(androidx.appcompat.R.id.action_bar_activity_content));
    }
}
