/*
 * Checks that the alarm screen colours its nine rows from the protections implied by the simulated
 * pack's cells, current and temperature. The screen is first opened before any state exists. The
 * test then connects and reaches the alarm screen again through the home card and its alarm
 * button. Next it drives the pack through several combinations. Each time it polls until all nine
 * row backgrounds match the expected red or green together.
 */
package com.gartelor.anti.fragment

import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.findNavController
import com.gartelor.anti.MainViewModel
import com.gartelor.anti.R
import com.gartelor.anti.host.AppHost
import com.gartelor.anti.host.BatteryPack
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.RobolectricTestRunner

/** Job 7: the alarm page shows each of the nine protections from the pack's state. */
@RunWith(RobolectricTestRunner::class)
class AlarmTest {
    /**
     * A fresh simulated pack for each test. It is closed after every test so it does not stay in
     * reach for the next one.
     */
    private val pack = BatteryPack()

    @After
    fun tearDown() {
        pack.close()
    }

    @Test
    fun alarmPageShowsEachProtectionThePackTrips() {
        val main = AppHost.startApp(pack)
        val vm = main.getViewModel<MainViewModel>()
        // Opened before the pack's first state (as a restored screen is), the page shows no colours yet.
        main.findNavController(R.id.nav_host_fragment).navigate(R.id.alarmFragment)
        AppHost.idle(500)
        // Colour 0 is fully transparent: before any state arrives, no row has been painted red or
        // green.
        assertEquals(0, (main.requireViewById<View>(R.id.errorView1).background as ColorDrawable).color)
        main.onBackPressedDispatcher.onBackPressed()
        vm.connectDevice(pack.name, pack.address)
        // The state LiveData gaining a value marks the first reading from the pack. Up to eight
        // seconds are allowed.
        assertTrue(AppHost.waitFor(8000) { vm.deviceStateLiveData.value != null })
        main.requireViewById<View>(R.id.connectedLayout).performClick()
        AppHost.idle(500)
        main.requireViewById<View>(R.id.alarmBt).performClick()
        AppHost.idle(500)
        // The expected colours are resolved from resources, so the check follows the app's palette
        // rather than fixed values.
        val red = ContextCompat.getColor(main, R.color.error_red)
        val green = ContextCompat.getColor(main, R.color.normal_green)
        // Rows: cell over-voltage, pack over-voltage, charging too hot, cell under-voltage, pack under-voltage,
        // discharging too hot, short circuit, over-current, charging too cold.
        fun shows(vararg errors: Int) = AppHost.waitFor {
            (1..9).map { (main.requireViewById<View>(main.resources.getIdentifier("errorView$it", "id", main.packageName)).background as? ColorDrawable)?.color } ==
                (1..9).map { if (it in errors) red else green }
        }
        // `shows` looks rows up by the names errorView1 to errorView9 and compares the whole list
        // at once, so an extra red row fails as surely as a missing one. A background that is not
        // a ColorDrawable gives null and never matches. Called with no arguments, it expects all
        // nine green.
        assertTrue(shows())

        pack.cells[0] = 3_700
        pack.current = -160_000
        // Only the first cell is raised, yet row 1 trips. The shown expectations pair negative
        // currents with the discharging rows and positive ones with the charging rows.
        assertTrue(shows(1, 8))
        pack.cells[0] = 2_400
        pack.current = -320_000
        pack.temperature = 75
        // One low cell, a larger negative current and heat give cell under-voltage, discharging
        // too hot and short circuit. Pack under-voltage stays green, as do over-current and the
        // charging rows.
        assertTrue(shows(4, 6, 7))
        pack.cells.fill(3_700)
        pack.current = 5_000
        pack.temperature = 66
        // With every cell high, both the cell and the pack over-voltage rows trip, and the heat
        // counts as charging because the current is positive.
        assertTrue(shows(1, 2, 3))
        pack.cells.fill(2_450)
        pack.current = 120_000
        pack.temperature = 0
        assertTrue(shows(4, 5, 8, 9))
        pack.cells.fill(3_300)
        pack.current = 0
        pack.temperature = 25
        // Mid values clear every row, so the colours follow the latest state and never latch.
        assertTrue(shows())
    }
}
