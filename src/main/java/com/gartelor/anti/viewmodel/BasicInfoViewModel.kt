/*
 * Turns each device-state emission from MainViewModel into one display value for the battery info
 * screen: charge level, voltage text, capacity text, work status and a health grade. Each property
 * maps the state lazily. Capacity and health also read the latest device info at mapping time, so
 * they change only when a new state arrives.
 */
package com.gartelor.anti.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.gartelor.anti.MainViewModel

class BasicInfoViewModel(val mainViewModel: MainViewModel) : ViewModel() {

    val socLiveData by lazy {
        Transformations.map(mainViewModel.deviceStateLiveData) { state ->
            state.soc
        }
    }

    val voltageLiveData by lazy {
        // Voltage is divided by 1000 and shown with one decimal, e.g. 13260 becomes "13.3V".
        Transformations.map(mainViewModel.deviceStateLiveData) {
            "${String.format("%.1f",it.voltage/1000.0)}V"
        }
    }

    val capacityLiveData by lazy {
        Transformations.map(mainViewModel.deviceStateLiveData) {
            "${mainViewModel.deviceInfoLiveData.value?.ratedCapacity?:0}AH"
        }
    }

    val statusLiveData by lazy {
        Transformations.map(mainViewModel.deviceStateLiveData) {
            when(it.currentState){
                1,2,3,4 -> "Discharging"
                // Any other code, including 5 to 9, shows as Standby.
                10,11,12 -> "Charging"
                else -> "Standby"
            }
        }
    }

    // Nominal capacity is read with each state, so device info that arrives later is used
    val perfectLiveData by lazy{
        Transformations.map(mainViewModel.deviceStateLiveData) {
            val sCapacity = mainViewModel.deviceInfoLiveData.value?.ratedCapacity
            when{
                // Until device info has arrived, this shows "Perfect".
                sCapacity == null -> "Perfect"
                // Effective capacity is scaled by 0.1 before the comparison; with rated 100, 950
                // gives 95 (Perfect), 850 gives Good and 790 gives Service.
                it.effectiveCapacity*0.1f > sCapacity*0.9f -> "Perfect"
                it.effectiveCapacity*0.1f <= sCapacity*0.9f && it.effectiveCapacity*0.1f >= sCapacity*0.8f -> "Good"
                else -> "Service"
            }
        }
    }

}
