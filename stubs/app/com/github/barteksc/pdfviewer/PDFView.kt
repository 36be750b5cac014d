/*
 * Stand-in for PDFView (com.github.barteksc android-pdf-viewer, not served here; its renderer is native).
 * It reads the page count from the asset PDF itself (its /Type /Page objects), keeps the current page,
 * turns pages on jumpTo and, with swipe on, on a fling, and tells the OnPageChangeListener each time.
 * Pages are not rendered: the view shows the current page number.
 */
package com.github.barteksc.pdfviewer

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener

class PDFView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val paint = Paint().apply { textAlign = Paint.Align.CENTER }
    private var pageCount = 0
    private var swipe = true
    private var horizontal = false
    private var listener: OnPageChangeListener? = null
    private val gestures = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent) = true

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            jumpTo(currentPage + if ((if (horizontal) velocityX else velocityY) < 0) 1 else -1)
            return true
        }
    })

    /** From 0. */
    var currentPage = 0
        private set

    fun fromAsset(assetName: String) = Configurator(assetName)

    /** Pages outside the document go to its first or last page. */
    fun jumpTo(page: Int) {
        if (pageCount == 0) return
        currentPage = page.coerceIn(0, pageCount - 1)
        listener?.onPageChanged(currentPage, pageCount)
        invalidate()
    }

    override fun onTouchEvent(event: MotionEvent) = swipe && gestures.onTouchEvent(event)

    override fun onDraw(canvas: Canvas) {
        canvas.drawColor(Color.WHITE)
        paint.color = Color.DKGRAY
        paint.textSize = height / 8f
        canvas.drawText("${currentPage + 1}", width / 2f, height / 2f, paint)
    }

    inner class Configurator(private val assetName: String) {
        private var defaultPage = 0

        fun defaultPage(page: Int) = apply { defaultPage = page }

        /** No pages are drawn side by side here, so there is no space between them. */
        fun spacing(spacing: Int) = this

        fun enableSwipe(enable: Boolean) = apply { swipe = enable }

        fun swipeHorizontal(horizontal: Boolean) = apply { this@PDFView.horizontal = horizontal }

        fun enableAntialiasing(enable: Boolean) = apply { paint.isAntiAlias = enable }

        fun onPageChange(listener: OnPageChangeListener) = apply { this@PDFView.listener = listener }

        /**
         * This runs at once on the calling thread, while the library decodes the document in the
         * background and turns to the default page only when decoding is done.
         */
        fun load() {
            val pdf = context.assets.open(assetName).use { String(it.readBytes(), Charsets.ISO_8859_1) }
            // Page objects inside compressed object streams are not counted here, unlike in the
            // library's count, and at 0 pages jumpTo does nothing.
            pageCount = Regex("/Type\\s*/Page(?![A-Za-z])").findAll(pdf).count()
            jumpTo(defaultPage)
        }
    }
}
