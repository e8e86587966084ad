/*
 * Supplies a pull-to-refresh header for the smart refresh layout whose only visual is an SVGA
 * animation held in a view binding. The binding is created lazily, so the layout is inflated into
 * this view the first time a callback touches it, normally in onInitialized. The animation starts
 * on initialization and again when refreshing begins, and stops when refreshing finishes. Drag
 * progress, state changes and colours are ignored.
 */
package pw.z.baselibrary.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import com.scwang.smart.refresh.layout.simple.SimpleComponent
import pw.z.baselibrary.databinding.ViewSvgaRefreshBinding

/**
 * 自定义 SVGA 刷新头部组件
 */
class CustomRefreshHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SimpleComponent(context, attrs, defStyleAttr), RefreshHeader {

    companion object {
        /**
         * 创建 ViewBinding 并附加到头部组件
         */
        private fun inflateBinding(context: Context, container: CustomRefreshHeader): ViewSvgaRefreshBinding {
            // Passing true attaches the inflated layout directly to this header, so no separate
            // addView call is made.
            return ViewSvgaRefreshBinding.inflate(
                LayoutInflater.from(context),
                container,
                true
            )
        }
    }
    
    // 懒加载 ViewBinding 实例
    private val binding: ViewSvgaRefreshBinding by lazy { 
        // Until something first reads binding the header has no children; the first callback that
        // reads it triggers the inflation.
        inflateBinding(context, this) 
    }

    override fun getView(): View = this

    /**
     * Translate moves the header together with the content as it is pulled, instead of keeping it
     * fixed behind the content.
     */
    override fun getSpinnerStyle(): SpinnerStyle = SpinnerStyle.Translate

    @SuppressLint("RestrictedApi")
    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
        binding.svgaImageView.startAnimation()
    }
    
    @SuppressLint("RestrictedApi")
    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        binding.svgaImageView.stopAnimation()
        // The layout waits this many milliseconds after finishing before it closes the header.
        return 500
    }

    @SuppressLint("RestrictedApi")
    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {

    }

    @SuppressLint("RestrictedApi")
    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {
        // 启动SVGA动画
        binding.svgaImageView.startAnimation()
    }

    @SuppressLint("RestrictedApi")
    override fun onMoving(isDragging: Boolean, percent: Float, offset: Int, height: Int, maxDragHeight: Int) {
    }
    
    @SuppressLint("RestrictedApi")
    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
    }

    override fun isSupportHorizontalDrag(): Boolean = false

    @SuppressLint("RestrictedApi")
    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {
    }

    override fun autoOpen(duration: Int, dragRate: Float, animationOnly: Boolean): Boolean = false

    @SuppressLint("RestrictedApi")
    override fun setPrimaryColors(vararg colors: Int) {
    }
}
