package com.gartelor.anti.expansion

import android.app.Activity
import android.view.View
import me.toptas.fancyshowcase.FancyShowCaseView
import me.toptas.fancyshowcase.listener.DismissListener

fun showGuidance(
    activity: Activity,
    view: View,
    tipId: String,
    title: Int,
    listener: ((String) -> Unit)? = null
) {
    // showOnce(tipId) shows the guide only once per id; later calls with the same id show nothing.
    FancyShowCaseView.Builder(activity)
        .focusOn(view)
        .title(activity.getString(title))
        .showOnce(tipId)
        .fitSystemWindows(true)
        .enableAutoTextPosition()
        .dismissListener(object : DismissListener {
            // Dismiss and skip both pass the id to the listener; a null id arrives as "null".
            override fun onDismiss(id: String?) {
                listener?.invoke(id.toString())
            }

            override fun onSkipped(id: String?) {
                listener?.invoke(id.toString())
            }
        })
        .build()
        .show()
}
