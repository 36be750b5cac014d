@file:JvmName("SendByteArraysKt")

package com.gartelor.anti.service

import com.gartelor.anti.expansion.CRC16M
import com.gartelor.anti.expansion.toByteArray
import java.util.Calendar

/**
 * 读取BMS信息
 */
val sendObtainInfo: ByteArray by lazy {
    byteArrayOf()
}

/**
 * 读取BMS状态
 */
val sendObtainState: ByteArray by lazy {
    byteArrayOf()
}

/**
 * 读取设备记录条数
 */
val sendObtainRecordCount: ByteArray by lazy {
    byteArrayOf()
}

/**
 * 读取异常记录
 */
fun obtainAbnormal(index: Int): ByteArray {
    var message = byteArrayOf()
    message += toByteArray(index, 2)

    val crC16M = CRC16M()
    crC16M.update(message, message.size)
    message += toByteArray(crC16M.value, 2).reversedArray()
    return message
}

/**
 * 重命名
 */
fun renameBytes(newName: String): ByteArray {
    val bytes = newName.toByteArray()
    var message = byteArrayOf()
    message += toByteArray(bytes.size + 8, 1)
    message += bytes

    val crC16M = CRC16M()
    crC16M.update(message, message.size)
    message += toByteArray(crC16M.value, 2).reversedArray()
    return message
}

/**
 * 失能低功耗蓝牙
 */
val sendSleepBatteryBlt: ByteArray by lazy {
    byteArrayOf()
}

fun setBMSClock(): ByteArray {
    var message = byteArrayOf()
    val calendar = Calendar.getInstance()
    message += byteArrayOf(
        (calendar[Calendar.YEAR] - 2000).toByte(),
        (calendar[Calendar.MONTH] + 1).toByte(),
        calendar[Calendar.DAY_OF_MONTH].toByte(),
        calendar[Calendar.HOUR_OF_DAY].toByte(),
        calendar[Calendar.MINUTE].toByte()
    )
    val crC16M = CRC16M()
    crC16M.update(message, 11)
    message += toByteArray(crC16M.value, 2).reversedArray()
    return message
}
