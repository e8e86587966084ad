/*
 * Draws the image clipped to a circle and keeps the view square. onMeasure shrinks both sides to
 * the smaller one. onDraw turns the drawable into a bitmap and fills a circle in an offscreen
 * bitmap. It then draws the image over the circle with SRC_IN, so only pixels inside the circle
 * remain, and copies the result onto the view's canvas. The one shared paint has its transfer mode
 * switched on and back off within each draw.
 */
package pw.z.imchat.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class CircularImageView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    /**
     * Used for the circle, the masked image and the final copy; anti-aliasing is turned on in
     * init.
     */
    private val paint: Paint = Paint()
    private var radius = 0f
    private var circleCenter = 0

    /**
     * A BitmapDrawable gives its bitmap directly, and any other drawable is rendered at its
     * intrinsic size. Bitmap.createBitmap throws when a size is zero or negative, for example a
     * drawable with no intrinsic size. That exception is caught and null is returned, so onDraw
     * draws nothing.
     */
    private fun getBitmapFromDrawable(drawable: Drawable): Bitmap? {
        if (drawable is BitmapDrawable) {
            return (drawable as BitmapDrawable).bitmap
        }
        return try {
            val bitmap: Bitmap = Bitmap.createBitmap(
                    drawable.intrinsicWidth,
                drawable.intrinsicHeight,
                    Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
            bitmap
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        val drawable = drawable
        if (drawable == null||width==0||height==0) {
            return
        }
        // 获取Drawable的Bitmap
        val bitmap = getBitmapFromDrawable(drawable)?:return
        // 计算圆形的中心点和半径
        circleCenter = width.coerceAtMost(height) / 2
         radius = circleCenter.toFloat()
        // 创建一个空白的Bitmap
        val output = Bitmap.createBitmap(
                width, height,
                Bitmap.Config.ARGB_8888
        )
        val canvasOutput = Canvas(output)
        // 绘制圆形背景
        canvasOutput.drawCircle(
                circleCenter.toFloat(), circleCenter.toFloat(),
                radius, paint
        )
        // 绘制图片
            // 设置画笔的混合模式为SRC_IN，这样绘制的图像只呈现于重叠部分
            paint.xfermode =
                    PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
            // 绘制图片
            canvasOutput.drawBitmap(
                    bitmap,
                (circleCenter - bitmap.width / 2).toFloat(),
                (circleCenter - bitmap.height / 2).toFloat(),
                paint
            )
        // 将图片绘制到原始画布上
        paint.xfermode = null
        canvas.drawBitmap(output, 0f, 0f, paint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // A 120x100 measurement becomes 100x100.
        val size = measuredWidth.coerceAtMost(measuredHeight)
        setMeasuredDimension(size, size)
    }

    init {
        paint.isAntiAlias = true
    }
}
