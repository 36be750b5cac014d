/*
 * Stand-in for PageIndicatorView (com.rd, not served here): a row of count dots, the selected one larger
 * and darker.
 */
package com.rd

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class PageIndicatorView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    var count = 0
        set(value) {
            field = value
            invalidate()
        }

    var selection = 0
        set(value) {
            field = value
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        // Dot size and spacing follow the view's height here, while the library takes them from
        // its radius and padding attributes.
        val step = height * 2f
        val start = (width - step * (count - 1)) / 2
        for (i in 0 until count) {
            paint.color = if (i == selection) Color.DKGRAY else Color.LTGRAY
            canvas.drawCircle(start + i * step, height / 2f, height / if (i == selection) 2.5f else 4f, paint)
        }
    }
}
