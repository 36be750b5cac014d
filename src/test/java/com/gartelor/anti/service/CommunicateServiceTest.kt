/*
 * Runs one long scenario against the real service, bound through AppHost as Android would bind it,
 * with a MainViewModel and a BatteryPack. Each step waits for its effect to reach the view model's
 * LiveData: the reads on connect, polling, a dropped and remade link, rename, sleep, and last the
 * service's destruction ending a second pack's link.
 */
package com.gartelor.anti.service

import androidx.lifecycle.MutableLiveData
import com.gartelor.anti.MainViewModel
import com.gartelor.anti.database.AppDataBase
import com.gartelor.anti.host.AppHost
import com.gartelor.anti.host.BatteryPack
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 15: the service, bound as Android binds it, talks to the pack stand-in for MainViewModel. */
@RunWith(RobolectricTestRunner::class)
class CommunicateServiceTest {

    @Test
    fun linkReadsPollsRemembersRenamesAndSleeps() {
        AppHost.grantPermissions()
        val pack = BatteryPack()
        val service = AppHost.bindServiceLikeAndroid()
        val model = MainViewModel(AppHost.app).apply { binService(AppHost.app) }
        // Runs the queued main-thread work so the binding started by binService is in place before
        // connectDevice.
        AppHost.idle(0)
        model.connectDevice(pack.name, pack.address)
        // 4 is the pack's record count; the info screen tests see the same four records.
        assertTrue(AppHost.waitFor { model.deviceInfoLiveData.value != null && model.deviceRecordCountLiveData.value == 4 })
        assertEquals(pack.ratedCapacity, model.deviceInfoLiveData.value!!.ratedCapacity)
        assertEquals(pack.voltage, model.deviceStateLiveData.value!!.voltage)
        pack.soc = 50
        assertTrue(AppHost.waitFor { model.deviceStateLiveData.value!!.soc == 50 })
        assertEquals(pack.name, MMKV.defaultMMKV().decodeString(pack.address, null))
        // observeForever keeps the LiveData active so it loads its value and keeps it updated.
        val devices = AppDataBase.getInstance(AppHost.app).deviceDao().getAllDevice().apply { observeForever {} }
        assertTrue(AppHost.waitFor { devices.value?.singleOrNull()?.address == pack.address })

        model.obtainRecords(200)
        assertTrue(AppHost.waitFor { model.deviceRecordsLiveData.value?.records?.size == 4 })

        // The pack drops the link (out of range): the client hears of it, and links again.
        shadowOf(shadowOf(pack.device).bluetoothGatts.last()).notifyDisconnection(pack.address)
        // connectState is 0 once the drop is heard and 2 when linked again, the same numbers as
        // BluetoothProfile's disconnected and connected states.
        assertTrue(AppHost.waitFor { model.bleStateLiveData.value!!.connectState == 0 })
        model.connectDevice(pack.name, pack.address)
        assertTrue(AppHost.waitFor(8000) { model.bleStateLiveData.value!!.connectState == 2 })

        // A fresh LiveData, so the true that the wait sees comes from this rename alone.
        model.deviceRenameLiveData = MutableLiveData()
        model.renameBattery("Pack-2")
        assertTrue(AppHost.waitFor { model.deviceRenameLiveData!!.value == true && model.bleStateLiveData.value!!.connectState == 0 })
        assertEquals("Pack-2", pack.name)
        // No connectDevice call comes here: after a rename the link returns by itself within 8 s.
        assertTrue(AppHost.waitFor(8000) { model.bleStateLiveData.value!!.connectState == 2 })

        model.deviceBltSleepLiveData = MutableLiveData()
        model.sleepBatteryBlt()
        assertTrue(AppHost.waitFor { model.deviceBltSleepLiveData!!.value == true && pack.asleep })
        assertTrue(AppHost.waitFor { model.bleStateLiveData.value!!.connectState == 0 })
        pack.close()

        // Destroyed by Android, the service ends its link and polling.
        val other = BatteryPack("BAT-2", "C4:7F:51:0A:12:35")
        model.connectDevice(other.name, other.address)
        assertTrue(AppHost.waitFor(8000) { model.bleStateLiveData.value!!.connectState == 2 })
        // onDestroy is called directly, as Android would call it when destroying the service.
        service.onDestroy()
        assertTrue(AppHost.waitFor { model.bleStateLiveData.value!!.connectState == 0 })
        other.soc = 40
        // The new soc of 40 must not show within 2 s, which means polling has stopped.
        assertFalse(AppHost.waitFor(2000) { model.deviceStateLiveData.value!!.soc == 40 })
        other.close()
    }
}
