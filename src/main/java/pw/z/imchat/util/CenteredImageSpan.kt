package pw.z.imchat.util

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

class CenteredImageSpan(drawable: Drawable) : ImageSpan(drawable) {
    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val b = getDrawable()
        // Calculate the vertical center of the text line
        val transY = top + (bottom - top - b.bounds.height()) / 2f

        canvas.save()
        // Translate canvas to the calculated position
        canvas.translate(x, transY)
        b.draw(canvas)
        // Restoring undoes the translate so later drawing on this canvas is not shifted.
        canvas.restore()
    }
}
