/*
 * Exposes the stored device list as LiveData and deletes a device from both the database and MMKV
 * storage. The list is relayed from the DAO's LiveData, and deletion runs in a background
 * coroutine.
 */
package com.gartelor.anti.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.gartelor.anti.MainViewModel
import com.gartelor.anti.database.AppDataBase
import com.gartelor.anti.database.entity.Device
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class HomeViewModel(application: Application, val mainViewModel: MainViewModel) : AndroidViewModel(application) {

    private val mmkv by lazy {
        MMKV.defaultMMKV()
    }

    private val dataBase by lazy {
        AppDataBase.getInstance(getApplication())
    }

    /**
     * Built on first access; the mediator re-emits every list the DAO's LiveData produces, so
     * observers see database changes as they happen.
     */
    val devicesLiveDta: LiveData<List<Device>> by lazy {
        MediatorLiveData<List<Device>>().also { result ->
            dataBase.deviceDao().getAllDevice().also {
                result.addSource(it) {
                    result.value = it
                }
            }
        }
    }

    /**
     * Runs on the IO dispatcher in GlobalScope, so it is not cancelled with this view model; the
     * MMKV entry keyed by the device address is removed first, then the database row.
     */
    fun deleteDevice(device: Device): Job = GlobalScope.launch(Dispatchers.IO) {
        mmkv.remove(device.address)
        dataBase.deviceDao().deleteDevice(device)
    }

}
