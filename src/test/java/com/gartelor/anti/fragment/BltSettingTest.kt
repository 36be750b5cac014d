/*
 * Tests the Bluetooth setting screen: it shows the connected pack, renames it within a byte limit,
 * and puts it to sleep. The top-level helpers are shared with the other tests in this package.
 * `startConnected` returns once both the first state and the remembered database row exist.
 * `openFromDrawer` returns the fragment now shown, and `latestDialog` reads the newest dialog. A
 * rename is followed through the pack, MMKV and the database row, and then through the link
 * dropping and returning.
 */
package com.gartelor.anti.fragment

import android.content.DialogInterface.BUTTON_POSITIVE
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import com.gartelor.anti.MainActivity
import com.gartelor.anti.MainViewModel
import com.gartelor.anti.R
import com.gartelor.anti.database.AppDataBase
import com.gartelor.anti.host.AppHost
import com.gartelor.anti.host.BatteryPack
import com.gartelor.anti.viewmodel.BltSettingViewModel
import com.google.android.material.navigation.NavigationView
import com.tencent.mmkv.MMKV
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Starts the app with [pack] in reach, connects to it and waits until the app has remembered it. */
internal fun startConnected(pack: BatteryPack): MainActivity = AppHost.startApp(pack).also {
    val model = it.getViewModel<MainViewModel>()
    // Observing forever keeps the Room LiveData active so that its value fills and updates.
    val devices = AppDataBase.getInstance(AppHost.app).deviceDao().getAllDevice().apply { observeForever {} }
    model.connectDevice(pack.name, pack.address)
    // Waits for both the first state and a stored row, so callers can rely on the pack being
    // remembered.
    assertTrue(AppHost.waitFor(8000) { model.deviceStateLiveData.value != null && devices.value.orEmpty().isNotEmpty() })
}

/** The user opens the side drawer with the menu icon and taps [item]; returns the screen shown. */
internal fun MainActivity.openFromDrawer(item: Int): Fragment {
    // The menu icon opens the drawer before the item is chosen, as a user would.
    requireViewById<View>(R.id.rightIcon).performClick()
    requireViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(item, 0)
    AppHost.idle(300)
    // The nav host's primary navigation fragment is the screen now shown. The `!!` fails the test
    // if nothing was navigated to.
    return supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!
}

/**
 * Every dialog read this way is expected to be an AppCompat AlertDialog. Any other kind fails the
 * cast.
 */
internal fun latestDialog() = ShadowDialog.getLatestDialog() as AlertDialog

/** Job 8: the Bluetooth setting screen shows the pack, renames it and disconnects. */
@RunWith(RobolectricTestRunner::class)
class BltSettingTest {
    private val pack = BatteryPack()

    @After
    fun tearDown() {
        pack.close()
    }

    /** Types [name] into the rename dialog and confirms; returns the dialog shown after it. */
    private fun rename(screen: Fragment, name: String): AlertDialog {
        // The rename button opens the name dialog, which becomes the latest dialog.
        screen.requireView().requireViewById<View>(R.id.renameBtn).performClick()
        val dialog = latestDialog()
        dialog.requireViewById<EditText>(R.id.nameInputEdt).setText(name)
        dialog.getButton(BUTTON_POSITIVE).performClick()
        AppHost.idle(100)
        // If the name is refused, this is the dialog carrying the rename tip. Otherwise it is
        // whichever dialog came last, which callers only check for not carrying the tip.
        return latestDialog()
    }

    /**
     * Uses findViewById so that a dialog with no message view gives null instead of throwing.
     */
    private fun AlertDialog.message() = findViewById<TextView>(android.R.id.message)?.text?.toString()

