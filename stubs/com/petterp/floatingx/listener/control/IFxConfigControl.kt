// Stand-in for FloatingX (floating-window library, not served on Maven Central): the settings a floating view's controller changes.
package com.petterp.floatingx.listener.control

import com.petterp.floatingx.assist.FxAdsorbDirection
import com.petterp.floatingx.assist.FxAnimation
import com.petterp.floatingx.assist.FxDisplayMode
import com.petterp.floatingx.listener.IFxConfigStorage
import com.petterp.floatingx.listener.IFxScrollListener
import com.petterp.floatingx.listener.IFxViewLifecycle

interface IFxConfigControl {
    fun setEnableHalfHide(isEnable: Boolean)
    fun setEnableHalfHide(isEnable: Boolean, percent: Float)
    fun setScrollListener(listener: IFxScrollListener)
    fun setBorderMargin(t: Float, l: Float, b: Float, r: Float)
    fun clearLocationStorage()
    fun addViewLifecycle(viewLifecycle: IFxViewLifecycle)
    fun setViewLifecycle(viewLifecycle: IFxViewLifecycle)
    fun setEnableAnimation(isEnable: Boolean)
    fun setEnableAnimation(isEnable: Boolean, animationImpl: FxAnimation?)
    fun setEdgeAdsorbDirection(direction: FxAdsorbDirection)
    fun setEdgeOffset(edgeOffset: Float)
    fun setEnableSaveDirection(isEnable: Boolean)
    fun setEnableSaveDirection(impl: IFxConfigStorage, isEnable: Boolean)
    fun setEnableEdgeAdsorb(isEnable: Boolean)
    fun setEnableScrollOutsideScreen(isEnable: Boolean)
    fun setEnableEdgeRebound(isEnable: Boolean)
    fun setDisplayMode(mode: FxDisplayMode)
}
