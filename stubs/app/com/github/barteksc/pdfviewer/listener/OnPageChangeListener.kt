/*
 * Stand-in for android-pdf-viewer's OnPageChangeListener (com.github.barteksc.pdfviewer, not served here):
 * told the current page (from 0) and the page count.
 */
package com.github.barteksc.pdfviewer.listener

fun interface OnPageChangeListener {
    fun onPageChanged(page: Int, pageCount: Int)
}
