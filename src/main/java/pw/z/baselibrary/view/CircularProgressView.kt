/*
 * Draws a circular progress ring: a thin full background circle with a gradient arc on top that
 * starts at twelve o'clock and sweeps clockwise in proportion to currentProgress over maxProgress.
 * The init block builds both paints and then applies the XML stroke width and ring color. After
 * that the setters only change those paints or values and call invalidate. onDraw recomputes the
 * bounds and the gradient from the current size on each pass, so no size-change hook is needed.
 */
package pw.z.baselibrary.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ConvertUtils
import app.config.ResourceIds

class CircularProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val bgRingPaint: Paint
    private val progressPaint: Paint
    private var progressWidth = ConvertUtils.dp2px(2f).toFloat()
    @ColorInt
    private var bgRingColor: Int = Color.GRAY
    /**
     * The arc covers currentProgress / maxProgress of the circle; with the default max of 1000, a
     * value of 250 fills a quarter.
     */
    private var currentProgress = 0L
    private var maxProgress = 1000L
    private val arcBounds = RectF()

    // 渐变色相关参数
    private val gradientStartColor = Color.parseColor("#DACFFD")
    private val gradientEndColor = Color.parseColor("#7A55F7")
    private val gradientColors = intArrayOf(gradientStartColor, gradientEndColor)

    init {
        bgRingPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = ConvertUtils.dp2px(1f).toFloat()
            color = ColorUtils.getColor(ResourceIds.Color2.color_5_000000)
        }

        progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
        }

        // 获取自定义属性
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            pw.z.evnoren.R.styleable.CircularProgressView,
            0, 0
        )
        try {
            progressWidth = typedArray.getDimension(ResourceIds.Styleable.CircularProgressView_progressWidth, ConvertUtils.dp2px(2f).toFloat())
            bgRingColor = typedArray.getColor(ResourceIds.Styleable.CircularProgressView_bgRingColor, ColorUtils.getColor(ResourceIds.Color2.color_5_000000))
        } finally {
            typedArray.recycle()
        }

        bgRingPaint.color = bgRingColor
        progressPaint.strokeWidth = progressWidth
    }

    private fun dpToPx(dp: Float): Float {
        return dp * resources.displayMetrics.density
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Strokes are centred on the oval edge, so the bounds are inset by half the wider stroke
        // to keep the whole stroke inside the view.
        val padding = Math.max(bgRingPaint.strokeWidth, progressPaint.strokeWidth) / 2
        arcBounds.set(
            padding,
            padding,
            width - padding,
            height - padding
        )

        // 2. 绘制背景圆环
        canvas.drawArc(arcBounds, 0f, 360f, false, bgRingPaint)

        // 3. 绘制进度渐变色
        if (maxProgress > 0 && currentProgress > 0) {
            // 设置渐变色
            val centerX = width / 2f
            val centerY = height / 2f
            val sweepGradient = SweepGradient(centerX, centerY, gradientColors, null)


            // 设置渐变的旋转矩阵，使起点在顶部
            val matrix = Matrix()
            // SweepGradient begins its colour sweep at the three o'clock angle; rotating it -90
            // degrees about the centre lines the colour start up with the arc's -90 degree start.
            matrix.setRotate(-90f, centerX, centerY)
            sweepGradient.setLocalMatrix(matrix)

            // 应用渐变到画笔
            progressPaint.shader = sweepGradient

            // Example: 250 of 1000 gives 0.25 × 360 = 90 degrees, and values above max clamp to a
            // full circle. The check above skips the arc when either value is zero or negative,
            // which also avoids dividing by zero.
            val sweepAngle = (currentProgress.toFloat() / maxProgress * 360f).coerceIn(0f, 360f)
            canvas.drawArc(arcBounds, -90f, sweepAngle, false, progressPaint)
        }

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Width and height are resolved independently from the suggested minimums, so unequal
        // sides make the ring an oval.
        val size = resolveSize(suggestedMinimumWidth, widthMeasureSpec)
        val height = resolveSize(suggestedMinimumHeight, heightMeasureSpec)
        setMeasuredDimension(size, height)
    }

    /**
     * 设置背景圆环的颜色
     * @param colorRes 颜色值
     */
    fun setBgRingColor(@ColorInt colorRes: Int) {
        this.bgRingColor = colorRes
        bgRingPaint.color = colorRes
        invalidate()
    }

    /**
     * 设置进度条的宽度
     * @param width 宽度（dp）
     */
    fun setProgressWidth(width: Float) {
        // Takes dp and converts it with the screen density, so 3dp at density 2.0 becomes 6px.
        this.progressWidth = dpToPx(width)
        progressPaint.strokeWidth = progressWidth
        invalidate()
    }

    /**
     * 设置当前进度
     * @param progress 进度值
     */
    fun setCurrentProgress(progress: Long) {
        this.currentProgress = progress
        invalidate()
    }

    /**
     * 设置最大进度
     * @param max 最大进度值
     */
    fun setMaxProgress(max: Long) {
        this.maxProgress = max
        invalidate()
    }
}
