/*
 * Checks the manual through the running app, with no pack. openManual fires the drawer menu's
 * manual entry and returns its page list. Each row opens the full manual at the tapped page, with
 * a one-based "page/15" counter that the previous and next buttons move.
 */
package com.gartelor.anti.fragment

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.gartelor.anti.MainActivity
import com.gartelor.anti.R
import com.gartelor.anti.host.AppHost
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 12: the manual's page list opens the full manual at the tapped page, with previous/next and a counter. */
@RunWith(RobolectricTestRunner::class)
class ManualTest {

    @Test
    fun tappedPageOpensManualThereAndPrevNextMoveTheCounter() {
        val main = AppHost.startApp()
        val list = openManual(main)
        assertEquals(15, list.adapter!!.itemCount)
        assertNotNull((list.findViewHolderForAdapterPosition(0)!!.itemView.requireViewById<ImageView>(R.id.imageView)).drawable)
        // Position 2 is the third page, so the counter starts at 3/15; next then gives 4, and two
        // clicks on previous give 2.
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        AppHost.waitFor(300)
        assertEquals(R.id.fullManualFragment, main.findNavController(R.id.nav_host_fragment).currentDestination!!.id)
        val counter = main.requireViewById<TextView>(R.id.pageTv)
        assertTrue(counter.isShown && main.requireViewById<View>(R.id.pdfView).isShown)
        assertEquals("3/15", counter.text.toString())
        main.requireViewById<View>(R.id.nextBtn).performClick()
        assertEquals("4/15", counter.text.toString())
        main.requireViewById<View>(R.id.prevBtn).performClick()
        main.requireViewById<View>(R.id.prevBtn).performClick()
        assertEquals("2/15", counter.text.toString())
    }

    /** Previous on the first page and next on the last stay within the manual. */
    @Test
    fun prevAndNextStayWithinThePages() {
        val main = AppHost.startApp()
        for ((position, button) in listOf(0 to R.id.prevBtn, 14 to R.id.nextBtn)) {
            val list = openManual(main)
            // Scrolling first lays the row out, since findViewHolderForAdapterPosition gives null
            // for a row that is not laid out; 14 is the last of the 15 zero-based positions.
            list.scrollToPosition(position)
            AppHost.waitFor(200)
            list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
            AppHost.waitFor(300)
            main.requireViewById<View>(button).performClick()
            assertEquals("${position + 1}/15", main.requireViewById<TextView>(R.id.pageTv).text.toString())
            // The two backs leave the full manual and then the list, so the next pass opens the
            // list afresh from the drawer.
            main.onBackPressed()
            main.onBackPressed()
            AppHost.waitFor(300)
        }
    }

    private fun openManual(main: MainActivity): RecyclerView {
        // performIdentifierAction runs the item's action as a tap would, without opening the
        // drawer.
        main.requireViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.nav_manul, 0)
        AppHost.waitFor(300)
        return main.requireViewById(R.id.recyclerView)
    }
}
