/*
 * Turns each device state from mainViewModel into display values for a details screen: voltage,
 * current, temperature and cycle text, gauge percentages, a charge or discharge mode, a
 * remaining-time estimate, and an icon and voltage pair for each cell. Each property is a separate
 * Transformations.map over the same source, so all of them recompute whenever a new state arrives.
 */
package com.gartelor.anti.viewmodel

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.gartelor.anti.MainViewModel
import com.gartelor.anti.R
import kotlin.math.absoluteValue

class DetailsInfoViewModel(private val mainViewModel: MainViewModel) : ViewModel() {

    val voltageLiveData = Transformations.map(mainViewModel.deviceStateLiveData) {
        "${(it.voltage / 1000.0f).run { String.format("%.2f", this) }}V"
    }

    val voltagePercentLiveData = Transformations.map(mainViewModel.deviceStateLiveData) {
        // Maps 9.0–14.6 V linearly onto 0–100 and clamps outside that range, so 11.8 V gives (2.8
        // * 100 / 5.6) = 50.
        val voltageInV = it.voltage.toFloat() / 1000.0f
        when {
            voltageInV <= 9.0f -> 0
            voltageInV >= 14.6f -> 100
            else -> (((voltageInV - 9) * 100 / 5.6).toInt())
        }
    }

    val currentLiveData = Transformations.map(mainViewModel.deviceStateLiveData) {
        // Readings under 600 in magnitude, of either sign, show as zero, while 1500 shows as
        // "1.5A".
        if (it.current.absoluteValue < 600) {
            "0.0A"
        } else {
            "${it.current / 1000.0f}A"
        }
    }

    // Each current range spans 120 degrees of the gauge; the result is a percentage of 360 degrees
    val currentPercentLiveData = Transformations.map(mainViewModel.deviceStateLiveData) {
        val current = it.current / 1000.0f
        // Clamps the current to -300..110 A so that the branches below cover every value.
        val cValue = when {
            current < -300 -> -300f
            current > 110 -> 110f
            else -> current
        }
        when {
            // The positive side breaks at 20, 50 and 110 A and the negative side at -30, -90 and
            // -300 A. For example, 35 A gives (120 + 15 / 30 * 120) / 3.6 = 50, while -300 A gives
            // -100, so discharge gives negative percentages.
            cValue > 0 && 0 <= cValue && cValue <= 20 -> {
                cValue / 20f * 120 / 3.6f
            }
            cValue > 20 && 20 < cValue && cValue <= 50 -> {
                (120f + (cValue - 20) / 30 * 120) / 3.6f
            }
            cValue > 50 && 50 < cValue && cValue <= 110 -> {
                (240f + (cValue - 50) / 60 * 120) / 3.6f
            }
            cValue <= 0 && -30 <= cValue && cValue <= 0 -> {
                cValue / 30f * 120 / 3.6f
            }
            cValue < -30 && -90 <= cValue && cValue < -30 -> {
                (120f - (cValue + 30) / 60 * 120) / -3.6f
            }
            cValue < -90 && -300 <= cValue && cValue < -90 -> {
                (240f - (cValue + 90) / 210 * 120) / -3.6f
            }
            else -> 0f
        }
    }

    val remainingVisible = Transformations.map(mainViewModel.deviceStateLiveData) {
        if (it.currentState == 10 || it.currentState == 11 || it.currentState == 12) View.VISIBLE else View.GONE
    }

    val remainingState = Transformations.map(mainViewModel.deviceStateLiveData) {
        when(it.currentState) {
            1,2,3,4 -> CurrentState.Discharge
            10,11,12 -> CurrentState.Charge
            else -> CurrentState.NoLoad
        }
    }

    val timeLiveData = Transformations.map(mainViewModel.deviceStateLiveData) {
        // Branches on remainingState's current value, not on it.currentState. Charging shows the
        // device-reported remainingTime, split into hours and minutes.
        if (remainingState.value == CurrentState.Charge) {
            "${it.remainingTime / 60}h ${it.remainingTime % 60}m"
        } else if (remainingState.value == CurrentState.Discharge) {
            // Minutes equal capacity times state of charge divided by current in amps:
            // ratedCapacity 100, soc 50 and current -10000 give 100 * 0.5 / 10 * 60 = 300, shown
            // as "5h 0m". Without device info the capacity is 0.
            val remainingTime = ((mainViewModel.deviceInfoLiveData.value?.ratedCapacity ?: 0) * it.soc * 0.01f) / (it.current.absoluteValue / 1000f) * 60f
            remainingTime.toInt().let { time ->
                if (it.current < 0) {
                    "${time / 60}h ${time % 60}m"
                } else {
                    "0h 0m"
                }
            }
        } else {
            "0h 0m"
        }
    }

    val tempLiveData = Transformations.map(mainViewModel.deviceStateLiveData) {
        "Temp: ${it.boxTemperature}℃"
    }

    val cycleTimesLiveData = Transformations.map(mainViewModel.deviceStateLiveData){
        "Cycle life: ${it.cycleTimes}"
    }

    val cellsInfoLiveData = Transformations.map(mainViewModel.deviceStateLiveData) {
        val badCell = mutableListOf<Int>()
        // Flag the highest and lowest cells when their spread exceeds 400 mV
        it.cells.sortedBy { it.voltage }.let { list ->
            if (list.last().voltage -list.first().voltage > 400) {
                // indexOf returns the first equal cell, and list.last() needs at least one cell.
                badCell.add(it.cells.indexOf(list.last()))
                badCell.add(it.cells.indexOf(list.first()))
            }
        }
        // Each cell becomes a pair of a drawable resource id and its voltage text with two
        // decimals.
        it.cells.mapIndexed { index, cell ->
            Pair(if (badCell.contains(index)) R.drawable.ic_batter_80_red else R.drawable.ic_battery_80,
                "${(cell.voltage / 1000.0f).run { String.format("%.2f", this) }}V")
        }
    }
}
