/*
 * Room row for one Bluetooth device keyed by its MAC address, with a display name, connection
 * state, battery level and last connection time.
 */
package com.gartelor.anti.database.entity

import android.bluetooth.BluetoothDevice
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.tencent.mmkv.MMKV

@Entity(tableName = "device")
data class Device(
    // 设备 mac 地址
    @PrimaryKey
    var address: String = "",
    // 该地址对应的备注名称
    var name: String = "unKnown",
    // 连接状态
    var connectState: Int = 0,
    // 电量值
    var electricity: Int = 0,
    // 上次连接时间戳
    var lastConnectionTime: Long = 0L
) {

    companion object {
        /**
         * The name is read from MMKV under the address key, falls back to the device's Bluetooth
         * name, and becomes "unKnown" when that is null. State, level and time start at zero.
         */
        fun fromBluetoothDevice(bluetoothDevice: BluetoothDevice): Device {
            return Device(
                address = bluetoothDevice.address,
                name = MMKV.defaultMMKV().decodeString(bluetoothDevice.address, bluetoothDevice.name ?: "unKnown")!!,
                connectState = 0,
                electricity = 0,
                lastConnectionTime = 0L
            )
        }
    }
}
