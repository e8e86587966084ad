/*
 * Draws a row of rounded bars centred vertically, with heights driven by an amplitude value plus a
 * sine ripple. updateBarLayout splits the view width into gaps and bar widths. onDraw then
 * computes each bar's smoothed height and draws it. While animating, onDraw advances the phase and
 * invalidates itself, so every frame schedules the next. barHeights holds per-bar state across
 * frames and is kept barCount long.
 */
package pw.z.cynolin.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import app.resources.R
import kotlin.math.sin

/**
 * 音量波形
 *
 */
class VoiceWaveView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint().apply {
        color = Color.WHITE
        style = Paint.Style.FILL
        isAntiAlias = true
    }

    private var barCount = 10

    private var barWidth = 0f
    private var barSpacing = 0f
    private var maxHeightRatio = 0.8f
    private var minHeightRatio = 0.3f
    private var amplitude = 0.3f

    /**
     * This array is resized whenever barCount changes, so the index loop in onDraw stays in
     * bounds.
     */
    private var barHeights = FloatArray(10) { minHeightRatio }

    private var animating = false
    private var phase = 0f
    private val phaseStep = 0.3f

    init {
        readAttributes(attrs)
    }

    /**
     * 从 XML 或默认值读取属性
     */
    private fun readAttributes(attrs: AttributeSet?) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.VoiceWaveView)
        barCount = a.getInt(R.styleable.VoiceWaveView_barCount, 10)
        paint.color = a.getColor(R.styleable.VoiceWaveView_barColor, Color.WHITE)
        minHeightRatio = a.getFloat(R.styleable.VoiceWaveView_minHeightRatio, 0.3f)
        maxHeightRatio = a.getFloat(R.styleable.VoiceWaveView_maxHeightRatio, 0.8f)
        a.recycle()

        barHeights = barHeights.resizeHeights(barCount) { minHeightRatio }
    }

    /**
     * 尺寸变化时重新计算绘制区域
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateBarLayout()
    }

    /**
     * 动态设置条形数量
     */
    fun setBarCount(count: Int) {
        // Clamping to at least 1 keeps updateBarLayout from dividing by zero.
        this.barCount = count.coerceAtLeast(1)
        // 如果现有数组长度不够或超出，进行调整
        this.barHeights = barHeights.resizeHeights(this.barCount) { minHeightRatio }
        updateBarLayout()
        invalidate()
    }

    /**
     * 更新条形布局：根据当前控件宽度自动均分空间
     */
    private fun updateBarLayout() {
        val totalWidth = width.toFloat()
        // 均分策略：保留条形间隙
        barSpacing = totalWidth * 0.5f / (barCount + 1)
        // Half the width goes to barCount+1 equal gaps and the rest to bars. For example, width
        // 220 with 10 bars gives spacing 10 and barWidth 11.
        barWidth = (totalWidth - barSpacing * (barCount + 1)) / barCount
    }

    /**
     * 动态设置颜色
     */
    fun setBarColor(color: Int) {
        paint.color = color
        invalidate()
    }

    /**
     * 动态设置间隙 (Dp)
     */
    fun setBarSpacing(spacing: Float) {
        // updateBarLayout overwrites this on the next size change or setBarCount.
        this.barSpacing = dpToPx(spacing, context)
        invalidate()
    }

    /**
     * 动态设置宽度 (Dp)
     */
    fun setBarWidth(width: Float) {
        // Like the spacing, this is replaced when updateBarLayout runs again.
        this.barWidth = dpToPx(width, context)
        invalidate()
    }

    private fun dpToPx(dp: Float, context: Context): Float {
        return dp * context.resources.displayMetrics.density
    }

    fun startAnimation() {
        if (!animating) {
            animating = true
            invalidate()
        }
    }

    fun stopAnimation() {
        // No invalidate here, so the redraw loop ends at the next onDraw check.
        animating = false
    }

    fun setAmplitude(value: Float) {
        amplitude = value.coerceIn(0f, 1f)
        invalidate()
    }

    private fun computeBarHeight(i: Int): Float {
        // For example, min 0.3, max 0.8 and amplitude 0.5 give a base of 0.55.
        val base = minHeightRatio + amplitude * (maxHeightRatio - minHeightRatio)
        // Negative sine values clamp to 0, so the target stays between 0.8×base and base.
        val noise = sin(phase + i * 0.5f).coerceIn(0f, 1f)
        val target = base * (0.8f + noise * 0.2f)
        // Each frame moves the bar 30% toward its target, for example from 0.3 toward 0.55 to
        // 0.375.
        barHeights[i] = barHeights[i] * 0.7f + target * 0.3f
        return barHeights[i]
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val centerY = height / 2f

        for (i in 0 until barCount) {
            // The left edge sits after i+1 gaps and i bars.
            val left = barSpacing * (i + 1) + i * barWidth
            val right = left + barWidth
            // The ratio is scaled by maxHeightRatio again and halved, because the bar extends both
            // above and below centerY. Height 100 with ratio 0.55 gives a 22 px half-height.
            val barHeight = height * computeBarHeight(i) * maxHeightRatio / 2

            canvas.drawRoundRect(
                left, centerY - barHeight, right, centerY + barHeight, barWidth / 4, barWidth / 4, paint
            )
        }

        if (animating) {
            advancePhase()
            invalidate()
        }
    }

    /**
     * 推进波形相位，超过一周后回绕
     */
    private fun advancePhase() {
        phase += phaseStep
        // Wrapping keeps the phase bounded without changing the sine output.
        if (phase > Math.PI * 2) phase -= (Math.PI * 2).toFloat()
    }

    /**
     * 辅助函数：调整数组大小
     */
    private fun FloatArray.resizeHeights(count: Int, default: () -> Float): FloatArray {
        // Existing heights are kept by index, and new slots take the default.
        if (this.size == count) return this
        return FloatArray(count) { index ->
            if (index < this.size) this[index] else default()
        }
    }
}
