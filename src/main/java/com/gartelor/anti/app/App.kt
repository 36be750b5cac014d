/*
 * Sets up process-wide state when the application starts: it keeps the instance, initialises MMKV
 * storage and starts Koin with the app's module so that injected classes can be resolved.
 * onTerminate stops Koin again.
 */
package com.gartelor.anti.app

import android.app.Application
import android.content.res.Resources
import com.gartelor.anti.module.AppModuleBlock
import com.tencent.mmkv.MMKV
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        // Assigned before anything else, so the top-level resources getter works as soon as
        // onCreate runs.
        instance = this
        MMKV.initialize(this)
        startKoin {
            androidContext(this@App)
            modules(module(moduleDeclaration = AppModuleBlock()))
        }
    }

    override fun onTerminate() {
        stopKoin()
        super.onTerminate()
    }

    companion object {
        /**
         * Reading this before onCreate has run throws, because it is lateinit.
         */
        lateinit var instance: App
    }
}

/**
 * The application's resources, for code that holds no context.
 */
val resources: Resources get() = App.instance.resources
