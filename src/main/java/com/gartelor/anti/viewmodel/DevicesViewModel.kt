/*
 * Exposes the stored device list from the app database as LiveData, and creates the database
 * handle and the mediator only when they are first accessed.
 */
package com.gartelor.anti.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.gartelor.anti.database.AppDataBase
import com.gartelor.anti.database.entity.Device

class DevicesViewModel(application: Application) : AndroidViewModel(application) {

    private val dataBase by lazy { AppDataBase.getInstance(getApplication()) }

    val devicesLiveDta: LiveData<List<Device>> by lazy {
        MediatorLiveData<List<Device>>().apply {
            val liveData = dataBase.deviceDao().getAllDevice()
            // Passes each DAO emission through unchanged, and pulls from the DAO only while the
            // mediator has an active observer.
            this.addSource(liveData) {
                value = it
            }
        }
    }
}
