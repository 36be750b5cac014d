/*
 * Tests the home screen. The card shows the connected pack, switching it off moves the pack into
 * the remembered list, and tapping that row reconnects. The remembered list is ordered newest
 * first and leaves out the connected pack. A pack deleted through the long-press menu stays gone
 * after visiting the scan screen. The shared `list` and `names` helpers read the RecyclerView and
 * its adapter's data. `confirm` presses Yes on the latest dialog.
 */
package com.gartelor.anti.fragment

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.gartelor.anti.MainActivity
import com.gartelor.anti.MainViewModel
import com.gartelor.anti.R
import com.gartelor.anti.database.AppDataBase
import com.gartelor.anti.database.entity.Device
import com.gartelor.anti.host.AppHost
import com.gartelor.anti.host.BatteryPack
import com.gartelor.anti.recycler.RecyclerAdapter
import kotlin.concurrent.thread
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu

/**
 * The home screen and the scan list share this RecyclerView id, so the scan tests read their rows
 * through it too.
 */
internal val MainActivity.list get() = requireViewById<RecyclerView>(R.id.recyclerView)

/** The names the shown list of packs holds, in its order. */
@Suppress("UNCHECKED_CAST")
internal fun MainActivity.names() = (list.adapter as RecyclerAdapter<Device>).dataList.map { it.name }

/** Job 3: the home screen's card of the connected pack and its list of remembered packs. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    private val pack = BatteryPack()

    @After
    fun tearDown() {
        pack.close()
    }

    private fun MainActivity.text(id: Int) = requireViewById<TextView>(id).text.toString()

    /**
     * The card's visibility is what separates the connected state from the unconnected one.
     */
    private fun MainActivity.cardShown() = requireViewById<View>(R.id.connectedLayout).visibility == View.VISIBLE

    private fun confirm() {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // A short idle lets the confirmed action run on the main looper.
        AppHost.idle(100)
    }

    @Test
    fun cardShowsThePackAndSwitchesOffAndOnAndOpensInfo() {
        val main = AppHost.startApp(pack)
        main.getViewModel<MainViewModel>().connectDevice(pack.name, pack.address)
        // Waits until the card is visible and shows a charge reading from the pack.
        assertTrue(AppHost.waitFor(8000) { main.text(R.id.levelTv) == "86%" && main.cardShown() })
        assertEquals(pack.name, main.text(R.id.deviceNameTv))
        assertEquals(pack.address, main.text(R.id.deviceAddressTv))

        main.requireViewById<View>(R.id.connectSwitch).performClick()
        confirm()
        // Switching off hides the card and puts the pack alone in the remembered list.
        assertTrue(AppHost.waitFor { !main.cardShown() && main.names() == listOf(pack.name) })

        main.list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        confirm()
        // Tapping the row and confirming reconnects. The pack then leaves the list, because the
        // connected pack is not listed.
        assertTrue(AppHost.waitFor(8000) { main.cardShown() && main.names().isEmpty() })

        main.requireViewById<View>(R.id.connectedLayout).performClick()
        AppHost.idle(100)
        // Tapping the card opens the info screen.
        assertEquals(R.id.infoFragment, main.findNavController(R.id.nav_host_fragment).currentDestination?.id)
    }

    /** Remembered packs come newest first without the connected one; a deleted pack stays gone on return. */
    @Test
    fun listIsNewestFirstWithoutTheConnectedAndDeletedStaysGone() {
        val main = AppHost.startApp(pack)
        val dao = AppDataBase.getInstance(AppHost.app).deviceDao()
        // Inserted on a worker thread because Room refuses main-thread queries by default.
        thread {
            dao.insert(Device("0C:00:00:00:00:01", "Garage", lastConnectionTime = 1000))
            dao.insert(Device("0C:00:00:00:00:02", "Boat", lastConnectionTime = 2000))
        }.join()
        val stored = dao.getAllDevice().apply { observeForever {} }
        val vm = main.getViewModel<MainViewModel>()
        vm.connectDevice(pack.name, pack.address)
        // Three rows, because the connected pack is stored beside the two inserted.
        assertTrue(AppHost.waitFor(8000) { stored.value?.size == 3 && main.cardShown() })
        AppHost.waitFor(300)
        // Boat (2000) comes before Garage (1000), and the connected pack is left out.
        assertEquals(listOf("Boat", "Garage"), main.names())

        vm.disconnectDevice()
        // After disconnecting, the pack heads the list because its connection time is the newest.
        assertTrue(AppHost.waitFor { main.names() == listOf(pack.name, "Boat", "Garage") })
        main.list.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
        // A long press opens a popup whose delete item removes the row from the database and from
        // the list.
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(R.id.delete, 0)
        assertTrue(AppHost.waitFor { stored.value?.size == 2 && main.names() == listOf("Boat", "Garage") })

        main.requireViewById<View>(R.id.searchBtn).performClick()
        AppHost.idle(300)
        main.onBackPressedDispatcher.onBackPressed()
        AppHost.waitFor(300)
        assertEquals(R.id.homeFragment, main.findNavController(R.id.nav_host_fragment).currentDestination?.id)
        // After a visit to the scan screen, the home list is rebuilt and the deleted pack does not
        // come back.
        assertEquals(listOf("Boat", "Garage"), main.names())
    }
}
