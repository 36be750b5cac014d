/*
 * Builds the request frames sent to the BMS. Every frame starts with the same three bytes, then
 * two command bytes, then the total frame length. The frames built per call end with the CRC of
 * everything before it, low byte first; fixed requests are prebuilt constants.
 */
package com.gartelor.anti.service

import com.gartelor.anti.expansion.CRC16M
import com.gartelor.anti.expansion.toByteArray
import java.util.Calendar

/**
 * 读取BMS信息
 */
val sendObtainInfo: ByteArray by lazy {
    // Built on first use and shared: every caller gets the same array, so writing into it changes
    // later sends.
    byteArrayOf(0x7E, 0x00, 0xFF.toByte(), 0x31, 0x31, 0x08, 0x7F, 0x88.toByte())
}

/**
 * 读取BMS状态
 */
val sendObtainState: ByteArray by lazy {
    byteArrayOf(0x7E, 0x00, 0xFF.toByte(), 0x32, 0x31, 0x08, 0x8F.toByte(), 0x88.toByte())
}

/**
 * 读取设备记录条数
 */
val sendObtainRecordCount: ByteArray by lazy {
    byteArrayOf(0x7E, 0x00, 0xFF.toByte(), 0x33, 0x31, 0x08, 0xDE.toByte(), 0x48)
}

/**
 * 读取异常记录
 */
fun obtainAbnormal(index: Int): ByteArray {
    var message = byteArrayOf(0x7E, 0x00, 0xFF.toByte(), 0x33, 0x30, 0x0A)
    // The record index goes low byte first: 300 gives 0x2C, 0x01.
    message += toByteArray(index, 2)

    val crc = CRC16M()
    crc.update(message, message.size)
    // 6 header bytes, 2 index bytes and 2 CRC bytes make the 10 that 0x0A declares.
    message += toByteArray(crc.value, 2).reversedArray()
    return message
}

/**
 * 重命名
 */
fun renameBytes(newName: String): ByteArray {
    val bytes = newName.toByteArray()
    var message = byteArrayOf(0x7E, 0x00, 0xFF.toByte(), 0x46, 0x30)
    // The length counts every byte: 5 header bytes, this one, the name and 2 CRC bytes, hence +8.
    // toByteArray keeps only the low byte.
    message += toByteArray(bytes.size + 8, 1)
    message += bytes

    val crc = CRC16M()
    crc.update(message, message.size)
    message += toByteArray(crc.value, 2).reversedArray()
    return message
}

/**
 * 失能低功耗蓝牙
 */
val sendSleepBatteryBlt: ByteArray by lazy {
    byteArrayOf(0x7E, 0x00, 0xFF.toByte(), 0x44, 0x30, 0x08, 0x6F, 0xC2.toByte())
}

fun setBMSClock(): ByteArray {
    var message = byteArrayOf(0x7E, 0x00, 0xFF.toByte(), 0x41, 0x30, 0x0D)
    val calendar = Calendar.getInstance()
    // Calendar.MONTH is zero-based, so January, 0, is sent as 1. The year goes as its offset from
    // 2000.
    message += byteArrayOf(
        (calendar[Calendar.YEAR] - 2000).toByte(),
        (calendar[Calendar.MONTH] + 1).toByte(),
        calendar[Calendar.DAY_OF_MONTH].toByte(),
        calendar[Calendar.HOUR_OF_DAY].toByte(),
        calendar[Calendar.MINUTE].toByte()
    )
    val crc = CRC16M()
    // 11 is the whole message here: 6 header bytes plus 5 clock bytes, with 0x0D = 13 once the CRC
    // is added.
    crc.update(message, 11)
    message += toByteArray(crc.value, 2).reversedArray()
    return message
}
