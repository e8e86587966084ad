/*
 * Applies floating-window settings by writing them into the helper's config. For settings that
 * change where the view may rest, it also asks the presenter's container to snap back to an edge.
 * When there is no container, only the helper is updated. The half-hide setters refresh the
 * container's move boundary before moving it.
 */
package app.floating

import com.petterp.floatingx.assist.FxAdsorbDirection
import com.petterp.floatingx.assist.FxAnimation
import com.petterp.floatingx.assist.FxDisplayMode
import com.petterp.floatingx.assist.helper.FxBasisHelper
import com.petterp.floatingx.listener.IFxConfigStorage
import com.petterp.floatingx.listener.IFxScrollListener
import com.petterp.floatingx.listener.IFxViewLifecycle
import com.petterp.floatingx.listener.control.IFxConfigControl
import com.petterp.floatingx.listener.provider.IFxPlatformProvider
import com.petterp.floatingx.view.FxBasicContainerView
import com.petterp.floatingx.view.IFxInternalHelper

/**
 * The helper is the one object every setter writes to, while the presenter only supplies the
 * container used for repositioning.
 */
open class FloatingController<F : FxBasisHelper, P : IFxPlatformProvider<F>>(
    private val helper: F,
    private val presenter: P?
) : IFxConfigControl {
    fun getHelper(): F = helper

    /**
     * Null when the presenter is null or has no internal view, which turns every moveToEdge call
     * in this class into a no-op.
     */
    fun getContainer(): IFxInternalHelper? = presenter?.internalView

    fun getPresenter(): P? = presenter

    /**
     * Both setEnableHalfHide forms write helper.enableHalfHide, so whichever is called last wins.
     */
    override fun setEnableHalfHide(visible: Boolean) {
        helper.enableHalfHide = visible
        (getContainer() as? FxBasicContainerView)?.locationHelper?.updateMoveBoundary()
        // Runs only after the boundary update, so the edge it snaps to reflects the new half-hide
        // state.
        getContainer()?.moveToEdge()
    }

    override fun setScrollListener(listener: IFxScrollListener) {
        helper.iFxScrollListener = listener
    }

    override fun setBorderMargin(top: Float, left: Float, bottom: Float, right: Float) {
        // Mutates the existing margin object in place instead of replacing it.
        with(helper.fxBorderMargin) {
            this.top = top
            this.left = left
            this.bottom = bottom
            this.right = right
        }
        // Snaps again so the view follows the new margins right away.
        getContainer()?.moveToEdge()
    }

    override fun clearLocationStorage() {
        // Does nothing when no storage implementation was ever set.
        helper.iFxConfigStorage?.clear()
    }

    override fun addViewLifecycle(listener: IFxViewLifecycle) {
        // Appends without checking for duplicates.
        helper.iFxViewLifecycles.add(listener)
    }

    /**
     * Writes helper.enableAnimation like the one-argument form, so a later call of that form overrides the flag
     * set here.
     */
    override fun setEnableAnimation(touchable: Boolean, edgeListener: FxAnimation?) {
        helper.enableAnimation = touchable
        helper.fxAnimation = edgeListener
    }

    override fun setEdgeAdsorbDirection(direction: FxAdsorbDirection) {
        helper.adsorbDirection = direction
        getContainer()?.moveToEdge()
    }

    override fun setEdgeOffset(offset: Float) {
        helper.edgeOffset = offset
        getContainer()?.moveToEdge()
    }

    override fun setEnableSaveDirection(edgeVisible: Boolean) {
        // This setter and the animation, scroll-outside and display-mode setters only store their
        // value and do not call moveToEdge.
        helper.enableSaveDirection = edgeVisible
    }

    override fun setEnableEdgeAdsorb(enabled: Boolean) {
        helper.enableEdgeAdsorb = enabled
        getContainer()?.moveToEdge()
    }

    @Deprecated("use addViewLifecycle", ReplaceWith("addViewLifecycleListener"))
    override fun setViewLifecycle(listener: IFxViewLifecycle) {
        // Replaces the entry at index 0, or adds the listener when the list is empty.
        if (helper.iFxViewLifecycles.isEmpty()) helper.iFxViewLifecycles.add(listener)
        else helper.iFxViewLifecycles[0] = listener
    }

    /**
     * Writes helper.enableSaveDirection like the one-argument form; the later call decides the value.
     */
    override fun setEnableSaveDirection(impl: IFxConfigStorage, edgeVisible: Boolean) {
        helper.iFxConfigStorage = impl
        helper.enableSaveDirection = edgeVisible
    }

    override fun setEnableScrollOutsideScreen(sticky: Boolean) {
        helper.enableScrollOutsideScreen = sticky
    }

    override fun setEnableHalfHide(enabled: Boolean, value: Float) {
        helper.enableHalfHide = enabled
        // The value is clamped to 0..1, so 1.5f becomes 1f and -0.2f becomes 0f.
        helper.halfHidePercent = value.coerceIn(0f, 1f)
        (getContainer() as? FxBasicContainerView)?.locationHelper?.updateMoveBoundary()
        // The move happens after the boundary refresh, for the same reason as in the one-argument
        // form.
        getContainer()?.moveToEdge()
    }

    override fun setEnableAnimation(touchable: Boolean) {
        helper.enableAnimation = touchable
    }

    override fun setEnableEdgeRebound(autoHide: Boolean) {
        helper.enableEdgeRebound = autoHide
        // Snaps again at once so the new rebound setting applies to the current position.
        getContainer()?.moveToEdge()
    }

    override fun setDisplayMode(mode: FxDisplayMode) {
        // The mode is only stored here, and no container call follows.
        helper.displayMode = mode
    }
}
