/*
 * Checks FloatingController, which writes each setting into an FxBasisHelper and, when the
 * platform provider exposes a container, moves that container to match. shownContainer lays out a
 * 100 by 100 container in a 1000 by 2000 parent and puts it at (300, 500), so edge moves can be
 * read from x and y. The second test passes no provider and checks that settings, listeners and
 * storage still reach the helper.
 */
package app.floating

import android.app.Application
import android.view.View
import android.widget.FrameLayout
import com.petterp.floatingx.assist.FxAdsorbDirection
import com.petterp.floatingx.assist.helper.FxBasisHelper
import com.petterp.floatingx.listener.IFxViewLifecycle
import com.petterp.floatingx.listener.provider.IFxPlatformProvider
import com.petterp.floatingx.view.FxBasicContainerView
import com.petterp.floatingx.view.IFxInternalHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FloatingControllerTest {

    private fun shownContainer(helper: FxBasisHelper): FxBasicContainerView {
        val parent = FrameLayout(RuntimeEnvironment.getApplication())
        val container = FxBasicContainerView(parent.context, helper)
        parent.addView(container, FrameLayout.LayoutParams(100, 100))
        parent.measure(
            View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY)
        )
        // Layout gives the parent its 1000 by 2000 size, which the edge positions below are
        // measured against.
        parent.layout(0, 0, 1000, 2000)
        container.updateXY(300f, 500f)
        return container
    }

    @Test
    fun settersStoreOnTheHelperAndMoveAShownContainerToItsEdge() {
        val helper = FxBasisHelper()
        val container = shownContainer(helper)
        val controller = FloatingController(helper, object : IFxPlatformProvider<FxBasisHelper> {
            override val internalView: IFxInternalHelper = container
        })

        // The container sits nearer the left edge (300 of 1000), so it snaps to x equal to the
        // left margin, 20, and y stays 500.
        controller.setBorderMargin(10f, 20f, 30f, 40f)
        assertEquals(20f, container.x)
        assertEquals(500f, container.y)
        // The offset is added to the margin: 20 + 5 = 25.
        controller.setEdgeOffset(5f)
        assertEquals(25f, container.x)

        // the share hidden past the edge is kept within 0..1
        controller.setEnableHalfHide(true, 2f)
        assertEquals(1f, helper.halfHidePercent)
        // The share 2 is clamped to 1, so the whole 100-wide container lies past the left edge, at
        // x = −100, with no margin or offset added.
        assertEquals(-100f, container.x)
        controller.setEnableHalfHide(false)
        assertEquals(25f, container.x)

        container.updateXY(990f, 1990f)
        // From the bottom-right corner, top-or-bottom adsorption snaps y to 2000 − 100 − 30 − 5
        // and keeps x inside the right margin and offset, at 1000 − 100 − 40 − 5.
        controller.setEdgeAdsorbDirection(FxAdsorbDirection.TOP_OR_BOTTOM)
        assertEquals(1000f - 100 - 40 - 5, container.x)
        assertEquals(2000f - 100 - 30 - 5, container.y)

        // With adsorption off, a new offset no longer moves the container, so x stays where
        // updateXY put it.
        controller.setEnableEdgeAdsorb(false)
        container.updateXY(300f, 500f)
        controller.setEdgeOffset(0f)
        assertEquals(300f, container.x)
    }

    @Test
    fun withoutAContainerOnlyTheHelperChanges() {
        val helper = FxBasisHelper()
        // Passing null leaves nothing to infer the provider type from, so both type arguments are
        // written out.
        val controller = FloatingController<FxBasisHelper, IFxPlatformProvider<FxBasisHelper>>(helper, null)
        controller.setBorderMargin(1f, 2f, 3f, 4f)
        assertEquals(2f, helper.fxBorderMargin.left)

        val first = object : IFxViewLifecycle {}
        val second = object : IFxViewLifecycle {}
        controller.addViewLifecycle(first)
        controller.addViewLifecycle(second)
        // The deprecated setter leaves two entries, both second: first is gone.
        @Suppress("DEPRECATION")
        controller.setViewLifecycle(second)
        assertEquals(listOf(second, second), helper.iFxViewLifecycles)

        var cleared = false
        controller.setEnableSaveDirection(object : com.petterp.floatingx.listener.IFxConfigStorage {
            override fun clear() { cleared = true }
        }, true)
        // clearLocationStorage reaches the storage passed in with the save-direction flag.
        controller.clearLocationStorage()
        assertTrue(cleared && helper.enableSaveDirection)
    }
}
