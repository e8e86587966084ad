package bravilin.motion

import android.content.res.Configuration
import com.petterp.floatingx.assist.helper.FxBasisHelper
import com.petterp.floatingx.view.FxBasicContainerView

/**
 * Base class for floating plugins.
 *
 * Responsibilities:
 * - receive view bounds updates via [onBoundsChanged]
 * - receive configuration changes via [onConfigurationChanged]
 * - support cancelable work via [cancel]
 */
abstract class FxPlugin {
    /**
     * Set only by attach; reading it earlier throws.
     */
    lateinit var config: FxBasisHelper
    var view: FxBasicContainerView? = null

    /**
     * Overrides must call super, or view and config stay unset.
     */
    open fun attach(parentView: FxBasicContainerView) {
        this.view = parentView
        this.config = parentView.helper
    }

    open fun onBoundsChanged(left: Int, top: Int, right: Int, bottom: Int) { }

    open fun onConfigurationChanged(config: Configuration) { }

    open fun onDetach() { }

    /**
     * Cancel any ongoing work.
     */
    open fun cancel() { }
}
