/*
 * Implements a SmartRefreshLayout footer whose content is an SVGA animation view inflated from
 * ViewSvgaRefreshBinding. The animation starts when the layout initialises the footer and when
 * loading starts, and it stops when loading finishes. The drag, move, colour and state callbacks
 * are left empty.
 */
package pw.z.baselibrary.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import com.scwang.smart.refresh.layout.simple.SimpleComponent
import pw.z.baselibrary.databinding.ViewSvgaRefreshBinding

class CustomRefreshFooter @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : SimpleComponent(context, attrs, defStyleAttr), RefreshFooter {

    /**
     * Inflated on first access with this view as parent and attached to it, so the footer's
     * content appears the first time any callback touches binding.
     */
    private val binding: Lazy<ViewSvgaRefreshBinding> = lazy {
        inflateBinding(context, this)
    }

    /**
     * Translate makes the footer move together with the content rather than stay fixed behind it.
     */
    override fun getSpinnerStyle(): SpinnerStyle = SpinnerStyle.Translate

    override fun getView(): View = this

    @SuppressLint("RestrictedApi")
    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        binding.value.svgaImageView.stopAnimation()
        //延迟500毫秒之后再弹回
        return 500
    }

    /**
     * Returning false tells the layout this footer cannot open itself, whatever duration or drag
     * rate is passed.
     */
    override fun autoOpen(duration: Int, dragRate: Float, animationOnly: Boolean): Boolean {
        return false
    }

    @SuppressLint("RestrictedApi")
    override fun onReleased(refreshLayout: RefreshLayout, currentPos: Int, footerHeight: Int) {
    }

    @SuppressLint("RestrictedApi")
    override fun onStartAnimator(refreshLayout: RefreshLayout, currentPos: Int, footerHeight: Int) {
        binding.value.svgaImageView.startAnimation()
    }

    @SuppressLint("RestrictedApi")
    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {
    }

    override fun isSupportHorizontalDrag(): Boolean {
        return false
    }

    @SuppressLint("RestrictedApi")
    override fun onInitialized(kernel: RefreshKernel, height: Int, extendHeight: Int) {
        // Starting here as well as in onStartAnimator means the animation runs from the moment the
        // layout sets the footer up, not only once loading begins.
        binding.value.svgaImageView.startAnimation()
    }

    @SuppressLint("RestrictedApi")
    override fun onMoving(isDragging: Boolean, percent: Float, offset: Int, height: Int, maxDragHeight: Int) {
    }

    @SuppressLint("RestrictedApi")
    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
    }

    @SuppressLint("RestrictedApi")
    override fun setPrimaryColors(vararg colors: Int) {
    }

    companion object {
        private fun inflateBinding(context: Context, footer: CustomRefreshFooter): ViewSvgaRefreshBinding {
            return ViewSvgaRefreshBinding.inflate(LayoutInflater.from(context), footer, true)
        }
    }
}
