/*
 * Tests the sleep switch. Declining the confirmation changes nothing. Confirming puts the pack to
 * sleep, drops the link and shows the switch checked from the pack's answer. It also checks that
 * confirming sleep with no pack linked does not stop state polling for the next pack connected.
 * Two simulated packs are used so that readings from the second can be told apart.
 */
package com.gartelor.anti.fragment

import android.content.DialogInterface.BUTTON_NEGATIVE
import android.content.DialogInterface.BUTTON_POSITIVE
import android.widget.Switch
import android.widget.TextView
import com.gartelor.anti.MainViewModel
import com.gartelor.anti.R
import com.gartelor.anti.host.AppHost
import com.gartelor.anti.host.BatteryPack
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.RobolectricTestRunner

/** Job 9: Bluetooth sleep, only once confirmed; the pack confirms and the link drops. */
@RunWith(RobolectricTestRunner::class)
class BltSleepTest {
    private val pack = BatteryPack()
    /**
     * A second pack with its own name, address and charge, so its readings can be told from the
     * first.
     */
    private val other = BatteryPack("BAT-24V50", "C4:7F:51:0A:56:78").apply { soc = 70 }

    @After
    fun tearDown() {
        pack.close()
        other.close()
    }

    @Test
    fun sleepsOnlyAfterConfirmAndTheLinkDrops() {
        val main = startConnected(pack)
        val model = main.getViewModel<MainViewModel>()
        val switch = main.openFromDrawer(R.id.nav_sleep).requireView().requireViewById<Switch>(R.id.sleepSwitch)
        switch.performClick()
        latestDialog().getButton(BUTTON_NEGATIVE).performClick()
        AppHost.idle(100)
        // Declining leaves the switch unchecked and the pack awake.
        assertFalse(switch.isChecked)
        // `waitFor` returning false means the pack never went to sleep within 600 ms.
        assertFalse(AppHost.waitFor(600) { pack.asleep })

        switch.performClick()
        val dialog = latestDialog()
        dialog.getButton(BUTTON_POSITIVE).performClick()
        // Confirming puts the pack to sleep and drops the link together.
        assertTrue(AppHost.waitFor { pack.asleep && model.bleStateLiveData.value!!.connectState == 0 })
        assertTrue(AppHost.waitFor(1000) { switch.isChecked }) // the pack's confirmation reached the screen
        AppHost.idle(100)
        // The same dialog is still the latest, so the pack's confirmation checked the switch
        // without a new prompt.
        assertSame(dialog, latestDialog()) // and asked nothing again

        // A Yes with no pack linked leaves the next link's state polling running.
        switch.performClick()
        switch.performClick()
        // This time Yes is pressed while no pack is linked.
        latestDialog().getButton(BUTTON_POSITIVE).performClick()
        AppHost.waitFor(600)
        // The second pack is put in reach only now, after the unlinked confirmation.
        other.inRange()
        main.onBackPressed()
        AppHost.idle(300)
        model.connectDevice(other.name, other.address)
        val level = { main.requireViewById<TextView>(R.id.levelTv).text.toString() }
        // 70% is the charge the second pack was given, so its first state reached the home card.
        assertTrue(AppHost.waitFor(8000) { level() == "70%" }) // its first state
        other.soc = 55
        // A later change of charge also shows, which proves polling went on for this link.
        assertTrue(AppHost.waitFor(3000) { level() == "55%" })
    }
}
