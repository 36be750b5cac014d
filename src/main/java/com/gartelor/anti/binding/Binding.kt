/*
 * Top-level functions that turn raw numbers and charge state into view properties, choosing
 * colours, icons and strings by threshold or by CurrentState.
 */
package com.gartelor.anti.binding

import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.gartelor.anti.R
import com.gartelor.anti.viewmodel.CurrentState
import com.gartelor.anti.widget.BatteryView
import com.gartelor.anti.widget.PointerRingView
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import me.itangqi.waveloadingview.WaveLoadingView

/**
 * The setters the data-bound layouts call for views and values that have no plain attribute.
 */
fun setBatteryLevel(view: BatteryView, level: Int) = view.setLevel(level)

/**
 * Red at the low-capacity level (20 % and below), green above it.
 */
fun setBatteryColor(view: WaveLoadingView, soc: Int) {
    // So a soc of 20 paints the wave red and 21 paints it green.
    view.waveColor = ContextCompat.getColor(view.context, if (soc <= 20) R.color.error_red else R.color.normal_green)
}

fun setWaveViewProgressValue(view: WaveLoadingView, soc: Int) {
    view.progressValue = soc
}

fun setWaveViewCenterTitle(view: WaveLoadingView, title: String?) {
    view.centerTitle = title
}

fun setPointerRingViewProgress(view: PointerRingView, progress: Float) = view.setProgress(progress)

fun setCircularProgress(view: CircularProgressBar, progress: Int) {
    // The bar takes a float, so the whole-number percentage is widened; 75 becomes 75.0.
    view.progress = progress.toFloat()
}

fun setImageSrc(view: ImageView, resId: Int) = view.setImageResource(resId)

/**
 * Any state other than Charge, null included, shows the time-to-discharge label.
 */
fun setTimeTextView(view: TextView, state: CurrentState?) =
    view.setText(if (state == CurrentState.Charge) R.string.time_to_full else R.string.time_to_discharge)

/**
 * Only Discharge gets the red clock; Charge and null share the normal icon.
 */
fun setTimeLiftIcon(view: ImageView, state: CurrentState?) =
    view.setImageResource(if (state == CurrentState.Discharge) R.drawable.ic_access_time_red else R.drawable.ic_access_time)

/**
 * Same rule as the icon: red text only while discharging, green otherwise, including for null.
 */
fun setTimeTextColor(view: TextView, state: CurrentState?) =
    view.setTextColor(ContextCompat.getColor(view.context, if (state == CurrentState.Discharge) R.color.error_red else R.color.normal_green))
