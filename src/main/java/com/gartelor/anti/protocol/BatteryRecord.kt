/*
 * Holds a battery fault history as Parcelable objects: a BatteryRecord carries a position and a
 * list of Record entries, each a timestamp plus protection flags. Each Record is flattened as five
 * ints followed by eighteen single bytes, so its parcel constructor and writeToParcel must keep
 * the same field order. Records are also data-binding observables whose time and detail properties
 * build display text on every read. The detail text comes from the first set flag, and a recovery
 * message replaces it when troubleRelease is true. readFromParcel refills an existing
 * BatteryRecord using the same layout as the parcel constructor.
 */
package com.gartelor.anti.protocol

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.gartelor.anti.R
import com.gartelor.anti.app.resources

/**
 * Equality and copy come from both constructor properties. An empty records list is written as a
 * zero count and reads back as an empty list.
 */
data class BatteryRecord(
    // 当前集合顺序，从0开始
    var index: Int = 0,

    // 记录组
    var records: List<Record> = emptyList()
) : Parcelable {

    /**
     * Reads in the order writeToParcel writes: index, then the typed list, with each element
     * rebuilt by Record's CREATOR. records is non-null, so a parcel written by this class never
     * carries the null-list marker that would make the !! throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),//1
        parcel.createTypedArrayList(Record)!!//2
    )


    /**
     * index must stay ahead of the list, because the constructor and readFromParcel both read it
     * first.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(index)
            writeTypedList(records)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Android finds the static CREATOR field through this named companion when it unparcels a
     * BatteryRecord.
     */
    companion object CREATOR : Parcelable.Creator<BatteryRecord> {
        override fun createFromParcel(parcel: Parcel): BatteryRecord = BatteryRecord(parcel)

        override fun newArray(size: Int): Array<BatteryRecord?> = arrayOfNulls(size)
    }

    /**
     * Overwrites both fields of an existing instance rather than building a new one. It is not
     * part of Parcelable, so callers must invoke it themselves, and the read order must match
     * writeToParcel.
     */
    fun readFromParcel(parcel: Parcel) {
        with(parcel){
            index = readInt()//1
            records = this.createTypedArrayList(Record)!!//2
        }
    }

    /**
     * The five time fields and troubleRelease and isEffective have no defaults, so every caller
     * must supply them. The four reserved flags and isEffective travel through the parcel, but
     * detail never reads them.
     */
    data class Record(
        // 首个记录的年
        var year: Int,

        // 首次记录的月
        var month: Int,

        // 首次记录的日
        var day: Int,

        // 首次记录的小时
        var hour: Int,

        // 首次记录的分钟
        var minute: Int,

        // 单体充电过压保护
        var cellChargingOverVoltageProtection: Boolean = false,

        // 单体过放欠压保护
        var cellOverDischargeUnderVoltageProtection: Boolean = false,

        // 充电过压保护
        var chargingOverVoltageProtection: Boolean = false,

        // 过放欠压保护
        var overDischargeUnderVoltageProtection: Boolean = false,

        // 充电低温保护
        var chargingLowTemperatureProtection: Boolean = false,

        // 充电高温保护
        var chargingHighTemperatureProtection: Boolean = false,

        // 放电低温保护
        var dischargingLowTemperatureProtection: Boolean = false,

        // 放电高温保护
        var dischargingHighTemperatureProtection: Boolean = false,

        // 充电过流保护
        var chargingOverCurrentProtection: Boolean = false,

        // 放电过流保护
        var dischargingOverCurrentProtection: Boolean = false,

        // 短路保护
        var shortCircuitProtection: Boolean = false,

        // 长时间通信中断保护
        var longInterruptionCommunication: Boolean = false,

        // 保留
        var reserved2: Boolean = false,

        // 保留
        var reserved3: Boolean = false,

        // 保留
        var reserved4: Boolean = false,

        // 保留
        var reserved5: Boolean = false,

        // 故障释放：为 true 时显示对应的恢复文字
        var troubleRelease: Boolean,

        // 记录是否有效
        var isEffective: Boolean
    ) : BaseObservable(), Parcelable {

        /**
         * Reads are positional: each numbered read matches the same-numbered write in
         * writeToParcel. Any nonzero byte becomes true. To add or drop a field, change both lists
         * at the same position, or every later value shifts into the wrong property.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt(),//1
            parcel.readInt(),//2
            parcel.readInt(),//3
            parcel.readInt(),//4
            parcel.readInt(),//5
            parcel.readByte() != 0.toByte(),//6
            parcel.readByte() != 0.toByte(),//7
            parcel.readByte() != 0.toByte(),//8
            parcel.readByte() != 0.toByte(),//9
            parcel.readByte() != 0.toByte(),//10
            parcel.readByte() != 0.toByte(),//11
            parcel.readByte() != 0.toByte(),//12
            parcel.readByte() != 0.toByte(),//13
            parcel.readByte() != 0.toByte(),//14
            parcel.readByte() != 0.toByte(),//15
            parcel.readByte() != 0.toByte(),//16
            parcel.readByte() != 0.toByte(),//17
            parcel.readByte() != 0.toByte(),//18
            parcel.readByte() != 0.toByte(),//19
            parcel.readByte() != 0.toByte(),//20
            parcel.readByte() != 0.toByte(),//21
            parcel.readByte() != 0.toByte(),//22
            parcel.readByte() != 0.toByte()//23
        ) {
        }

        /**
         * Joins the raw ints without zero padding. For example, year 24, month 5, day 7, hour 9,
         * minute 5 gives "24.5.7 9:5".
         */
        @get:Bindable
        val time: String
            get() = "$year.$month.$day $hour:$minute"

        /**
         * The when tests the flags from top to bottom, and the first true one wins. With both
         * chargingOverVoltageProtection and shortCircuitProtection set, the result is the charging
         * over-voltage text. Paired flags share one recovery string, such as load_recovery for
         * both over-current cases. If no listed flag is set, even when a reserved flag is, the
         * else branch picks return_to_normal or other_error.
         */
        @get:Bindable
        val detail: String
            get() {
                return resources.getString(
                    when {
                        cellChargingOverVoltageProtection -> if (troubleRelease) R.string.cell_voltage_recovered else R.string.cellChargingOvervoltageProtection
                        cellOverDischargeUnderVoltageProtection -> if (troubleRelease) R.string.cell_voltage_recovered else R.string.cellOverDischargeUndervoltageProtection
                        chargingOverVoltageProtection -> if (troubleRelease) R.string.battery_voltage_recovery else R.string.chargingOvervoltageProtection
                        overDischargeUnderVoltageProtection -> if (troubleRelease) R.string.battery_voltage_recovery else R.string.overDischargeUndervoltageProtection
                        chargingLowTemperatureProtection -> if (troubleRelease) R.string.temperature_recovered else R.string.chargingLowTemperatureProtection
                        chargingHighTemperatureProtection -> if (troubleRelease) R.string.temperature_recovered else R.string.chargingHighTemperatureProtection
                        dischargingLowTemperatureProtection -> if (troubleRelease) R.string.temperature_recovered else R.string.dischargingLowTemperatureProtection
                        dischargingHighTemperatureProtection -> if (troubleRelease) R.string.temperature_recovered else R.string.dischargingHighTemperatureProtection
                        chargingOverCurrentProtection -> if (troubleRelease) R.string.load_recovery else R.string.chargingOverCurrentProtection
                        dischargingOverCurrentProtection -> if (troubleRelease) R.string.load_recovery else R.string.dischargingOverCurrentProtection
                        shortCircuitProtection -> if (troubleRelease) R.string.current_returned_to_normal else R.string.shortCircuitProtection
                        longInterruptionCommunication -> if (troubleRelease) R.string.current_returned_to_normal else R.string.longInterruptionCommunication
                        else -> if (troubleRelease) R.string.return_to_normal else R.string.other_error
                    }
                )
            }

        /**
         * Booleans go out as single bytes of 1 or 0, which the parcel constructor turns back into
         * true for any nonzero value.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeInt(year)//1
                writeInt(month)//2
                writeInt(day)//3
                writeInt(hour)//4
                writeInt(minute)//5
                writeByte (if (cellChargingOverVoltageProtection) 1 else 0)//6
                writeByte(if (cellOverDischargeUnderVoltageProtection) 1 else 0)//7
                writeByte (if (chargingOverVoltageProtection) 1 else 0)//8
                writeByte(if (overDischargeUnderVoltageProtection) 1 else 0)//9
                writeByte(if (chargingLowTemperatureProtection) 1 else 0)//10
                writeByte(if (chargingHighTemperatureProtection) 1 else 0)//11
                writeByte(if (dischargingLowTemperatureProtection) 1 else 0)//12
                writeByte(if (dischargingHighTemperatureProtection) 1 else 0)//13
                writeByte(if (chargingOverCurrentProtection) 1 else 0)//14
                writeByte(if (dischargingOverCurrentProtection) 1 else 0)//15
                writeByte(if (shortCircuitProtection) 1 else 0)//16
                writeByte(if (longInterruptionCommunication) 1 else 0)//17
                writeByte(if (reserved2) 1 else 0)//18
                writeByte(if (reserved3) 1 else 0)//19
                writeByte(if (reserved4) 1 else 0)//20
                writeByte(if (reserved5) 1 else 0)//21
                writeByte(if (troubleRelease) 1 else 0)//22
                writeByte(if (isEffective) 1 else 0)//23
            }
        }

        /**
         * Zero declares no special contents, such as file descriptors, in the flattened form.
         */
        override fun describeContents(): Int = 0

        /**
         * Naming the companion CREATOR gives the field Android looks up. Passing Record to
         * createTypedArrayList above also refers to this object.
         */
        companion object CREATOR : Parcelable.Creator<Record> {
            override fun createFromParcel(parcel: Parcel): Record {
                return Record(parcel)
            }

            /**
             * Returns an all-null array of the requested size for the framework to fill.
             */
            override fun newArray(size: Int): Array<Record?> {
                return arrayOfNulls(size)
            }
        }


    }
}
