/*
 * Alerts the user with a short double vibration, the default notification sound, or both, each
 * chosen by its own flag.
 */
package com.gartelor.anti.expansion

import android.content.Context
import android.media.RingtoneManager
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator

/**
 * Vibrates and plays the default notification sound independently, so either flag can be used
 * alone.
 */
fun alarm(context: Context, shock: Boolean, sound: Boolean) = with(context) {
    (getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).let {
        if (shock) {
            // VibrationEffect exists only from API 26; older devices get the same 100 ms off/on
            // pattern through the long-array overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The pattern is off/on/off/on at 100 ms each, and repeat -1 plays it once: two
                // short pulses.
                it.vibrate(
                    VibrationEffect.createWaveform(
                        longArrayOf(100, 100, 100, 100),
                        -1
                    )
                )
            } else {
                // Same timings and no repeat, so both branches feel the same.
                it.vibrate(longArrayOf(100, 100, 100, 100), -1)
            }
        }
        if (sound) {
            // Plays once.
            RingtoneManager.getRingtone(
                this,
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            ).play()
        }
    }
}
