/*
 * Drives the scan screen through BackCamera. openScanner installs the camera, starts the app, taps
 * the home scan button and checks that the scanner is the current destination, and BackCamera.show
 * hands the scanner a decoded text. A "name/address" code must lead home with one link to that
 * pack. A code without a slash must leave the scanner open, where the torch button switches the
 * camera's flash mode.
 */
package com.gartelor.anti.fragment

import android.content.Intent
import android.hardware.Camera
import android.view.View
import androidx.navigation.findNavController
import com.gartelor.anti.MainActivity
import com.gartelor.anti.MainViewModel
import com.gartelor.anti.R
import com.gartelor.anti.host.AppHost
import com.gartelor.anti.host.BackCamera
import com.gartelor.anti.host.BatteryPack
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 5: the home screen's scan button opens the scanner; the pack's QR code "name/mac" leads on to that pack. */
@RunWith(RobolectricTestRunner::class)
class ScanCodeTest {
    private val pack = BatteryPack()

    @After
    fun tearDown() {
        pack.close()
    }

    private fun openScanner(): MainActivity {
        // Installed before startApp, so the camera is in place when the scanner opens it.
        BackCamera.install()
        val main = AppHost.startApp(pack)
        main.requireViewById<View>(R.id.scanBtn).performClick()
        AppHost.waitFor(300)
        assertEquals(R.id.scanCodeFragment, main.findNavController(R.id.nav_host_fragment).currentDestination?.id)
        return main
    }

    private val MainActivity.scanner get() = requireViewById<DecoratedBarcodeView>(R.id.barcodeScannerView)

    @Test
    fun packCodeFindsAndConnectsThePack() {
        val main = openScanner()
        assertTrue(BackCamera.show(main.scanner, "${pack.name}/${pack.address}"))
        // The pack keeps advertising as the list leaves for home: it is connected once.
        main.findNavController(R.id.nav_host_fragment).addOnDestinationChangedListener { _, to, _ ->
            if (to.id == R.id.homeFragment) pack.inRange()
        }
        val vm = main.getViewModel<MainViewModel>()
        assertTrue(AppHost.waitFor(8000) { vm.deviceStateLiveData.value != null })
        assertEquals(pack.address, vm.bleStateLiveData.value?.address)
        assertEquals(R.id.homeFragment, main.findNavController(R.id.nav_host_fragment).currentDestination?.id)
        // One GATT for the device means the pack was connected once, even though it advertised
        // again on reaching home.
        assertEquals(1, shadowOf(pack.device).bluetoothGatts.size)
    }

    /** A code without "/" scans again; the torch button turns the camera's flash on and off. */
    @Test
    fun codeWithoutSlashScansAgainAndTorchSwitches() {
        val main = openScanner()
        val nav = main.findNavController(R.id.nav_host_fragment)
        // The pack's name alone has no slash, so after 500 ms the scanner must still be the
        // destination.
        assertTrue(BackCamera.show(main.scanner, pack.name))
        AppHost.waitFor(500)
        assertEquals(R.id.scanCodeFragment, nav.currentDestination?.id)
        val torch = main.requireViewById<View>(R.id.switchFlashlightButton)
        torch.performClick()
        // BackCamera.of may give null until the scanner holds a camera, so the wait reads the
        // flash mode null-safely.
        assertTrue(AppHost.waitFor { BackCamera.of(main.scanner)?.parameters?.flashMode == Camera.Parameters.FLASH_MODE_ON })
        torch.performClick()
        assertTrue(AppHost.waitFor { BackCamera.of(main.scanner)?.parameters?.flashMode == Camera.Parameters.FLASH_MODE_OFF })
        assertTrue(BackCamera.show(main.scanner, "${pack.name}/${pack.address}"))
        assertTrue(AppHost.waitFor { nav.currentDestination?.id != R.id.scanCodeFragment })
        // The scanner left holds no idle timer of either scan: none still watches the battery.
        AppHost.idle(500)
        // The count covers the whole application, so no receiver from either scan may be left
        // registered.
        assertEquals(0, shadowOf(AppHost.app).registeredReceivers.count { it.intentFilter.hasAction(Intent.ACTION_BATTERY_CHANGED) })
    }
}
