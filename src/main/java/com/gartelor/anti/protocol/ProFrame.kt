/*
 * Turns raw serial bytes into a ProFrame and decodes its payload into battery objects. parse in
 * the companion checks a received array against the frame layout and returns null on any mismatch:
 * a 0x7E start byte, header fields at bytes 1 to 5, the payload from byte 6, the last two bytes
 * kept outside the payload, and a passing checkCRC16. Callers then read frameType, which comes
 * from the instructionType/secondaryType pair, and call the matching parseX method. Each of those
 * methods re-checks the type and the payload length and throws a Throwable if either is wrong.
 * equals, hashCode and toString work on the payload's contents rather than on the array reference.
 */
package com.gartelor.anti.protocol

import android.util.Log
import com.gartelor.anti.expansion.bitToBoolean
import com.gartelor.anti.expansion.checkCRC16
import com.gartelor.anti.expansion.reverseSummation
import com.gartelor.anti.expansion.toRInt

/**
 * 串口逻辑帧
 * @property sourceAddress 源地址 1
 * @property destinationAddress 目的地址 1
 * @property instructionType 指令类型 1
 * @property secondaryType 附属类型 1
 * @property totalLength 总长度 1
 * @property data 载荷 N
 *
 */
data class ProFrame(
    var sourceAddress: Int = 0,
    var destinationAddress: Int = 255,
    var instructionType: Int = 0x32,
    var secondaryType: Int = 0x31,
    var totalLength:Int = 8,
    var data: ByteArray,
) {
    /**
     * 解析后数据的类型
     */
    val frameType:Int
        get() {
            // Computed on every read from the current instructionType and secondaryType, so
            // reassigning either field changes the result. With the constructor defaults 0x32/0x31
            // a new frame reports TYPE_STATE_INFO. A pair that is not listed, such as 0x32/0x30,
            // yields TYPE_UNKNOWN, which every parseX method rejects.
            return when {
                (instructionType == 0x31 && secondaryType == 0x31) -> TYPE_SETTING_INFO // 读取设置信息 返回需解析为 BatteryInfo
                (instructionType == 0x32 && secondaryType == 0x31) -> TYPE_STATE_INFO  // 读取电池状态 返回需解析为 BatteryState
                (instructionType == 0x60 && secondaryType == 0x30) -> TYPE_ALARM_INFO  // 读取报警信息 返回需解析为 BatteryAlarm
                (instructionType == 0x33 && secondaryType == 0x31) -> TYPE_RECORD_COUNT // 读取历史记录数量 返回为 int 值
                (instructionType == 0x33 && secondaryType == 0x30) -> TYPE_RECORD_INFO // 读取历史记录 返回为 BatteryRecord
                (instructionType == 0x44 && secondaryType == 0x30) -> TYPE_SLEEP_BLT // 设置休眠、蓝牙 返回 为成功或失败 需解析为 Boolean
                (instructionType == 0x46 && secondaryType == 0x30) -> TYPE_RENAME // 修改设备名成功与否
                (instructionType == 0x41 && secondaryType == 0x30) -> TYPE_CLOCK   // 修改自检日期时间
                else                                              -> TYPE_UNKNOWN   // 未知类型
            }
        }

    /**
     * The TYPE_ codes are the values frameType returns, and each parseX method accepts only its
     * own code.
     */
    companion object {
        // 未知类型
        const val TYPE_UNKNOWN = -1
        // 读取设置信息
        const val TYPE_SETTING_INFO = 0
        // 读取电池状态
        const val TYPE_STATE_INFO = 1
        // 读取报警信息
        const val TYPE_ALARM_INFO = 2
        // 读取历史记录数量
        const val TYPE_RECORD_COUNT = 3
        // 读取历史记录详情
        const val TYPE_RECORD_INFO = 4
        // 设置休眠、蓝牙
        const val TYPE_SLEEP_BLT = 5
        // 修改设备名
        const val TYPE_RENAME = 6
        // 修改自检日期时间
        const val TYPE_CLOCK = 7

        /**
         * 解析原始数据
         * @param byteArray 输入的 byte[] 数据
         */
        fun parse(byteArray: ByteArray): ProFrame? {
            /// 检查起始位
            if (byteArray.isEmpty() || byteArray[0] != 0x7E.toByte()) {
                // isEmpty is tested first so that reading byteArray[0] can never go out of bounds.
                return null
            }
            // 检查数据最低长度
            if (byteArray.size < 8) {
                // Eight bytes covers the six header bytes plus the two trailing bytes, and
                // guarantees that byteArray[5] exists. The size must also equal totalLength, so
                // copyOfRange(6, totalLength - 2) below always has a start no greater than its
                // end. An 8-byte frame yields an empty payload.
                return null
            }
            // 总长度检查
            val totalLength = byteArray[5].toInt() and 0xFF
            // The length byte is masked to 0..255 and counts the whole frame, including the start
            // byte and the trailing bytes. Example: byte 5 = 0x0A accepts only a 10-byte array,
            // whose payload is bytes 6 and 7. Arrays longer than 255 bytes can never match, so
            // they are always rejected.
            if (byteArray.size != totalLength) {
                return null
            }
            // CRC16 校验
            if (!byteArray.checkCRC16()) {
                // Only the CRC failure is logged, at verbose level under tag hotsx; the other
                // rejections return null silently.
                Log.v("hotsx","CRC16校验失败")
                return null
            }
            // 生成对象
            return ProFrame(
                sourceAddress = byteArray[1].toInt() and 0xFF,
                destinationAddress = byteArray[2].toInt() and 0xFF,
                instructionType = byteArray[3].toInt() and 0xFF,
                secondaryType = byteArray[4].toInt() and 0xFF,
                totalLength = totalLength,
                data = byteArray.copyOfRange(6,totalLength - 2)
            )
        }
    }

    /**
     * Overridden because a data class's generated equals compares ByteArray properties by
     * reference. Here two frames are equal when all five header fields match and the payload bytes
     * match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (javaClass != other?.javaClass) {
            return false
        }
        other as ProFrame
        if (sourceAddress != other.sourceAddress) {
            return false
        }
        if (destinationAddress != other.destinationAddress) {
            return false
        }
        if (instructionType != other.instructionType) {
            return false
        }
        if (secondaryType != other.secondaryType) {
            return false
        }
        if (totalLength != other.totalLength) {
            return false
        }
        // 按内容比较载荷
        if (!data.contentEquals(other.data)) {
            return false
        }
        return true
    }

    /**
     * Mirrors equals, folding the header fields and the payload's contentHashCode together with
     * the factor 31. All properties are var, so a frame changed after being placed in a hash-based
     * collection gets a different hash.
     */
    override fun hashCode(): Int {
        var result = sourceAddress
        result = 31 * result + destinationAddress
        result = 31 * result + instructionType
        result = 31 * result + secondaryType
        result = 31 * result + totalLength
        result = 31 * result + data.contentHashCode()
        return result
    }

    /**
     * 将当前数据解析为“电池状态”帧数据
     */
    @Throws(Throwable::class)
    fun parseState():BatteryState {
        // Payload layout read here: single bytes at 0 to 4 and at 27, multi-byte values over fixed
        // ranges from 5 to 29 (alarm bits at 7 and 8), and the cell count at 30. After that come
        // three bytes per cell, then four trailing bytes.
        if (frameType != TYPE_STATE_INFO) {
            throw Throwable("解析数据类型出错")
        }
        // 电芯数量位于第 30 字节，其后每节电芯占 3 字节
        if (data.size < 31) {
            throw Throwable("数据长度错误!")
        }
        // The second length check depends on this count: with n cells the last byte read is 34 +
        // 3n, so the payload needs 35 + 3n bytes.
        val cellCount = data[30].toRInt()
        if (data.size < 35 + cellCount * 3) {
            throw Throwable("数据长度错误!")
        }
        // index is shared with the Array initializer below, which runs once per cell in order and
        // moves it 3 bytes each time. Cell k takes its voltage from bytes 31+3k and 32+3k and its
        // temperature from byte 33+3k. Example with 2 cells: voltages come from 31-32 and 34-35,
        // temperatures from 33 and 36, index ends at 36, and the trailing bytes are 37 to 40. With
        // 0 cells index stays at 30 and the trailing bytes are 31 to 34.
        var index = 30
        val cells = Array(cellCount) {
            val voltage = data.reverseSummation((index + 1) to (index + 2))
            // Advancing before the temperature read makes data[index] the third byte of this cell,
            // and leaves index on the cell's last byte for the next iteration.
            index += 3
            val temperature = data[index].toRInt()
            BatteryState.Cell(voltage, temperature)
        }
        // Arguments are positional, so their order must match BatteryState's constructor. The four
        // bytes after the cells are passed as raw Byte values without toRInt.
        return BatteryState(
            data[0].toRInt(),
            data[1].toRInt(),
            data[2].toRInt(),
            data[3].toRInt(),
            data[4].toRInt(),
            data.reverseSummation(5 to 6),
            BatteryState.Alarm.parse(data.copyOfRange(7, 9)),
            data.reverseSummation(9 to 10),
            data.reverseSummation(11 to 14),
            data.reverseSummation(15 to 18),
            data.reverseSummation(19 to 22),
            data.reverseSummation(23 to 24),
            data.reverseSummation(25 to 26),
            data[27].toRInt(),
            data.reverseSummation(28 to 29),
            cellCount,
            cells.toList(),
            data[index + 1],
            data[index + 2],
            data[index + 3],
            data[index + 4],
        )
    }

    /**
     * 将当前数据解析为“设置信息”帧数据
     */
    @Throws(Throwable::class)
    fun parseSetting():BatteryInfo {
        // Every offset is fixed and the last one read is byte 75, hence the 76-byte minimum. Bytes
        // 64 to 75 supply the twelve BatterySNSection values one byte each, and any bytes beyond
        // 75 are ignored.
        if (frameType != TYPE_SETTING_INFO) {
            // 协议类型错误
            throw Throwable("协议类型错误！")
        }
        if (data.size < 76) {
            throw Throwable("数据长度错误!")
        }
        return BatteryInfo(
            expectedFullVoltage = data[0].toRInt(),
            expectedUndervoltageGroups = data[1].toRInt(),
            totalVoltageDeviation = data[2].toRInt(),
            defaultBatteryGroups = data[3].toRInt(),
            alarmVolume = data[4].toRInt(),
            backlightMinutes = data[5].toRInt(),
            ratedCapacity = data.reverseSummation(6 to 9),
            inspectionPeriod = data[10].toRInt(),
            WorkBasedSleepTime = data[11].toRInt(),
            SleepBasedCompulsack = data[12].toRInt(),
            ChargingCapacityDeviation = data.reverseSummation(13 to 14),
            GroupVoltageReductionAlarm = data[15].toRInt(),
            TotalVoltageAlarmValue = data.reverseSummation(16 to 17),
            TotalVoltageDeviation = data.reverseSummation(18 to 19),
            TotalVoltageProtection = data.reverseSummation(20 to 21),
            TotalVoltageAlarmRecovery = data.reverseSummation(22 to 23),
            OverdischargeAlarmValue = data.reverseSummation(24 to 25),
            OverdischargeProtection = data.reverseSummation(26 to 27),
            OverdischargeAlarmRecovery = data.reverseSummation(28 to 29),
            Single_OverchargeAlarmValue = data.reverseSummation(30 to 31),
            Single_OverchargeProtection = data.reverseSummation(32 to 33),
            Single_OverchargeAlarmRecovery = data.reverseSummation(34 to 35),
            Single_OverdischargeAlarmValue = data.reverseSummation(36 to 37),
            Single_OverdischargeProtection = data.reverseSummation(38 to 39),
            Single_OverdischargeAlarmRecovery = data.reverseSummation(40 to 41),
            OverTemperatureAlarm = data.reverseSummation(42 to 43),
            OverTemperatureProtection = data.reverseSummation(44 to 45),
            OverTemperatureAlarmRecovery = data.reverseSummation(46 to 47),
            OvertemperatureValue = data.reverseSummation(48 to 49),
            UndertemperatureAlarmRecovery = data.reverseSummation(50 to 51),
            UndertemperatureProtection = data.reverseSummation(52 to 53),
            ChargingCurrentValue = data.reverseSummation(54 to 55),
            ChargingCurrentProtection = data.reverseSummation(56 to 57),
            ChargingCurrentAlarmRecovery = data.reverseSummation(58 to 59),
            DischargingCurrentValue = data.reverseSummation(60 to 61),
            DischargingCurrentProtection = data.reverseSummation(62 to 63),
            BatterySNSection1 = data[64].toRInt(),
            BatterySNSection2 = data[65].toRInt(),
            BatterySNSection3 = data[66].toRInt(),
            BatterySNSection4 = data[67].toRInt(),
            BatterySNSection5 = data[68].toRInt(),
            BatterySNSection6 = data[69].toRInt(),
            BatterySNSection7 = data[70].toRInt(),
            BatterySNSection8 = data[71].toRInt(),
            BatterySNSection9 = data[72].toRInt(),
            BatterySNSection10 = data[73].toRInt(),
            BatterySNSection11 = data[74].toRInt(),
            BatterySNSection12 = data[75].toRInt(),
        )
    }

    /**
     * 将当前数据解析为“电池报警信息”帧数据
     */
    @Throws(Throwable::class)
    fun parseAlarm():BatteryAlarm {
        // Two payload bytes give sixteen flags: bits 0 to 7 of byte 0 fill the first eight
        // properties, and bits 0 to 7 of byte 1 fill the rest. Any bytes after the second are
        // ignored.
        if (frameType != TYPE_ALARM_INFO) {
            // 协议类型错误
            throw Throwable("帧类型错误!")
        }
        if (data.size < 2) {
            throw Throwable("数据长度错误!")
        }
        return BatteryAlarm(
            dischargeOverCurrent = data[0].bitToBoolean(0),
            chargingOverCurrent = data[0].bitToBoolean(1),
            highTemCharging = data[0].bitToBoolean(2),
            highTemDischarging = data[0].bitToBoolean(3),
            lowTemCharging = data[0].bitToBoolean(4),
            lowTemDischarging = data[0].bitToBoolean(5),
            totalVoltageTooHigh = data[0].bitToBoolean(6),
            totalVoltageTooLow = data[0].bitToBoolean(7),
            monomerVoltageTooHigh = data[1].bitToBoolean(0),
            monomerVoltageTooLow = data[1].bitToBoolean(1),
            socTooLow = data[1].bitToBoolean(2),
            requestReduceChargingPower = data[1].bitToBoolean(3),
            requestReduceDischargingPower = data[1].bitToBoolean(4),
            requestStopCharging = data[1].bitToBoolean(5),
            requestStopDischarging = data[1].bitToBoolean(6),
            reserved = data[1].bitToBoolean(7)
        )
    }

    /**
     * 将当前数据解析为“历史记录数量”帧数据
     */
    @Throws(Throwable::class)
    fun parseRecordCount():Int {
        if (frameType != TYPE_RECORD_COUNT) {
            throw Throwable("帧类型错误!")
        }
        if (data.size < 2) {
            throw Throwable("数据长度错误!")
        }
        // Only the first two payload bytes form the count; any further bytes are ignored.
        return data.reverseSummation(0 to 1)
    }

    /**
     * 将当前数据解析为“历史记录”帧数据
     */
    @Throws(Throwable::class)
    fun parseRecordInfo():BatteryRecord {
        // The payload is a 4-byte header followed by 8-byte records, and bytes 2 to 3 of the
        // header become the returned index. size drops any incomplete tail: a 21-byte payload
        // gives (21 - 4) / 8 = 2 records at bytes 4 to 11 and 12 to 19, and byte 20 is ignored. A
        // 4-byte payload gives an empty record list.
        if (frameType != TYPE_RECORD_INFO) {
            throw Throwable("帧类型错误!")
        }
        if (data.size < 4) {
            throw Throwable("数据长度错误!")
        }
        /**
         * 总条数
         */
        val total = data.reverseSummation(0 to 1)
        /**
         * 记录条数
         */
        val count = data.reverseSummation(2 to 3)
        // 每条记录占 8 字节
        val size = (data.size - 4) / 8
        // times counts the records written into body, and index is the byte offset of the current
        // record, starting right after the header.
        var times = 0
        var index = 4
        var body = arrayOfNulls<BatteryRecord.Record>(size)
        /**
         * 记录列表
         **/
        while (times < size) {
            // The year byte is stored as an offset from 2000.
            val year = data[index + 0].toRInt() + 2000
            val month = data[index + 1].toRInt()
            val day = data[index + 2].toRInt()
            val hour = data[index + 3].toRInt()
            val minute = data[index + 4].toRInt()
            // Bytes 5 and 6 each split into eight flags, and the same two bytes also feed
            // isEffective.
            val protections1 = data[index + 5]
            val protections2 = data[index + 6]
            // Only the exact value 0x01 counts as released; any other value gives false.
            val troubleRelease = data[index + 7].toRInt() == 0x01
            val isEffective = data.reverseSummation((index + 5) to (index + 6)) != 0
            val record = BatteryRecord.Record(
                year = year,month = month,day = day,
                hour = hour,minute = minute,
                cellChargingOverVoltageProtection = protections1.bitToBoolean(0),
                cellOverDischargeUnderVoltageProtection = protections1.bitToBoolean(1),
                chargingOverVoltageProtection = protections1.bitToBoolean(2),
                overDischargeUnderVoltageProtection = protections1.bitToBoolean(3),
                chargingLowTemperatureProtection = protections1.bitToBoolean(4),
                chargingHighTemperatureProtection = protections1.bitToBoolean(5),
                dischargingLowTemperatureProtection = protections1.bitToBoolean(6),
                dischargingHighTemperatureProtection = protections1.bitToBoolean(7),
                chargingOverCurrentProtection = protections2.bitToBoolean(0),
                dischargingOverCurrentProtection = protections2.bitToBoolean(1),
                shortCircuitProtection = protections2.bitToBoolean(2),
                longInterruptionCommunication = protections2.bitToBoolean(3),
                reserved2 = protections2.bitToBoolean(4),
                reserved3 = protections2.bitToBoolean(5),
                reserved4 = protections2.bitToBoolean(6),
                reserved5 = protections2.bitToBoolean(7),
                troubleRelease = troubleRelease,
                isEffective = isEffective
            )
            body[times] = record
            times += 1
            // The loop stops when times reaches size, so the last record read ends at byte 4 + 8 *
            // size - 1, inside the payload.
            index += 8
        }
        // The loop fills every slot of body, so the list passed on holds no nulls. The count from
        // bytes 2 to 3 is passed as index.
        return BatteryRecord(index = count,records = body.toList() as List<BatteryRecord.Record>)
    }

    // 以下为控制类型数据验证
    /**
     * 校验当前帧是否为“设置休眠、蓝牙”指令的回包
     */
    @Throws(Throwable::class)
    fun parseSleepBlt():Boolean {
        // A wrong frame type and a payload that is not exactly one byte throw the same message.
        // The result is true only for a status byte of 0x00, and any other value returns false.
        if (frameType != TYPE_SLEEP_BLT ||
            data.size != 1) {
            // 帧类型错误
            throw Throwable("帧类型错误!")
        }
        return data[0].toRInt() == 0x00
    }

    /**
     * 校验当前帧是否为“修改BLT设备名称”指令的回包
     */
    @Throws(Throwable::class)
    fun parseRename():Boolean {
        // Same rules as parseSleepBlt: exactly one payload byte, and only 0x00 maps to true.
        if (frameType != TYPE_RENAME ||
            data.size != 1) {
            // 帧类型错误
            throw Throwable("帧类型错误!")
        }
        return data[0].toRInt() == 0x00
    }

    /**
     * 校验当前帧是否为“自检时间”指令的回包
     */
    fun parseClock():Boolean {
        // Same checks as parseRename. It throws a Throwable on a wrong type or length even though
        // it carries no @Throws annotation.
        if (frameType != TYPE_CLOCK ||
            data.size != 1) {
            // 帧类型错误
            throw Throwable("帧类型错误!")
        }
        return data[0].toRInt() == 0x00
    }

    /**
     * 日志文本：帧类型加帧内容
     */
    fun frameLog(): String = "帧类型:$frameType $this"

    /**
     * Overridden so the payload prints as its byte values via contentToString instead of as an
     * array reference; frameLog embeds this text.
     */
    override fun toString(): String {
        return "ProFrame(sourceAddress=$sourceAddress, destinationAddress=$destinationAddress, instructionType=$instructionType, secondaryType=$secondaryType, totalLength=$totalLength, data=${data.contentToString()})"
    }

}