    @Test
    fun showsRenamesAndDisconnectsThePack() {
        val main = startConnected(pack)
        val model = main.getViewModel<MainViewModel>()
        val screen = main.openFromDrawer(R.id.nav_bluetooth_setting)
        val nameTv = screen.requireView().requireViewById<TextView>(R.id.nameTv)
        assertEquals(pack.name, nameTv.text.toString())
        assertEquals(pack.address, screen.requireView().requireViewById<TextView>(R.id.addressTv).text.toString())
        // Observed so the rows can be checked after the rename.
        val devices = AppDataBase.getInstance(AppHost.app).deviceDao().getAllDevice().apply { observeForever {} }

        screen.requireView().requireViewById<View>(R.id.renameBtn).performClick()
        val dialog = latestDialog()
        val input = dialog.requireViewById<EditText>(R.id.nameInputEdt)
        // The rename dialog opens prefilled with the pack's current name.
        assertEquals(pack.name, input.text.toString())
        input.setText("Pack-2")
        dialog.getButton(BUTTON_POSITIVE).performClick()
        // The rename is sent to the pack, which takes the new name.
        assertTrue(AppHost.waitFor { pack.name == "Pack-2" })
        // Stored by the screen before the frame went out, ahead of the next info frame's write.
        assertEquals("Pack-2", MMKV.defaultMMKV().decodeString(pack.address, null))
        // The remembered row takes the new name without a second row being added.
        assertTrue(AppHost.waitFor(2000) { devices.value?.singleOrNull()?.name == "Pack-2" })
        // The pack's answer makes the service link again under the new name.
        assertTrue(AppHost.waitFor { model.bleStateLiveData.value!!.connectState == 0 })
        // connectState goes to 0 and back to 2, the values these tests treat as dropped and
        // linked. After that the screen shows the new name.
        assertTrue(AppHost.waitFor(8000) { model.bleStateLiveData.value!!.connectState == 2 })
        assertEquals("Pack-2", nameTv.text.toString())

        screen.requireView().requireViewById<View>(R.id.bltSleepBtn).performClick()
        // Confirming sleep ends on the home screen with the link at 0.
        latestDialog().getButton(BUTTON_POSITIVE).performClick()
        val nav = main.findNavController(R.id.nav_host_fragment)
        assertTrue(AppHost.waitFor { nav.currentDestination?.id == R.id.homeFragment })
        assertEquals(0, model.bleStateLiveData.value!!.connectState)
    }

    @Test
    fun renameTakesFiveToTwelveUtf8Bytes() {
        val main = startConnected(pack)
        val model = main.getViewModel<MainViewModel>()
        val screen = main.openFromDrawer(R.id.nav_bluetooth_setting)
        val tip = AppHost.app.getString(R.string.rename_tip)
        val first = pack.name
        val devices = AppDataBase.getInstance(AppHost.app).deviceDao().getAllDevice().apply { observeForever {} }
        // UTF-8 uses three bytes for each of these CJK characters, so five of them make 15 bytes
        // and four make 12. Each refused name brings up the tip dialog.
        for (refused in listOf("Pack", "Pack-12345678", "电池电池电")) { // 4, 13 and 15 bytes (5 characters)
            assertEquals(refused, tip, rename(screen, refused).message())
        }
        // No refused name reaches the pack within 600 ms.
        assertFalse(AppHost.waitFor(600) { pack.name != first })
        for (accepted in listOf("Pack1", "电池电池")) { // 5 and 12 bytes
            AppHost.waitFor(300)
            // The row's last connection time is captured so the rename can be shown to leave it
            // alone.
            val linked = devices.value!!.single().lastConnectionTime
            assertNotEquals(accepted, tip, rename(screen, accepted).message())
            assertTrue(accepted, AppHost.waitFor { pack.name == accepted })
            // Stored on the pack's row as it now is, not on one the screen loaded earlier.
            assertTrue(AppHost.waitFor(2000) { devices.value!!.single().name == accepted })
            // Renaming keeps lastConnectionTime, even though the pack relinks right after.
            assertEquals(linked, devices.value!!.single().lastConnectionTime)
            assertTrue(AppHost.waitFor { model.bleStateLiveData.value!!.connectState == 0 })
            // Each accepted rename waits for the link to return, so the next rename finds the pack
            // connected.
            assertTrue(AppHost.waitFor(8000) { model.bleStateLiveData.value!!.connectState == 2 })
        }
        // Asked for as the screen opens, before its stored packs have loaded, the pack still takes the name.
        BltSettingViewModel(AppHost.app, model).renameBattery("Pack-3", pack.address)
        // The view model is built and used at once, before its stored packs have loaded, yet the
        // pack still takes the name.
        assertTrue(AppHost.waitFor { pack.name == "Pack-3" })
    }
}
