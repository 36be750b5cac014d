package com.gartelor.anti.fragment

import android.content.DialogInterface.BUTTON_NEGATIVE
import android.content.DialogInterface.BUTTON_POSITIVE
import android.widget.Switch
import com.gartelor.anti.MainViewModel
import com.gartelor.anti.R
import com.gartelor.anti.host.AppHost
import com.gartelor.anti.host.BatteryPack
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.RobolectricTestRunner

/** Job 9: Bluetooth sleep, only once confirmed; the pack confirms and the link drops. */
@RunWith(RobolectricTestRunner::class)
class BltSleepTest {
    private val pack = BatteryPack()

    @After
    fun tearDown() {
        pack.close()
    }

    @Test
    fun sleepsOnlyAfterConfirmAndTheLinkDrops() {
        val main = startConnected(pack)
        val model = main.getViewModel<MainViewModel>()
        val switch = main.openFromDrawer(R.id.nav_sleep).requireView().requireViewById<Switch>(R.id.sleepSwitch)
        switch.performClick()
        latestDialog().getButton(BUTTON_NEGATIVE).performClick()
        AppHost.idle(100)
        assertFalse(switch.isChecked)
        assertFalse(AppHost.waitFor(600) { pack.asleep })

        switch.performClick()
        latestDialog().getButton(BUTTON_POSITIVE).performClick()
        assertTrue(AppHost.waitFor { pack.asleep && model.bleStateLiveData.value!!.connectState == 0 })
        assertTrue(AppHost.waitFor(1000) { switch.isChecked }) // the pack's confirmation reached the screen
    }
}
