/*
 * Holds the 48 battery settings parsed from a settings frame and carries them between components
 * as a Parcelable. Parcelling writes all 48 values as one int array, and reading builds the object
 * back from that array. The list in writeToParcel and the indexes in the private constructor must
 * therefore both follow the constructor's parameter order. Kotlin's data class supplies equals,
 * copy and toString over all 48 fields.
 */
package com.gartelor.anti.protocol

import android.os.Parcel
import android.os.Parcelable

/**
 * 设置信息，字段与 ProFrame.parseSetting 的载荷一一对应；ratedCapacity 为额定容量（AH）。
 * TotalVoltageDeviation is a JVM field: its getter would clash with totalVoltageDeviation's.
 */
data class BatteryInfo(
    val expectedFullVoltage: Int,
    val expectedUndervoltageGroups: Int,
    val totalVoltageDeviation: Int,
    val defaultBatteryGroups: Int,
    val alarmVolume: Int,
    val backlightMinutes: Int,
    val ratedCapacity: Int,
    val inspectionPeriod: Int,
    val WorkBasedSleepTime: Int,
    val SleepBasedCompulsack: Int,
    val ChargingCapacityDeviation: Int,
    val GroupVoltageReductionAlarm: Int,
    val TotalVoltageAlarmValue: Int,
    @JvmField val TotalVoltageDeviation: Int,
    val TotalVoltageProtection: Int,
    val TotalVoltageAlarmRecovery: Int,
    val OverdischargeAlarmValue: Int,
    val OverdischargeProtection: Int,
    val OverdischargeAlarmRecovery: Int,
    val Single_OverchargeAlarmValue: Int,
    val Single_OverchargeProtection: Int,
    val Single_OverchargeAlarmRecovery: Int,
    val Single_OverdischargeAlarmValue: Int,
    val Single_OverdischargeProtection: Int,
    val Single_OverdischargeAlarmRecovery: Int,
    val OverTemperatureAlarm: Int,
    val OverTemperatureProtection: Int,
    val OverTemperatureAlarmRecovery: Int,
    val OvertemperatureValue: Int,
    val UndertemperatureAlarmRecovery: Int,
    val UndertemperatureProtection: Int,
    val ChargingCurrentValue: Int,
    val ChargingCurrentProtection: Int,
    val ChargingCurrentAlarmRecovery: Int,
    val DischargingCurrentValue: Int,
    val DischargingCurrentProtection: Int,
    val BatterySNSection1: Int,
    val BatterySNSection2: Int,
    val BatterySNSection3: Int,
    val BatterySNSection4: Int,
    val BatterySNSection5: Int,
    val BatterySNSection6: Int,
    val BatterySNSection7: Int,
    val BatterySNSection8: Int,
    val BatterySNSection9: Int,
    val BatterySNSection10: Int,
    val BatterySNSection11: Int,
    val BatterySNSection12: Int
) : Parcelable {

    /**
     * Reads the 48 values as one int array in constructor order, as writeToParcel writes them.
     */
    constructor(parcel: Parcel) : this(parcel.createIntArray()!!)

    // Index n is parameter n+1: v[2] is totalVoltageDeviation and v[13] is TotalVoltageDeviation.
    // An array shorter than 48 throws ArrayIndexOutOfBoundsException, so the writer and the reader
    // must agree on the count.
    private constructor(v: IntArray) : this(
        v[0], v[1], v[2], v[3], v[4], v[5], v[6], v[7], v[8], v[9], v[10], v[11], v[12], v[13],
        v[14], v[15], v[16], v[17], v[18], v[19], v[20], v[21], v[22], v[23], v[24], v[25], v[26],
        v[27], v[28], v[29], v[30], v[31], v[32], v[33], v[34], v[35], v[36], v[37], v[38], v[39],
        v[40], v[41], v[42], v[43], v[44], v[45], v[46], v[47]
    )

    // writeIntArray prefixes the length, and createIntArray reads it back. A new field must go
    // here, as a new v index and as a constructor parameter, in the same position in all three.
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeIntArray(intArrayOf(
        expectedFullVoltage, expectedUndervoltageGroups, totalVoltageDeviation,
        defaultBatteryGroups, alarmVolume, backlightMinutes, ratedCapacity, inspectionPeriod,
        WorkBasedSleepTime, SleepBasedCompulsack, ChargingCapacityDeviation,
        GroupVoltageReductionAlarm, TotalVoltageAlarmValue, TotalVoltageDeviation,
        TotalVoltageProtection, TotalVoltageAlarmRecovery, OverdischargeAlarmValue,
        OverdischargeProtection, OverdischargeAlarmRecovery, Single_OverchargeAlarmValue,
        Single_OverchargeProtection, Single_OverchargeAlarmRecovery,
        Single_OverdischargeAlarmValue, Single_OverdischargeProtection,
        Single_OverdischargeAlarmRecovery, OverTemperatureAlarm, OverTemperatureProtection,
        OverTemperatureAlarmRecovery, OvertemperatureValue, UndertemperatureAlarmRecovery,
        UndertemperatureProtection, ChargingCurrentValue, ChargingCurrentProtection,
        ChargingCurrentAlarmRecovery, DischargingCurrentValue, DischargingCurrentProtection,
        BatterySNSection1, BatterySNSection2, BatterySNSection3, BatterySNSection4,
        BatterySNSection5, BatterySNSection6, BatterySNSection7, BatterySNSection8,
        BatterySNSection9, BatterySNSection10, BatterySNSection11, BatterySNSection12
    ))

    // Nothing inside holds file descriptors, so no content flags are set.
    override fun describeContents(): Int = 0

    // Naming the companion CREATOR gives the class the static CREATOR field that Android's Parcel
    // looks up by name.
    companion object CREATOR : Parcelable.Creator<BatteryInfo> {
        /**
         * Delegates to the Parcel constructor, which reads the single int array.
         */
        override fun createFromParcel(parcel: Parcel): BatteryInfo = BatteryInfo(parcel)

        override fun newArray(size: Int): Array<BatteryInfo?> = arrayOfNulls(size)
    }
}
