/*
 * Tests the scan list opened by the search button. A found pack's switch connects and opens the
 * info screen. The list skips unnamed devices, keeps one row per address, applies remembered names
 * from the database and MMKV, and orders rows by remembered connection time. A linked pack the
 * scan has not found is put on top. `advertise` feeds fake scan results straight to the scanner
 * callbacks registered with Robolectric's shadow.
 */
package com.gartelor.anti.fragment

import android.app.ProgressDialog
import android.bluetooth.BluetoothAdapter
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.findNavController
import com.gartelor.anti.MainActivity
import com.gartelor.anti.MainViewModel
import com.gartelor.anti.R
import com.gartelor.anti.database.AppDataBase
import com.gartelor.anti.database.entity.Device
import com.gartelor.anti.host.AppHost
import com.gartelor.anti.host.BatteryPack
import com.tencent.mmkv.MMKV
import kotlin.concurrent.thread
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Job 4: the search button opens the Bluetooth LE scan list; a row's switch connects to that pack. */
@RunWith(RobolectricTestRunner::class)
class DevicesTest {
    private val pack = BatteryPack()

    @After
    fun tearDown() {
        pack.close()
    }

    @Test
    fun searchListsThePackAndItsSwitchConnects() {
        val main = AppHost.startApp(pack)
        main.requireViewById<View>(R.id.searchBtn).performClick()
        // Rows fill asynchronously. A view holder at position 0 means the pack was found and
        // drawn.
        assertTrue(AppHost.waitFor { main.list.findViewHolderForAdapterPosition(0) != null })
        val row = main.list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(pack.name, row.requireViewById<TextView>(R.id.nameTv).text.toString())
        assertEquals(pack.address, row.requireViewById<TextView>(R.id.addressTv).text.toString())

        row.requireViewById<View>(R.id.connectSwitch).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val nav = main.findNavController(R.id.nav_host_fragment)
        // Confirming the connect leads to the info screen once linked, within eight seconds.
        assertTrue(AppHost.waitFor(8000) { nav.currentDestination?.id == R.id.infoFragment })
        // Exactly one progress dialog was shown during connecting, and it is closed by the time
        // info appears.
        val progress = ShadowDialog.getShownDialogs().single { it is ProgressDialog }
        assertFalse(progress.isShowing)
        main.onBackPressedDispatcher.onBackPressed()
        // Back from info returns to home, not to the scan list.
        assertEquals(R.id.homeFragment, nav.currentDestination?.id)
    }

    /** Unnamed devices are skipped, each address listed once, remembered names and times applied, latest connection first. */
    @Test
    fun listSkipsUnnamedAndSortsByRememberedConnection() {
        val main = AppHost.startApp()
        val dao = AppDataBase.getInstance(AppHost.app).deviceDao()
        // Room refuses queries on the main thread by default, so the inserts run on a worker
        // thread and are joined before scanning.
        thread {
            dao.insert(Device("0C:00:00:00:00:0B", "Garage", lastConnectionTime = 2000))
            dao.insert(Device("0C:00:00:00:00:0D", "BAT-D", lastConnectionTime = 1000))
        }.join()
        // A name remembered only in MMKV, for an address with no database row.
        MMKV.defaultMMKV().putString("0C:00:00:00:00:0C", "Boat")
        main.requireViewById<View>(R.id.searchBtn).performClick()
        // Gives the scan time to start, so callbacks exist for `advertise` to reach.
        AppHost.waitFor(500)

        pack.inRange()
        advertise("0C:00:00:00:00:0C", "BAT-C")
        advertise("0C:00:00:00:00:0E", null)
        advertise("0C:00:00:00:00:0D", "BAT-D")
        advertise("0C:00:00:00:00:0B", "BAT-B")
        pack.inRange()
        // The result is one row per address. The pack and BAT-D are advertised twice, and 0E, with
        // no name, is dropped. 0B shows its stored name Garage and 0C shows Boat. Garage (time
        // 2000) comes before BAT-D (1000). The pack and Boat have no stored time and keep the
        // order in which they were first seen.
        assertEquals(listOf("Garage", "BAT-D", pack.name, "Boat"), main.names())
        // A pack linked that the scan has not found goes on top of the rows shown.
        val other = BatteryPack("BAT-F", "0C:00:00:00:00:0F")
        // BAT-F is linked but never advertised.
        main.getViewModel<MainViewModel>().connectDevice(other.name, other.address)
        fun shown(row: Int) = main.list.findViewHolderForAdapterPosition(row)?.itemView?.findViewById<TextView>(R.id.nameTv)?.text?.toString()
        assertTrue(AppHost.waitFor(8000) { main.names().first() == "BAT-F" })
        // Scrolls to the top so rows 0 to 2 have view holders to read.
        main.list.scrollToPosition(0)
        AppHost.idle(100)
        assertEquals(listOf("BAT-F", "Garage", "BAT-D"), (0..2).map { shown(it) })
        // Closed here because tearDown closes only `pack`.
        other.close()
    }

    private fun advertise(address: String, name: String?) {
        // The remote device's shadow carries the advertised name. A null name makes the device
        // unnamed.
        val device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address)
        shadowOf(device).setName(name)
        // A result with no scan record, signal -60 and timestamp 0, sent to every registered
        // callback.
        val result = ScanResult(device, null, -60, 0)
        shadowOf(BluetoothAdapter.getDefaultAdapter().bluetoothLeScanner).scanCallbacks
            .forEach { it.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result) }
    }
}
