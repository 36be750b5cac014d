/*
 * Stand-in for WaveLoadingView (me.itangqi.waveloadingview, not served here): a circle filled up to the
 * progress value (0 to 100) in the wave colour, with the centre title written across it.
 */
package me.itangqi.waveloadingview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

class WaveLoadingView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val circle = Path()

    var progressValue = 0
        set(value) {
            field = value.coerceIn(0, 100)
            invalidate()
        }

    var centerTitle: String? = null
        set(value) {
            field = value
            invalidate()
        }

    var waveColor = Color.GREEN
        set(value) {
            field = value
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        val radius = minOf(width, height) / 2f
        val x = width / 2f
        val y = height / 2f
        circle.reset()
        circle.addCircle(x, y, radius, Path.Direction.CW)
        canvas.save()
        canvas.clipPath(circle)
        paint.style = Paint.Style.FILL
        paint.color = waveColor
        // The top edge here is straight and still, not the library's moving wave. At progress 25
        // and radius 100 it lies at y + 50.
        canvas.drawRect(0f, y + radius - 2 * radius * progressValue / 100, width.toFloat(), y + radius, paint)
        canvas.restore()
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = radius / 20
        canvas.drawCircle(x, y, radius - paint.strokeWidth / 2, paint)
        paint.style = Paint.Style.FILL
        paint.color = Color.BLACK
        paint.textSize = radius / 3
        paint.textAlign = Paint.Align.CENTER
        canvas.drawText(centerTitle ?: "", x, y - (paint.ascent() + paint.descent()) / 2, paint)
    }
}
