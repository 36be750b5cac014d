/*
 * Stand-in for the phone, the README's start command (compiled with the tests, not into the app): under
 * Robolectric it starts the app the way a phone does (AppHost) with the battery pack stand-in in reach,
 * then writes a PNG of the screen to the path it prints and prints the texts the screen shows.
 */
@file:JvmName("Phone")

package com.gartelor.anti.host

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.io.File
import kotlin.system.exitProcess
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Runs PhoneRun through JUnitCore, which starts the app under Robolectric on a 360x640dp xhdpi
 * screen, saves the drawn window to target/screen.png, prints the shown non-blank texts, and exits
 * 0 only on success.
 */
fun main() {
    val result = JUnitCore.runClasses(PhoneRun::class.java)
    result.failures.forEach { System.err.println("Start failed: ${it.trace}") }
    exitProcess(if (result.wasSuccessful()) 0 else 1)
}

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhoneRun {
    @Test
    fun start() {
        val screen = AppHost.startApp(BatteryPack()).window.decorView
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        val png = File("target/screen.png").absoluteFile
        png.parentFile.mkdirs()
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen: $png")
        printTexts(screen)
    }

    private fun printTexts(view: View) {
        if (view is TextView && view.isShown && view.text.isNotBlank()) println(view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
