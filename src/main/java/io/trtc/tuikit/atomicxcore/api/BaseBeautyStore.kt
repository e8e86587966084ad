/*
 * Declares the abstract base beauty API: one Float setter each for the smooth, whiteness and ruddy
 * levels that baseBeautyState exposes as StateFlows, plus reset.
 */
package io.trtc.tuikit.atomicxcore.api

import app.live2.AppScopes

abstract class BaseBeautyStore {

    abstract val baseBeautyState: BaseBeautyState

    abstract fun setSmoothLevel(level: Float)

    abstract fun setWhitenessLevel(level: Float)

    abstract fun setRuddyLevel(level: Float)

    abstract fun reset()

    companion object {
        // Shared instance, not bound to a particular live room
        @JvmStatic
        fun shared(): BaseBeautyStore = AppScopes.instance.getStore<BaseBeautyStore>("")
    }
}
