/*
 * Holds one decoded battery status frame and carries it between components as a Parcelable. The
 * four cell-state bytes are copied into the first four Cell objects when the state is built. They
 * are copied again when it is rebuilt from a parcel, since Cell does not parcel its own state.
 * isChange compares only the protection codes, so a change in voltage, current or SOC alone does
 * not count.
 */
package com.gartelor.anti.protocol

import android.os.Parcel
import android.os.Parcelable
import com.gartelor.anti.expansion.reverseSummation
import com.gartelor.anti.expansion.toRInt

/**
 * 电池状态，参数顺序与 ProFrame.parseState 传入的字节顺序一致（多字节值低字节在前）。
 * State codes: currentState 1..4 discharging (3 over-current, 4 short circuit), 10..12 charging
 * (12 over-current); voltageState 2 under, 12 over; temperatureState 5 discharging over, 12
 * charging over, 14 charging low; cell state 2 under, 4 over.
 */
data class BatteryState(
    // 电量 % (0)
    val soc: Int,
    // 电流状态 (1)
    val currentState: Int,
    // 总压状态 (2)
    val voltageState: Int,
    // 温度状态 (3)
    val temperatureState: Int,
    // 箱体温度 ℃ (4)
    val boxTemperature: Int,
    // 总电压 mV (5-6)
    val voltage: Int,
    // 告警 (7-8)
    val alarm: Alarm,
    // 充电剩余时间 分钟 (9-10)
    val remainingTime: Int,
    // 电流 mA，放电为负 (11-14)
    val current: Int,
    // 有效容量 0.1AH (15-18)
    val effectiveCapacity: Int,
    // 保留 (19-22)
    val reserved1: Int,
    // 循环次数 (23-24)
    val cycleTimes: Int,
    // 保留 (25-26, 27, 28-29)
    val reserved2: Int,
    val reserved3: Int,
    val reserved4: Int,
    // 电芯数量 (30)
    val cellCount: Int,
    val cells: List<Cell>,
    // 第 1~4 节电芯的状态
    val cellState1: Byte,
    val cellState2: Byte,
    val cellState3: Byte,
    val cellState4: Byte
) : Parcelable {

    /**
     * zip stops at the shorter list: cells beyond the fourth keep state 0, and with fewer than
     * four cells the extra bytes are dropped. Cell equality ignores state because state lives
     * outside Cell's data-class constructor, which is why isChange compares the state lists
     * directly.
     */
    init {
        cells.zip(listOf(cellState1, cellState2, cellState3, cellState4)) { cell, state ->
            cell.state = state.toRInt()
        }
    }

    /**
     * Reads in the order writeToParcel writes.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(),
        parcel.readInt(), parcel.readTypedObject(Alarm)!!, parcel.readInt(), parcel.readInt(),
        parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(),
        parcel.readInt(), parcel.readInt(), parcel.createTypedArrayList(Cell)!!,
        parcel.readByte(), parcel.readByte(), parcel.readByte(), parcel.readByte()
    )

    /**
     * 保护状态（电流、总压、温度、电芯）与上次不同，或没有上次时为 true
     */
    fun isChange(previous: BatteryState?): Boolean = previous == null ||
            currentState != previous.currentState || voltageState != previous.voltageState ||
            temperatureState != previous.temperatureState ||
            cells.map { it.state } != previous.cells.map { it.state }

    /**
     * The order here must mirror the Parcel constructor exactly: six ints, the alarm, nine ints,
     * the cell list, then the four state bytes.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            intArrayOf(soc, currentState, voltageState, temperatureState, boxTemperature, voltage)
                .forEach { writeInt(it) }
            writeTypedObject(alarm, flags)
            intArrayOf(remainingTime, current, effectiveCapacity, reserved1, cycleTimes, reserved2,
                reserved3, reserved4, cellCount).forEach { writeInt(it) }
            writeTypedList(cells)
            // The cells in the list above lose their state; these bytes let init restore it on the
            // reading side.
            byteArrayOf(cellState1, cellState2, cellState3, cellState4).forEach { writeByte(it) }
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<BatteryState> {
        override fun createFromParcel(parcel: Parcel): BatteryState = BatteryState(parcel)

        override fun newArray(size: Int): Array<BatteryState?> = arrayOfNulls(size)
    }

    /**
     * 告警两字节，低字节在前，位 0~15
     */
    data class Alarm(val value: Int) : Parcelable {

        /**
         * Only the raw 16-bit value is parcelled.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeInt(value)

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<Alarm> {
            /**
             * Reads bytes 0 and 1 of the array, low byte first: 0x01, 0x80 gives 0x8001, which
             * sets bits 0 and 15. Fewer than 2 bytes throws.
             */
            fun parse(bytes: ByteArray): Alarm = Alarm(bytes.reverseSummation(0 to 1))

            override fun createFromParcel(parcel: Parcel): Alarm = Alarm(parcel.readInt())

            override fun newArray(size: Int): Array<Alarm?> = arrayOfNulls(size)
        }
    }

    /**
     * 电芯：电压 mV，温度 ℃；state 由 BatteryState 按电芯状态字节填入（2 欠压，4 过压）
     */
    data class Cell(val voltage: Int, val temperature: Int) : Parcelable {

        /**
         * Not parcelled and not part of equals or copy. The owning BatteryState's init fills it;
         * otherwise it stays 0.
         */
        var state: Int = 0

        /**
         * Reads voltage, then temperature, the order writeToParcel uses.
         */
        constructor(parcel: Parcel) : this(parcel.readInt(), parcel.readInt())

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(voltage)
            parcel.writeInt(temperature)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<Cell> {
            override fun createFromParcel(parcel: Parcel): Cell = Cell(parcel)

            override fun newArray(size: Int): Array<Cell?> = arrayOfNulls(size)
        }
    }
}
