/*
 * Registers the app's Koin definitions: one shared default MMKV store and three view models, built
 * with the Android application and with dependencies resolved from the container.
 */
package com.gartelor.anti.module

import com.gartelor.anti.MainViewModel
import com.gartelor.anti.viewmodel.BasicInfoViewModel
import com.gartelor.anti.viewmodel.HomeViewModel
import com.tencent.mmkv.MMKV
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

internal class AppModuleBlock : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.run {
            single {
                MMKV.defaultMMKV()
            }

            viewModel {
                MainViewModel(androidApplication())
            }

            viewModel {
                // get() looks up the second constructor argument by its type in the same container
                // each time this view model is created.
                HomeViewModel(androidApplication(), get())
            }

            viewModel {
                BasicInfoViewModel(get())
            }
        }
    }
}
