/*
 * Declares the data operations that screens depend on. It binds to the service and connects by
 * name and mac. Settings are read directly and may be null. State, connection and records are
 * delivered through DataCallback, and rename and sleep report success as a Boolean.
 */
package com.gartelor.anti.repository

import com.gartelor.anti.database.entity.Device
import com.gartelor.anti.protocol.BatteryInfo
import com.gartelor.anti.protocol.BatteryRecord
import com.gartelor.anti.protocol.BatteryState

interface Repository {
    fun bindService()
    fun unbindService()
    fun obtainBatteryInfo(): BatteryInfo?
    fun connectBattery(name: String, mac: String)
    fun obtainBatteryState(callback: DataCallback<BatteryState>)
    fun obtainConnectState(callback: DataCallback<Device>)
    fun obtainRecords(callback: DataCallback<BatteryRecord>)
    fun rename(name: String): Boolean
    fun obtainSleep(): Boolean
}
