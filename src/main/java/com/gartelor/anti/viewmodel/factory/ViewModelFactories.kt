/*
 * Supplies ViewModelProvider with factories that capture constructor arguments such as
 * MainViewModel or Application in a lambda, which the default factory cannot pass. Each subclass
 * only fixes which view model the shared create builds.
 */
package com.gartelor.anti.viewmodel.factory

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gartelor.anti.MainViewModel
import com.gartelor.anti.viewmodel.AlarmViewModel
import com.gartelor.anti.viewmodel.BasicInfoViewModel
import com.gartelor.anti.viewmodel.BltSettingViewModel
import com.gartelor.anti.viewmodel.DetailsInfoViewModel
import com.gartelor.anti.viewmodel.DevicesViewModel
import com.gartelor.anti.viewmodel.SystemInfoViewModel

/**
 * Each factory builds its screen's view model from the arguments the screen passes in.
 */
abstract class ViewModelFactory(private val builder: () -> ViewModel) : ViewModelProvider.Factory {
    /**
     * create ignores modelClass and casts unchecked, so a factory must only be asked for its own
     * model class. Any other request fails with ClassCastException where the result is first used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = builder() as T
}

/**
 * Each create call builds a new instance; ViewModelProvider keeps the first one per store.
 */
class AlarmViewModelFactory(mainViewModel: MainViewModel) : ViewModelFactory({ AlarmViewModel(mainViewModel) })

class BasicInfoViewModelFactory(mainViewModel: MainViewModel) : ViewModelFactory({ BasicInfoViewModel(mainViewModel) })

class BltSettingViewModelFactory(application: Application, mainViewModel: MainViewModel) :
    ViewModelFactory({ BltSettingViewModel(application, mainViewModel) })

class DetailsInfoViewModelFactory(mainViewModel: MainViewModel) : ViewModelFactory({ DetailsInfoViewModel(mainViewModel) })

class DevicesViewModelFactory(application: Application) : ViewModelFactory({ DevicesViewModel(application) })

class SystemInfoViewModelFactory(mainViewModel: MainViewModel) : ViewModelFactory({ SystemInfoViewModel(mainViewModel) })
