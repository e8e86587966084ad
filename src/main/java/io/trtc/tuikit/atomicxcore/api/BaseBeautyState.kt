package io.trtc.tuikit.atomicxcore.api

import kotlinx.coroutines.flow.StateFlow

/**
 * Each beauty level is held in a StateFlow of Float.
 */
data class BaseBeautyState(
    val smoothLevel: StateFlow<Float>,

    val whitenessLevel: StateFlow<Float>,

    val ruddyLevel: StateFlow<Float>
)
