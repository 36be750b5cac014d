/*
 * Binds to CommunicateService and keeps its binder proxy for as long as the connection lasts. The
 * battery callback is registered on that proxy each time the service connects. Stored battery info
 * is read from the default MMKV store under one fixed key. bindService must come before
 * unbindService.
 */
package com.gartelor.anti.repository

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import com.gartelor.anti.ICommunicateCallback
import com.gartelor.anti.ICommunicateInterface
import com.gartelor.anti.database.entity.Device
import com.gartelor.anti.protocol.BatteryInfo
import com.gartelor.anti.protocol.BatteryRecord
import com.gartelor.anti.protocol.BatteryState
import com.gartelor.anti.service.CommunicateService
import com.tencent.mmkv.MMKV

class DataRepository(val context: Application) : Repository {
    /**
     * Null until onServiceConnected runs and null again after a disconnect, so each call through
     * it uses a safe call.
     */
    private var batteryService: ICommunicateInterface? = null

    private val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            batteryService = ICommunicateInterface.Stub.asInterface(service)
            // Every reconnect brings a new binder, so the callback is added to each new proxy
            // here.
            batteryService?.addInfoCallback(batteryCallback)
        }

        override fun onServiceDisconnected(name: ComponentName) {
            batteryService = null
        }

    }

    /**
     * Declared after connection, but it is read only inside onServiceConnected, which runs after
     * construction has finished.
     */
    private val batteryCallback = BatteryCallback()

    /**
     * lazy defers opening the MMKV store until obtainBatteryInfo first needs it.
     */
    private val mmkv: MMKV by lazy { MMKV.defaultMMKV() }

    override fun bindService() {
        val intent = Intent(context, CommunicateService::class.java)
        // BIND_AUTO_CREATE creates the service if it isn't running and keeps it alive while bound.
        context.bindService(intent, connection, Context.BIND_AUTO_CREATE)
    }

    override fun unbindService() {
        // Android throws IllegalArgumentException if this connection isn't currently bound.
        context.unbindService(connection)
    }

    override fun obtainBatteryInfo(): BatteryInfo? {
        // Gives null when nothing has been stored under the key.
        return mmkv.decodeParcelable("battery_info", BatteryInfo::class.java)
    }

    override fun connectBattery(name: String, mac: String) {

    }

    override fun obtainBatteryState(callback: DataCallback<BatteryState>) {

    }

    override fun obtainConnectState(callback: DataCallback<Device>) {

    }

    override fun obtainRecords(callback: DataCallback<BatteryRecord>) {

    }

    override fun rename(name: String): Boolean {

        return true
    }

    override fun obtainSleep(): Boolean {
        return true
    }
}
