/*
 * Splash screen: it asks for the Bluetooth permission group and fine location, then starts
 * CommunicateService from the permission callback, which ignores both of its arguments. After two
 * seconds it opens MainActivity with a fade and finishes itself.
 */
package com.gartelor.anti

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.gartelor.anti.service.CommunicateService
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LaunchActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            XXPermissions.with(this)
                .permission(Permission.Group.BLUETOOTH)
                .permission(Permission.ACCESS_FINE_LOCATION)
                .request { _, _ ->
                    val service = Intent(applicationContext, CommunicateService::class.java)
                    // Android O and later require startForegroundService when the app may not be
                    // in the foreground.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        startForegroundService(service)
                    } else startService(service)
                    // The main dispatcher keeps the activity switch on the UI thread, but the
                    // two-second wait runs in GlobalScope, outside this activity's lifecycle.
                    GlobalScope.launch(Dispatchers.Main) {
                        delay(2 * 1000L)
                        val intent = Intent(this@LaunchActivity, MainActivity::class.java)
                        startActivity(intent)
                        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
                        finish()
                    }
                }

        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }
}
