/*
 * Makes a Robolectric-shadowed MediaRecorder leave a file behind. After the shadow's own stop,
 * stop overwrites the output path with 1024 zero bytes, and a failed write surfaces as
 * IllegalStateException.
 */
package run;

import android.media.MediaRecorder;
import java.io.FileOutputStream;
import java.io.IOException;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaRecorder;

/** The runner's device microphone (not in stubs/): a recording that stops leaves what it heard, silence, in its output file. */
@Implements(MediaRecorder.class)
public class Microphone extends ShadowMediaRecorder {
    @Implementation
    @Override
    protected void stop() {
        super.stop();
        try (FileOutputStream out = new FileOutputStream(getOutputPath())) {
            out.write(new byte[1024]);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
