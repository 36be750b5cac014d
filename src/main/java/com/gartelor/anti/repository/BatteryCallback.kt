/*
 * Implements every method of ICommunicateCallback with an empty body. Connection changes,
 * settings, state, alarms, record counts, records, and the sleep and rename results all stop here.
 */
package com.gartelor.anti.repository

import com.gartelor.anti.ICommunicateCallback
import com.gartelor.anti.protocol.BatteryAlarm
import com.gartelor.anti.protocol.BatteryInfo
import com.gartelor.anti.protocol.BatteryRecord
import com.gartelor.anti.protocol.BatteryState

/**
 * The callback DataRepository registers with the service. DataRepository hands no reports on yet,
 * so each one is dropped here.
 */
class BatteryCallback : ICommunicateCallback.Stub() {
    override fun onConnectStateChange(name: String, address: String, state: Int) {}
    override fun onBatteryInfoChange(info: BatteryInfo) {}
    override fun onBatteryStateChange(batteryState: BatteryState) {}
    override fun onBatteryAlarm(alarm: BatteryAlarm) {}
    override fun onRecordCountCallback(totalCount: Int) {}
    override fun onRecordCallback(record: BatteryRecord) {}
    override fun onBatteryBleSleepCallback(success: Boolean) {}
    override fun onBatteryRenameCallback(success: Boolean) {}
}
