package bravilin.motion

import android.app.Application
import android.os.Looper
import com.petterp.floatingx.assist.helper.FxBasisHelper
import com.petterp.floatingx.view.FxBasicContainerView
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FxPositionAnimatorTest {

    @Test
    fun movesTheAttachedViewToTheTargetOverTime() {
        val helper = FxBasisHelper()
        val view = FxBasicContainerView(RuntimeEnvironment.getApplication(), helper)
        val animator = FxPositionAnimator()
        animator.attach(view)
        assertSame(helper, animator.config)

        view.updateXY(100f, 100f)
        animator.moveTo(300f, 500f)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertTrue(view.x > 100f && view.x < 300f)

        // retargeting goes on from where the view is
        animator.moveTo(0f, 0f)
        val from = view.x
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals(0f, view.x)
        assertEquals(0f, view.y)
        assertTrue(from > 0f)

        animator.cancel()
        animator.moveTo(40f, 0f)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals(40f, view.x)
    }
}
