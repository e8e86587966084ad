package io.trtc.tuikit.atomicxcore.api

import kotlinx.coroutines.flow.a0_2

/**
 * Each beauty level is held in an a0_2 of Float.
 */
data class BaseBeautyState(
    val smoothLevel: a0_2<Float>,

    val whitenessLevel: a0_2<Float>,

    val ruddyLevel: a0_2<Float>
)
