/*
 * Binds to CommunicateService through AIDL and turns its callbacks into LiveData for the UI. Until
 * onServiceConnected stores the proxy, mService is null and every command method is silently
 * skipped, so binService has to come first. Once bound, conCallback is registered and each
 * callback posts its payload to the matching LiveData. Battery-state updates also drive the alarm
 * dialog and the low-charge warning, which depend on switches stored in MMKV.
 */
package com.gartelor.anti

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.gartelor.anti.database.entity.Device
import com.gartelor.anti.expansion.alarm
import com.gartelor.anti.expansion.getAlarmContentText
import com.gartelor.anti.protocol.BatteryAlarm
import com.gartelor.anti.protocol.BatteryInfo
import com.gartelor.anti.protocol.BatteryRecord
import com.gartelor.anti.protocol.BatteryState
import com.gartelor.anti.service.CommunicateService
import com.tencent.mmkv.MMKV
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import mu.KLogging

class MainViewModel(context: Application) : AndroidViewModel(context), CoroutineScope {

    companion object : KLogging()

    private val job: CompletableJob by lazy { Job() }
    /**
     * Dispatchers.Default plus the lazily created job, so coroutines launched through this scope
     * run off the main thread.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Default + job
    private val mmkv: MMKV by lazy { MMKV.defaultMMKV() }

    val tipShowWithIdLiveData: MutableLiveData<String> by lazy { MutableLiveData() }

    val bleStateLiveData: MutableLiveData<Device> by lazy { MutableLiveData() }
    val deviceInfoLiveData: MutableLiveData<BatteryInfo> by lazy { MutableLiveData() }
    val deviceStateLiveData: MutableLiveData<BatteryState> by lazy { MutableLiveData() }
    val deviceAlarmLiveData: MutableLiveData<BatteryAlarm> by lazy { MutableLiveData() }

    val lowSocLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData() }
    val alarmDialogLiveData: MutableLiveData<String> by lazy { MutableLiveData() }

    val deviceRecordCountLiveData: MutableLiveData<Int> by lazy { MutableLiveData() }
    val deviceRecordsLiveData: MutableLiveData<BatteryRecord> by lazy { MutableLiveData() }

    /**
     * These are nullable, unlike the other LiveData: sleep and rename results are dropped while
     * they are unassigned.
     */
    var deviceBltSleepLiveData: MutableLiveData<Boolean>? = null
    var deviceRenameLiveData: MutableLiveData<Boolean>? = null

    var mService: ICommunicateInterface? = null

    /**
     * Holds the state recorded at the last detected change and starts as null, so an unchanged
     * state does not raise the alarm dialog again.
     */
    private var lastState: BatteryState? = null

    fun binService(context: Context) {
        val service = Intent(context, CommunicateService::class.java)
        context.bindService(service, connection, Context.BIND_AUTO_CREATE)
    }

    fun unBindService(activity: Context) {
        // Must pair with an earlier binService on the same context, because Android throws
        // IllegalArgumentException for a connection that is not bound.
        activity.unbindService(connection)
    }

    fun showGuidanceWithId(tipId: String) = GlobalScope.launch(Dispatchers.Default) {
        tipShowWithIdLiveData.postValue(tipId)
    }

    fun connectDevice(name: String, address: String) {
        mService?.connectDevice(name, address)
    }

    fun disconnectDevice() {
        // Takes the name and address from the last posted connection state, and does nothing if
        // none has been posted yet.
        val device = bleStateLiveData.value
        device?.apply {
            mService?.disConnectDevice(name, address)
        }
    }

    fun obtainRecords(index: Int) {
        mService?.obtainRecord(index)
    }

    fun sleepBatteryBlt() {
        mService?.sleepBatteryBlt()
    }

    fun renameBattery(newName: String) {
        mService?.renameBattery(newName)
    }

    /**
     * Runs two independent checks, each behind an MMKV switch that defaults to false. The
     * low-capacity check has no change guard, so it fires on every matching update: current 0 with
     * soc 20 fires, while soc 21 does not.
     */
    private fun dialogTips(state: BatteryState) {
        val dialogSwitch = mmkv.getBoolean("alarm_notice", false)
        val lowSwitch = mmkv.getBoolean("low_capacity_notice", false)
        val smartSwitch = mmkv.getBoolean("vibration", false)
        val voiceSwitch = mmkv.getBoolean("sound", false)
        if (dialogSwitch) {
            val change = state.isChange(lastState)
            if (change) {
                // This is set before the text check, so a change that yields blank text still
                // becomes the new baseline.
                lastState = state
                val content = getAlarmContentText(getApplication(), state)
                if (content.isNotBlank()) {
                    alarmDialogLiveData.postValue(content)
                    alarm(getApplication(), smartSwitch, voiceSwitch)
                }
            }
        }
        if (lowSwitch && state.current <= 0 && state.soc <= 20) {
            lowSocLiveData.postValue(true)
            alarm(getApplication(), smartSwitch, voiceSwitch)
        }
    }

    /**
     * Calls from the service may arrive off the main thread, which is why every method uses
     * postValue.
     */
    private val conCallback = object : ICommunicateCallback.Stub() {
        override fun onConnectStateChange(name: String, address: String, state: Int) {
            bleStateLiveData.postValue(Device(name = name, address = address, connectState = state))
        }

        override fun onBatteryInfoChange(info: BatteryInfo) {
            deviceInfoLiveData.postValue(info)
        }

        override fun onBatteryStateChange(batteryState: BatteryState) {
            deviceStateLiveData.postValue(batteryState)
            dialogTips(batteryState)
        }

        override fun onBatteryAlarm(alarm: BatteryAlarm) {
            deviceAlarmLiveData.postValue(alarm)
        }

        override fun onRecordCountCallback(totalCount: Int) {
            deviceRecordCountLiveData.postValue(totalCount)
        }

        override fun onRecordCallback(record: BatteryRecord) {
            deviceRecordsLiveData.postValue(record)
        }

        override fun onBatteryBleSleepCallback(success: Boolean) {
            deviceBltSleepLiveData?.postValue(success)
        }

        override fun onBatteryRenameCallback(success: Boolean) {
            deviceRenameLiveData?.postValue(success)
        }
    }

    private val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            // Registering conCallback right after the proxy is stored is what starts the updates.
            mService = ICommunicateInterface.Stub.asInterface(service)
            mService?.addInfoCallback(conCallback)
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            // Android calls this only when the service's process dies, not on unbind.
            mService = null
        }
    }
}
