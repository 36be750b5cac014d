/*
 * Turns a BatteryState's protection codes into user-facing text and a yes/no flag.
 * getAlarmContentText and isAbnormal test exactly the same nine conditions, so isAbnormal is true
 * exactly when the text is non-empty, and a new code must be added to both.
 */
package com.gartelor.anti.expansion

import android.content.Context
import com.gartelor.anti.R
import com.gartelor.anti.protocol.BatteryState

/**
 * Adds one line ending in ".\n" for each active protection; returns an empty string when none is
 * active.
 */
fun getAlarmContentText(context: Context, state: BatteryState): String = with(context) {
    // Lines come out in this fixed order, and several can appear at once: a cell at state 4 with
    // temperatureState 5 gives the cell over-voltage line, then the discharging over-temperature
    // line.
    val sb = StringBuilder()
    // Cell state 4 is reported as over-voltage and 2 as under-voltage.
    if (state.cells.any { it.state == 4 })
        sb.append("${getString(R.string.cell_overvoltage_protection)}.\n")
    if (state.voltageState == 12)
        sb.append("${getString(R.string.battery_overvoltage_protection)}.\n")
    // temperatureState 12, 5 and 14 map to charging over-temperature, discharging over-temperature
    // and low-temperature charging.
    if (state.temperatureState == 12)
        sb.append("${getString(R.string.over_temperature_charging_protection)}.\n")
    if (state.cells.any { it.state == 2 })
        sb.append("${getString(R.string.cell_undervoltage_protection)}.\n")
    if (state.voltageState == 2)
        sb.append("${getString(R.string.battery_undervoltage_protection)}.\n")
    if (state.temperatureState == 5)
        sb.append("${getString(R.string.over_temperature_discharging_protection)}.\n")
    if (state.currentState == 4)
        sb.append("${getString(R.string.short_circuit_protection)}.\n")
    // Both 3 and 12 produce the same overcurrent line.
    if (state.currentState == 3 || state.currentState == 12)
        sb.append("${getString(R.string.overcurrent_protection)}.\n")
    if (state.temperatureState == 14)
        sb.append("${getString(R.string.low_temperature_charging_protection)}.\n")
    // The last line keeps its trailing newline.
    sb.toString()
}

/**
 * Stops at the first matching code; the order of the checks does not change the result.
 */
fun BatteryState.isAbnormal(): Boolean = when {
    // Any cell counts: one cell of many at state 4 is enough.
    cells.any { it.state == 4 } -> true
    voltageState == 12 -> true
    temperatureState == 12 -> true
    cells.any { it.state == 2 } -> true
    voltageState == 2 -> true
    temperatureState == 5 -> true
    currentState == 4 -> true
    currentState == 3 || currentState == 12 -> true
    temperatureState == 14 -> true
    else -> false
}
