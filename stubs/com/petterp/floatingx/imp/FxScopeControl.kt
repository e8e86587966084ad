// Stand-in for FloatingX (floating-window library, not served on Maven Central): shows a floating view inside one view group, at the helper's
// start position, and takes it out again.
package com.petterp.floatingx.imp

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.petterp.floatingx.assist.helper.FxBasisHelper
import com.petterp.floatingx.listener.control.IFxControl
import com.petterp.floatingx.view.FxBasicContainerView
import com.petterp.floatingx.view.FxViewHolder

open class FxScopeControl(private val helper: FxBasisHelper, private var group: ViewGroup?) : IFxControl {
    protected var container: FxBasicContainerView? = null

    /** Moves the floating view into [target] (made on first use). */
    protected fun attachTo(target: ViewGroup) {
        val view = container ?: FxBasicContainerView(target.context, helper).also { c ->
            val content = helper.layoutView
                ?: LayoutInflater.from(target.context).inflate(helper.layoutId, c, false)
            (content.parent as? ViewGroup)?.removeView(content)
            c.addView(content)
            helper.iFxClickListener?.let { c.setOnClickListener(it) }
            c.updateXY(helper.defaultX, helper.defaultY)
            container = c
        }
        if (view.parent === target) return
        (view.parent as? ViewGroup)?.removeView(view)
        target.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener { // snaps once its parent has a size
            override fun onLayoutChange(v: View, l: Int, t: Int, r: Int, b: Int, ol: Int, ot: Int, or: Int, ob: Int) {
                val parent = v.parent as? View ?: return
                if (parent.width == 0 || parent.height == 0) return
                v.removeOnLayoutChangeListener(this)
                view.moveToEdge()
            }
        })
    }

    override fun show() {
        group?.let { attachTo(it) }
    }

    override fun cancel() {
        container?.let { (it.parent as? ViewGroup)?.removeView(it) }
        container = null
        group = null
    }

    override fun isShow(): Boolean = container?.parent != null

    override fun getViewHolder(): FxViewHolder? = container?.let { FxViewHolder(it) }
}
