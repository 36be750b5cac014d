/*
 * Robolectric tests for app start. One runs the whole launch through AppHost and checks the
 * service and the main screen. The other drives LaunchActivity by hand through a denied permission
 * request and steps the clock past the 2 s delay.
 */
package com.gartelor.anti

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import com.gartelor.anti.host.AppHost
import com.gartelor.anti.host.BatteryPack
import com.gartelor.anti.service.CommunicateService
import android.view.View
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.koin.androidx.viewmodel.ext.android.getViewModel

/** Job 1: LaunchActivity asks for permissions, starts CommunicateService and opens MainActivity after 2 s. */
@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    /**
     * Each test gets its own pack; JUnit runs tearDown after every test, pass or fail.
     */
    private val pack = BatteryPack()

    @After
    fun tearDown() {
        pack.close()
    }

    @Test
    fun launchStartsServiceAndOpensMainBoundToIt() {
        val main = AppHost.startApp(pack)
        // nextStartedService removes the earliest recorded start, so this is the first service the
        // app started.
        assertEquals(CommunicateService::class.java.name, shadowOf(AppHost.app).nextStartedService.component!!.className)
        // mService is non-null once the main view model holds the service.
        assertNotNull(main.getViewModel<MainViewModel>().mService)
        assertTrue(main.requireViewById<View>(R.id.searchBtn).isShown)
    }

    /** The user denies: the request was made for Bluetooth and location, and the app still moves on after 2 s. */
    @Test
    fun deniedPermissionsStillStartServiceAndMainAfterTwoSeconds() {
        val launcher = Intent(Intent.ACTION_MAIN).setClass(AppHost.app, LaunchActivity::class.java)
        val launch = Robolectric.buildActivity(LaunchActivity::class.java, launcher).setup().get()
        // idle(0) lets the launch's immediate work run before the checks.
        AppHost.idle(0)
        val asked = shadowOf(launch).lastRequestedPermission!!
        assertEquals(setOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.ACCESS_FINE_LOCATION), asked.requestedPermissions.toSet())
        // Robolectric records requestPermissions as a started activity with this action.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(launch).nextStartedActivity.action)
        // peek leaves the queue untouched: no service has started yet, because the app waits for
        // the answer.
        assertNull(shadowOf(AppHost.app).peekNextStartedService())

        // Answers with every requested permission denied.
        launch.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        AppHost.idle(0)
        assertEquals(CommunicateService::class.java.name, shadowOf(AppHost.app).nextStartedService.component!!.className)
        // 1900 ms is still short of the 2 s delay, so nothing opens yet; 200 ms more, 2100 in all,
        // crosses it.
        AppHost.idle(1900)
        assertNull(shadowOf(launch).peekNextStartedActivity())
        AppHost.idle(200)
        assertEquals(MainActivity::class.java.name, shadowOf(launch).nextStartedActivity.component!!.className)
        assertTrue(launch.isFinishing)
    }
}
