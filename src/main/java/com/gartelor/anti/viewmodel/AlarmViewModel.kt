/*
 * Turns each BatteryState from MainViewModel into one indicator colour per alarm: the error colour
 * when a given status code is present, and the normal colour otherwise. Cell alarms scan every
 * cell for a code, while pack alarms check a single voltage, temperature or current field. The
 * LiveData map transformation only runs while an indicator is observed, and it runs again on each
 * new device state.
 */
package com.gartelor.anti.viewmodel

import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.gartelor.anti.MainViewModel
import com.gartelor.anti.R
import com.gartelor.anti.app.App
import com.gartelor.anti.base.BaseViewModel
import com.gartelor.anti.protocol.BatteryState

class AlarmViewModel(mainViewModel: MainViewModel) : BaseViewModel() {

    /**
     * Both colours are resolved once at construction from the application context and reused for
     * every emission.
     */
    private val normal: Int = ContextCompat.getColor(App.instance, R.color.normal_green)
    private val error: Int = ContextCompat.getColor(App.instance, R.color.error_red)

    /**
     * Returns error at the first cell whose state is 4; an empty cell list gives normal.
     */
    val cellOverChargeLiveData: LiveData<Int> =
        mainViewModel.deviceStateLiveData.map { state: BatteryState ->
            for (i in state.cells) {
                if (i.state == 4) {
                    return@map error
                }
            }
            return@map normal
        }

    /**
     * voltageState drives two indicators, 12 here and 2 in overDischargeLiveData, so at most one
     * of them is red at a time.
     */
    val overChargeLiveData: LiveData<Int> = mainViewModel.deviceStateLiveData.map { state ->
        if (state.voltageState == 12) {
            return@map error
        }
        return@map normal
    }

    /**
     * temperatureState drives three indicators, with codes 12, 5 and 14, so a single state value
     * lights at most one of them.
     */
    val chargingHighTemLiveData: LiveData<Int> = mainViewModel.deviceStateLiveData.map { state ->
        if (state.temperatureState == 12) {
            return@map error
        }
        return@map normal
    }

    /**
     * Independent of the over-charge scan: cells in states 4 and 2 in the same pack turn both cell
     * indicators red.
     */
    val cellOverDischargeLiveData: LiveData<Int> = mainViewModel.deviceStateLiveData.map { state ->
        for (i in state.cells) {
            if (i.state == 2) {
                return@map error
            }
        }
        return@map normal
    }

    val overDischargeLiveData: LiveData<Int> = mainViewModel.deviceStateLiveData.map { state ->
        if (state.voltageState == 2) {
            return@map error
        }
        return@map normal
    }

    val disChargingHighTemLiveData: LiveData<Int> = mainViewModel.deviceStateLiveData.map { state ->
        if (state.temperatureState == 5) {
            return@map error
        }
        return@map normal
    }

    val shortCircuitLiveData: LiveData<Int> = mainViewModel.deviceStateLiveData.map { state ->
        if (state.currentState == 4) {
            return@map error
        }
        return@map normal
    }

    val overCurrentLiveData: LiveData<Int> = mainViewModel.deviceStateLiveData.map { state ->
        if (state.currentState == 3 || state.currentState == 12) {
            return@map error
        }
        return@map normal
    }

    val chargingLowTemLiveData: LiveData<Int> = mainViewModel.deviceStateLiveData.map { state ->
        if (state.temperatureState == 14) {
            return@map error
        }
        return@map normal
    }
}
