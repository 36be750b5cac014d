/*
 * Checks the alerts raised while a simulated pack is connected: a dialog, vibration and a
 * notification for protections, and a rate-limited dialog for low charge. `connect` starts the
 * app, turns on the named MMKV switches and waits for the first state. `dialog`, `posted` and
 * `notice` then read back what the app showed through Robolectric shadows. The pack's values are
 * changed mid-connection, and each check polls until the effect shows.
 */
package com.gartelor.anti.fragment

import android.app.Dialog
import android.app.NotificationManager
import android.os.Vibrator
import android.widget.TextView
import androidx.core.app.NotificationCompat
import com.gartelor.anti.MainViewModel
import com.gartelor.anti.host.AppHost
import com.gartelor.anti.host.BatteryPack
import com.tencent.mmkv.MMKV
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Job 11: alerts on protections and low charge, in the app and from the service. */
@RunWith(RobolectricTestRunner::class)
class AlertsTest {
    private val pack = BatteryPack()
    /**
     * A getter, so the default MMKV instance is fetched at each use rather than when the test
     * object is built.
     */
    private val mmkv get() = MMKV.defaultMMKV()
    /**
     * The vibrator shadow keeps the last pattern requested. It stays null until something
     * vibrates.
     */
    private val vibrator get() = shadowOf(AppHost.app.getSystemService(Vibrator::class.java))

    @After
    fun tearDown() {
        pack.close()
    }

    private fun connect(vararg switches: String) {
        val vm = AppHost.startApp(pack).getViewModel<MainViewModel>()
        // The switches are written after the app starts but before connecting, so they are in
        // place for the first state.
        switches.forEach { mmkv.putBoolean(it, true) }
        vm.connectDevice(pack.name, pack.address)
        assertTrue(AppHost.waitFor(8000) { vm.deviceStateLiveData.value != null })
    }

    /**
     * Only a dialog that is still showing counts. A dismissed latest dialog reads as none.
     */
    private fun dialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    private fun Dialog.message() = requireViewById<TextView>(android.R.id.message).text.toString()

    /**
     * Alerts are looked up under notification id 110, which gives null until one is posted.
     */
    private fun posted() = shadowOf(AppHost.app.getSystemService(NotificationManager::class.java)).getNotification(110)

    private fun notice() = posted()?.extras?.getCharSequence(NotificationCompat.EXTRA_TEXT)?.toString()

    @Test
    fun aProtectionShowsADialogVibratesAndNotifiesUntilItClears() {
        connect("alarm_notice", "vibration")
        assertNull(dialog())
        pack.cells[0] = 3_700
        assertTrue(AppHost.waitFor { dialog() != null })
        assertEquals("Cell overvoltage protection.\n", dialog()!!.message())
        // With the vibration switch on, the pattern is four steps of 100 ms each.
        assertTrue(longArrayOf(100, 100, 100, 100).contentEquals(vibrator.pattern))
        assertEquals("Cell overvoltage protection.\n", notice())
        assertEquals("battery_sound", posted().channelId) // the channel that sounds
        pack.cells[0] = 3_312
        // The notification under the same id is replaced, so its text turns to the normal message
        // once the cell drops back.
        assertTrue(AppHost.waitFor { notice() == "Returned to normal" })
        // A positive current this high trips over-current without any switch being set for it.
        pack.current = 120_000 // a charging over-current, which clears the same way
        assertTrue(AppHost.waitFor { notice() == "Overcurrent protection.\n" })
        pack.current = 0
        assertTrue(AppHost.waitFor { notice() == "Returned to normal" })
    }

    @Test
    fun theDialogNeedsTheAlarmNoticeSwitch() {
        connect()
        pack.current = -160_000
        // Without the alarm_notice switch, the notification is still posted.
        assertTrue(AppHost.waitFor { notice() == "Overcurrent protection.\n" })
        // Waits long enough for a dialog to have appeared, had the switch not been needed.
        AppHost.waitFor(2500)
        assertNull(dialog())
        assertNull(vibrator.pattern)
        mmkv.putBoolean("alarm_notice", true)
        // Turning the switch on while connected takes effect on a later reading, without
        // reconnecting.
        assertTrue(AppHost.waitFor { dialog() != null })
        assertEquals("Overcurrent protection.\n", dialog()!!.message())
        assertNull(vibrator.pattern) // vibration stays off
    }

    @Test
    fun lowChargeDialogAtMostEveryFiveMinutes() {
        connect("low_capacity_notice")
        pack.soc = 15
        assertTrue(AppHost.waitFor { dialog() != null })
        val first = dialog()!!
        assertEquals("The battery level is low.", first.message())
        first.dismiss()
        AppHost.waitFor(3000) // polls go on reporting the low charge, within the 5 minutes
        // The first dialog stays the latest and stays dismissed, so no new dialog was built within
        // five minutes.
        assertFalse(ShadowDialog.getLatestDialog() != first || first.isShowing)
        // Moving the stored last_time back five minutes makes the next low reading count as due,
        // so a second, different dialog appears.
        mmkv.encode("last_time", mmkv.decodeLong("last_time", 0) - 5 * 60 * 1000)
        assertTrue(AppHost.waitFor { dialog() != null && dialog() != first })
    }
}
