/*
 * Backs the Bluetooth settings screen. It maps MainViewModel's BLE state to a connected-view
 * visibility and a disconnected flag, and forwards sleep, disconnect and rename calls to
 * MainViewModel. It also keeps an in-memory copy of the stored device list. On construction it
 * gives MainViewModel its sleep and rename LiveData and starts a forever observer on the database
 * list, which onCleared removes.
 */
package com.gartelor.anti.viewmodel

import android.app.Application
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import com.gartelor.anti.MainViewModel
import com.gartelor.anti.database.AppDataBase
import com.gartelor.anti.database.entity.Device
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class BltSettingViewModel(application: Application, val mainViewModel: MainViewModel) : AndroidViewModel(application) {

    /**
     * Only connectState 2 shows the connected view; every other state hides it.
     */
    val connectStatusLiveData = Transformations.map(mainViewModel.bleStateLiveData) { device ->
        if (device.connectState == 2){
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    val disConnectedLiveData = Transformations.map(mainViewModel.bleStateLiveData) { device ->
        device.connectState == 0
    }

    fun sleepBatteryBlt() {
        mainViewModel.sleepBatteryBlt()
    }

    private val dataBase: AppDataBase by lazy {
        AppDataBase.getInstance(getApplication())
    }

    private val devicesLiveDta: LiveData<List<Device>> by lazy {
        val data = MediatorLiveData<List<Device>>()
        // The mediator forwards each list from the DAO query unchanged.
        data.addSource(dataBase.deviceDao().getAllDevice(), data::setValue)
        data
    }

    val devices = ArrayList<Device>()

    val batteryNameLiveData = mainViewModel.bleStateLiveData

    val sleepBltLiveData = MutableLiveData<Boolean>()

    val renameLiveData = MutableLiveData<Boolean>()

    // Each emission replaces the list; the lock keeps the rename's lookup off a half-filled list.
    private val devicesObserver = Observer<List<Device>> {
        synchronized(devices) {
            devices.clear()
            devices.addAll(it)
        }
    }

    init {
        mainViewModel.deviceBltSleepLiveData = sleepBltLiveData
        mainViewModel.deviceRenameLiveData = renameLiveData
        // observeForever needs no lifecycle owner, so onCleared must remove the observer or it
        // keeps this ViewModel alive.
        devicesLiveDta.observeForever(devicesObserver)
    }

    override fun onCleared() {
        devicesLiveDta.removeObserver(devicesObserver)
    }

    fun disconnect(){
        mainViewModel.disconnectDevice()
    }

    /**
     * GlobalScope on Default keeps the database write off the main thread and lets it finish even
     * after this ViewModel is cleared.
     */
    fun renameBattery(newName: String, address:String) = GlobalScope.launch(Dispatchers.Default) {
        // A device that is not loaded or not stored is renamed on the pack alone; the service stores
        // the name with the next info frame.
        synchronized(devices) { devices.firstOrNull { it.address == address } }?.also {
            it.name = newName
            dataBase.deviceDao().updateDevice(it)
            // MMKV keeps the new name keyed by the device address.
            MMKV.defaultMMKV().putString(address,newName)
        }
        mainViewModel.renameBattery(newName)
    }
}
