// Stand-in for FloatingX (floating-window library, not served on Maven Central): the settings of one floating view, which its controller writes and its container reads.
package com.petterp.floatingx.assist.helper

import android.view.View
import app.effects.FxBorderMargin
import com.petterp.floatingx.assist.FxAdsorbDirection
import com.petterp.floatingx.assist.FxAnimation
import com.petterp.floatingx.assist.FxDisplayMode
import com.petterp.floatingx.listener.IFxConfigStorage
import com.petterp.floatingx.listener.IFxScrollListener
import com.petterp.floatingx.listener.IFxViewLifecycle

open class FxBasisHelper {
    @JvmField var enableHalfHide = false
    @JvmField var halfHidePercent = 0.5f
    @JvmField var enableAnimation = false
    @JvmField var fxAnimation: FxAnimation? = null
    @JvmField var enableEdgeAdsorb = true
    @JvmField var enableEdgeRebound = true
    @JvmField var enableSaveDirection = false
    @JvmField var enableScrollOutsideScreen = false
    @JvmField var edgeOffset = 0f
    @JvmField var adsorbDirection = FxAdsorbDirection.LEFT_OR_RIGHT
    @JvmField var displayMode = FxDisplayMode.Normal
    @JvmField val fxBorderMargin = FxBorderMargin()
    @JvmField var iFxScrollListener: IFxScrollListener? = null
    @JvmField var iFxConfigStorage: IFxConfigStorage? = null
    @JvmField val iFxViewLifecycles: MutableList<IFxViewLifecycle> = mutableListOf()
    @JvmField var layoutId = 0
    @JvmField var layoutView: View? = null
    @JvmField var defaultX = 0f
    @JvmField var defaultY = 0f
    @JvmField var fxTag = ""
    @JvmField var iFxClickListener: View.OnClickListener? = null
}
