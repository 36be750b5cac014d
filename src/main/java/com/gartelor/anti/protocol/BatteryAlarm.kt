/*
 * Holds sixteen battery alarm and request flags and carries them across an Android Parcel.
 * writeToParcel stores each flag as one byte, 1 for true and 0 for false, in a fixed order. The
 * Parcel constructor, reached through CREATOR.createFromParcel, builds a new instance from those
 * bytes, while readFromParcel overwrites an existing one. All three must keep the same field
 * order, or flags land in the wrong properties.
 */
package com.gartelor.anti.protocol

import android.os.Parcel
import android.os.Parcelable

/**
 * Every flag defaults to false, so BatteryAlarm() means no alarm is raised; as a data class,
 * equality and copy cover all sixteen flags.
 */
data class BatteryAlarm(
    var dischargeOverCurrent: Boolean = false, //放电过流告警
    var chargingOverCurrent: Boolean = false, //充电过流告警
    var highTemCharging: Boolean = false, //充电时高温告警
    var highTemDischarging: Boolean = false, //放电时高温告警
    var lowTemCharging: Boolean = false, //充电时低温告警
    var lowTemDischarging: Boolean = false, //放电时低温告警
    var totalVoltageTooHigh: Boolean = false, //总压高告警
    var totalVoltageTooLow: Boolean = false, //总压低告警

    var monomerVoltageTooHigh: Boolean = false, //单体电压高告警
    var monomerVoltageTooLow: Boolean = false, //单体电压低告警
    var socTooLow: Boolean = false, //SOC低
    var requestReduceChargingPower: Boolean = false, //要求减少充电功率
    var requestReduceDischargingPower: Boolean = false, //要求减少放电功率
    var requestStopCharging: Boolean = false, //要求停止充电
    var requestStopDischarging: Boolean = false, //要求停止放电
    var reserved: Boolean = false //保留
) : Parcelable {
    /**
     * Arguments are read positionally, in primary constructor order, and any nonzero byte counts
     * as true, so a byte of 2 also reads as true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte()
    ) {
    }

    /**
     * Mutates this instance in place rather than creating a new one; it consumes exactly sixteen
     * bytes, in the same order writeToParcel writes them.
     */
    fun readFromParcel(parcel: Parcel) {
        dischargeOverCurrent = parcel.readByte() != 0.toByte()
        chargingOverCurrent = parcel.readByte() != 0.toByte()
        highTemCharging = parcel.readByte() != 0.toByte()
        highTemDischarging = parcel.readByte() != 0.toByte()
        lowTemCharging = parcel.readByte() != 0.toByte()
        lowTemDischarging = parcel.readByte() != 0.toByte()
        totalVoltageTooHigh = parcel.readByte() != 0.toByte()
        totalVoltageTooLow = parcel.readByte() != 0.toByte()
        monomerVoltageTooHigh = parcel.readByte() != 0.toByte()
        monomerVoltageTooLow = parcel.readByte() != 0.toByte()
        socTooLow = parcel.readByte() != 0.toByte()
        requestReduceChargingPower = parcel.readByte() != 0.toByte()
        requestReduceDischargingPower = parcel.readByte() != 0.toByte()
        requestStopCharging = parcel.readByte() != 0.toByte()
        requestStopDischarging = parcel.readByte() != 0.toByte()
        // The reserved flag still takes its byte, which keeps the count at sixteen and matching
        // the writer.
        reserved = parcel.readByte() != 0.toByte()
    }

    /**
     * The flags argument is ignored; the output is always sixteen bytes, one per property.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (dischargeOverCurrent) 1 else 0)
        parcel.writeByte(if (chargingOverCurrent) 1 else 0)
        parcel.writeByte(if (highTemCharging) 1 else 0)
        parcel.writeByte(if (highTemDischarging) 1 else 0)
        parcel.writeByte(if (lowTemCharging) 1 else 0)
        parcel.writeByte(if (lowTemDischarging) 1 else 0)
        parcel.writeByte(if (totalVoltageTooHigh) 1 else 0)
        parcel.writeByte(if (totalVoltageTooLow) 1 else 0)
        parcel.writeByte(if (monomerVoltageTooHigh) 1 else 0)
        parcel.writeByte(if (monomerVoltageTooLow) 1 else 0)
        parcel.writeByte(if (socTooLow) 1 else 0)
        parcel.writeByte(if (requestReduceChargingPower) 1 else 0)
        parcel.writeByte(if (requestReduceDischargingPower) 1 else 0)
        parcel.writeByte(if (requestStopCharging) 1 else 0)
        parcel.writeByte(if (requestStopDischarging) 1 else 0)
        parcel.writeByte(if (reserved) 1 else 0)
    }

    /**
     * Zero tells the Parcelable framework the content holds no special objects such as file
     * descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR because Android's Parcelable framework looks up that field to
     * rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<BatteryAlarm> {
        override fun createFromParcel(parcel: Parcel): BatteryAlarm {
            return BatteryAlarm(parcel)
        }

        /**
         * Returned arrays are filled with nulls, for the framework to populate.
         */
        override fun newArray(size: Int): Array<BatteryAlarm?> {
            return arrayOfNulls(size)
        }
    }
}
