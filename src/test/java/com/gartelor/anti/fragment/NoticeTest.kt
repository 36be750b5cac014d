/*
 * Checks the notice screen's four switches, each read as on or off with -locked added when it is
 * disabled. Vibration and sound are disabled while the alarm is off, and the values survive a new
 * startApp. Turning the alarm off unchecks both, and they stay off when it comes back on.
 */
package com.gartelor.anti.fragment

import android.widget.Switch
import com.gartelor.anti.MainActivity
import com.gartelor.anti.R
import com.gartelor.anti.host.AppHost
import com.gartelor.anti.host.BatteryPack
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 10: the notice switches, kept across restarts; alarm off clears vibration and sound. */
@RunWith(RobolectricTestRunner::class)
class NoticeTest {
    private val pack = BatteryPack()

    @After
    fun tearDown() {
        pack.close()
    }

    /** Alarm, vibration, sound and low-capacity switches of the notice screen opened from the drawer. */
    private fun switches(main: MainActivity) = main.openFromDrawer(R.id.nav_notice).requireView().let { view ->
        listOf(R.id.alarmSwitch, R.id.vibrationSwitch, R.id.soundSwitch, R.id.lowNoticeSwitch).map { view.requireViewById<Switch>(it) }
    }

    /**
     * For example, a checked but disabled switch reads on-locked.
     */
    private fun List<Switch>.state() = map { (if (it.isChecked) "on" else "off") + (if (it.isEnabled) "" else "-locked") }

    private fun Switch.tap() {
        performClick()
        AppHost.idle(100)
    }

    @Test
    fun switchesAreKeptAcrossRestarts() {
        val switches = switches(startConnected(pack))
        // On a fresh start only the alarm and low-capacity switches can be used.
        assertEquals(listOf("off", "off-locked", "off-locked", "off"), switches.state())
        switches.forEach { it.tap() }
        assertEquals(listOf("on", "on", "on", "on"), switches.state())
        // A second startApp reopens the app, so on here means the values were stored and not only
        // held by the views.
        assertEquals(listOf("on", "on", "on", "on"), switches(AppHost.startApp(pack)).state())
    }

    @Test
    fun alarmOffClearsAndLocksVibrationAndSound() {
        val main = AppHost.startApp(pack)
        val (alarm, vibration, sound, low) = switches(main)
        listOf(alarm, vibration, sound, low).forEach { it.tap() }
        alarm.tap()
        assertEquals(listOf("off", "off-locked", "off-locked", "on"), listOf(alarm, vibration, sound, low).state())
        alarm.tap() // on again: vibration and sound stay off
        // Leaving and reopening the screen rebuilds the switches from what was kept.
        main.onBackPressed()
        AppHost.idle(300)
        assertEquals(listOf("on", "off", "off", "on"), switches(main).state())
    }
}
