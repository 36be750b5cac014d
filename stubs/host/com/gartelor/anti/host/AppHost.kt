/*
 * Stand-in for the phone around the app under Robolectric (compiled with the tests and the start
 * command, not into the app): what Android and its user do for the app. The user grants what the app
 * asks for and has Bluetooth on; Android binds CommunicateService with the service's own binder and the
 * launcher starts LaunchActivity, then the MainActivity it opens.
 */
package com.gartelor.anti.host

import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import com.gartelor.anti.LaunchActivity
import com.gartelor.anti.MainActivity
import com.gartelor.anti.database.AppDataBase
import com.gartelor.anti.service.CommunicateService
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

object AppHost {
    val app: Application get() = RuntimeEnvironment.getApplication()

    /** The user grants every permission the app's manifest asks for, and Bluetooth is on. */
    fun grantPermissions(app: Application = this.app) {
        val asked = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions
        shadowOf(app).grantPermissions(*asked.orEmpty())
        BluetoothAdapter.getDefaultAdapter().enable()
    }

    /** Binding the way Android does: the service is created once and every bind gets its onBind binder. */
    fun bindServiceLikeAndroid(app: Application = this.app): CommunicateService {
        val intent = Intent(app, CommunicateService::class.java)
        // The service is created before any client binds, and nothing here destroys it. Android
        // creates an auto-created bound service at the first bind and destroys it after the last
        // unbind.
        val service = Robolectric.buildService(CommunicateService::class.java, intent).create().get()
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
            ComponentName(app, CommunicateService::class.java), service.onBind(intent))
        return service
    }

    /** Starts the app as a user does, with [pack] in reach: LaunchActivity, its 2 s, then the MainActivity it opens. */
    fun startApp(pack: BatteryPack? = null): MainActivity {
        // A new process: no database singleton left from the one before.
        AppDataBase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        grantPermissions()
        pack?.inRange()
        bindServiceLikeAndroid()
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, LaunchActivity::class.java)
        val launch = Robolectric.buildActivity(LaunchActivity::class.java, launcher).setup().get()
        idle(2000)
        val main = shadowOf(launch).nextStartedActivity ?: error("LaunchActivity opened no screen")
        return Robolectric.buildActivity(MainActivity::class.java, main).setup().visible().get().also { waitFor(300) }
    }

    /** Runs the main thread's work due within [ms] of its clock. */
    fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Lets up to [ms] of real time pass for the app's background work and the pack's radio, running the main thread's work meanwhile, until [done]. */
    fun waitFor(ms: Long = 5000, done: () -> Boolean = { false }): Boolean {
        // Main-thread work runs only inside idle, 20 ms of it for every 20 ms slept, while a
        // phone's main looper runs by itself.
        val end = System.currentTimeMillis() + ms
        while (!done()) {
            if (System.currentTimeMillis() > end) return false
            Thread.sleep(20)
            idle(20)
        }
        return true
    }
}
