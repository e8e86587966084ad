/*
 * Checks FxPositionAnimator. Attaching it to a FxBasicContainerView exposes that view's helper as
 * config, and each moveTo animates the view to its target, including after cancel. settle runs
 * Robolectric's main looper through 300 ms, so the animation reaches its end before x and y are
 * read.
 */
package bravilin.motion

import android.app.Application
import android.os.Looper
import com.petterp.floatingx.assist.helper.FxBasisHelper
import com.petterp.floatingx.view.FxBasicContainerView
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FxPositionAnimatorTest {

    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))

    @Test
    fun movesTheAttachedViewToEachTarget() {
        val helper = FxBasisHelper()
        val view = FxBasicContainerView(RuntimeEnvironment.getApplication(), helper)
        val animator = FxPositionAnimator()
        animator.attach(view)
        // The helper is taken from the view itself, not given to the animator separately.
        assertSame(helper, animator.config)

        // A known start point, so the first move is a real change on both axes.
        view.updateXY(100f, 100f)
        animator.moveTo(300f, 500f)
        settle()
        assertEquals(300f, view.x)
        assertEquals(500f, view.y)

        // The second move goes back toward the origin, so it runs the opposite way on both axes.
        animator.moveTo(0f, 50f)
        settle()
        assertEquals(0f, view.x)
        assertEquals(50f, view.y)

        // a cancelled animator is built afresh by the next move
        animator.cancel()
        animator.moveTo(40f, 50f)
        settle()
        assertEquals(40f, view.x)
    }
}
