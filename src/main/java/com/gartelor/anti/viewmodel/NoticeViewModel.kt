/*
 * Holds four notification switches as Boolean LiveData, each seeded from MMKV under a fixed key
 * with false as the default. Switch changes come in through onSwitchChange, which updates the
 * matching LiveData and writes the same key back, so memory and storage stay in step. The keys
 * written there must match the ones read here, or a restart would show stale values.
 */
package com.gartelor.anti.viewmodel

import android.app.Application
import android.widget.CompoundButton
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.gartelor.anti.R
import com.tencent.mmkv.MMKV

class NoticeViewModel(application: Application) : AndroidViewModel(application) {

    private val mmkv by lazy {
        MMKV.defaultMMKV()
    }

    val alarmNoticeLiveData by lazy {
        MutableLiveData<Boolean>(mmkv.getBoolean("alarm_notice", false))
    }

    val vibrationLiveData by lazy {
        MutableLiveData<Boolean>(mmkv.getBoolean("vibration", false))
    }

    val soundLiveData by lazy {
        MutableLiveData<Boolean>(mmkv.getBoolean("sound", false))
    }

    val lowCapacityNoticeLiveData by lazy {
        MutableLiveData<Boolean>(mmkv.getBoolean("low_capacity_notice", false))
    }

    /**
     * Meant as a checked-change listener: the switch's view id picks which setting changes, and
     * any id not listed is ignored. postValue lets it be called from any thread, though observers
     * see the new value slightly later.
     */
    fun onSwitchChange(switchButton: CompoundButton, isChecked: Boolean) {
        when (switchButton.id) {
            R.id.alarmSwitch -> {
                alarmNoticeLiveData.postValue(isChecked)
                mmkv.putBoolean("alarm_notice", isChecked)
                // Turning the alarm off also forces vibration and sound off, both in storage and
                // in the LiveData; turning it back on leaves them off until changed one by one.
                if (!isChecked) {
                    mmkv.putBoolean("vibration", false)
                    mmkv.putBoolean("sound", false)
                    vibrationLiveData.postValue(false)
                    soundLiveData.postValue(false)
                }
            }
            R.id.vibrationSwitch -> {
                vibrationLiveData.postValue(isChecked)
                mmkv.putBoolean("vibration", isChecked)
            }
            R.id.soundSwitch -> {
                soundLiveData.postValue(isChecked)
                mmkv.putBoolean("sound", isChecked)
            }
            R.id.lowNoticeSwitch -> {
                lowCapacityNoticeLiveData.postValue(isChecked)
                mmkv.putBoolean("low_capacity_notice", isChecked)
            }
        }
    }

}
