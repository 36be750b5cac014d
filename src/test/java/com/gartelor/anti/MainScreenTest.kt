/*
 * Robolectric tests of the main screen. The first walks every drawer item from home, checking
 * destination, title, right icon and drawer lock, then backs out. The second checks that the three
 * first-run tips appear in order and, because showGuidance uses showOnce, not again after a
 * restart. Private helpers find the guidance overlay among the content view's children and step
 * the drawer's slide by hand.
 */
package com.gartelor.anti

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.findNavController
import com.gartelor.anti.host.AppHost
import com.gartelor.anti.host.BatteryPack
import com.google.android.material.navigation.NavigationView
import me.toptas.fancyshowcase.FancyShowCaseView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 2: the toolbar, the side drawer and its screens, back, and the first-run guidance. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    private val pack = BatteryPack()

    @After
    fun tearDown() {
        pack.close()
    }

    @Test
    fun menuIconOpensDrawerItemsOpenScreensWithTitlesAndBackClosesDrawer() {
        val main = AppHost.startApp(pack)
        val drawer = main.requireViewById<DrawerLayout>(R.id.drawer_layout)
        val title = main.requireViewById<TextView>(R.id.titleTv)
        val icon = main.requireViewById<View>(R.id.rightIcon)
        val nav = main.findNavController(R.id.nav_host_fragment)
        // Clicks away every first-run tip before the walk starts.
        main.requireViewById<ViewGroup>(android.R.id.content).dismissGuidance()
        assertEquals("", title.text.toString())
        // The sleep screen is not in the bar's list: it keeps home's bar.
        val screens = listOf(Triple(R.id.nav_device, R.id.devicesFragment, R.string.devices_fragment_label),
            Triple(R.id.nav_bluetooth_setting, R.id.bltSettingFragment, R.string.blt_fragment_label),
            Triple(R.id.nav_notice, R.id.noticeFragment, R.string.notice_fragment_label),
            Triple(R.id.nav_manul, R.id.manualFragment, R.string.manul),
            Triple(R.id.nav_about, R.id.aboutFragment, R.string.about_fragment_label),
            Triple(R.id.nav_contact, R.id.contactFragment, R.string.contact_fragment_label),
            Triple(R.id.nav_sleep, R.id.bltSleepFragment, null))
        // Each pass starts and ends on home with the drawer closed, so the next item begins from
        // the same state.
        for ((item, screen, label) in screens) {
            icon.performClick()
            // The right icon opens the drawer on the END side.
            assertTrue(drawer.settles(open = true))
            main.requireViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(item, 0)
            // 300 ms lets the navigation finish before the destination is read.
            AppHost.waitFor(300)
            assertEquals(screen, nav.currentDestination!!.id)
            // Screens with a label get their own bar: that title, no right icon, and the drawer
            // locked shut.
            if (label != null) {
                assertEquals(main.getString(label), title.text.toString())
                assertFalse(icon.isShown)
                assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, drawer.getDrawerLockMode(GravityCompat.END))
            }
            // Choosing an item closes the drawer, whether or not the screen then locks it.
            assertTrue(drawer.settles(open = false))
            // Back home: the drawer opens again as it was left there, and back then only closes it.
            main.onBackPressed()
            AppHost.waitFor(300)
            assertEquals(R.id.homeFragment, nav.currentDestination!!.id)
            assertEquals("", title.text.toString())
            assertTrue(icon.isShown)
            assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, drawer.getDrawerLockMode(GravityCompat.END))
            assertTrue(drawer.settles(open = true))
            main.onBackPressed()
            assertTrue(drawer.settles(open = false))
            assertEquals(R.id.homeFragment, nav.currentDestination!!.id)
            assertFalse(main.isFinishing)
        }
    }

    @Test
    fun guidanceTipsSettingSearchScanShowOnceAcrossRestarts() {
        // First launch: all three tips are due.
        val first = AppHost.startApp(pack)
        val content = first.requireViewById<ViewGroup>(android.R.id.content)
        for ((tip, focus) in listOf(R.string.setting_tip to R.id.rightIcon, R.string.search_device_tip to R.id.searchBtn,
                R.string.scan_code_tip to R.id.scanBtn)) {
            // Each tip gets up to 2000 ms to appear after the previous one is dismissed.
            assertTrue(AppHost.waitFor(2000) { content.guidance() != null })
            val guide = content.guidance()!!
            // texts joins the overlay's direct TextView children with ", "; here it must equal the
            // tip text alone.
            assertEquals(first.getString(tip), guide.texts())
            assertTrue(first.requireViewById<View>(focus).isShown)
            // Clicking the overlay dismisses it and lets the next tip come up.
            guide.performClick()
            AppHost.waitFor(300)
        }
        assertNull(content.guidance())
        first.finish()
        val again = AppHost.startApp(pack)
        // A full second with no tip after the restart shows that the ids were remembered.
        AppHost.waitFor(1000)
        assertNull(again.requireViewById<ViewGroup>(android.R.id.content).guidance())
    }

    /** Runs the drawer's slide as frames would (Robolectric draws none) until it is fully open or closed. */
    private fun DrawerLayout.settles(open: Boolean) = AppHost.waitFor(2000) {
        computeScroll()
        // Requiring both open and visible rules out a drawer caught mid-slide.
        isDrawerOpen(GravityCompat.END) == open && isDrawerVisible(GravityCompat.END) == open
    }

    /**
     * Only direct children of the content view are searched; the first overlay found wins.
     */
    private fun ViewGroup.guidance() = (0 until childCount).map { getChildAt(it) }.filterIsInstance<FancyShowCaseView>().firstOrNull()

    private fun ViewGroup.texts(): String = (0 until childCount).map { getChildAt(it) }.filterIsInstance<TextView>().joinToString { it.text }

    private fun ViewGroup.dismissGuidance() {
        // Each click is followed by up to 1000 ms of waiting for the next tip; the loop ends after
        // a full second with none.
        while (AppHost.waitFor(1000) { guidance() != null }) guidance()!!.performClick()
    }
}
