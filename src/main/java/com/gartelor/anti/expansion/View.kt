/*
 * Shows a one-time spotlight over a view with a text tip, and reports back through listener when
 * the user closes or skips it. A caller can chain the next tip from there.
 */
package com.gartelor.anti.expansion

import android.app.Activity
import android.view.View
import me.toptas.fancyshowcase.FancyShowCaseView
import me.toptas.fancyshowcase.listener.DismissListener

fun Activity.showGuidance(
    view: View,
    id: String,
    textId: Int,
    listener: ((String) -> Unit)? = null
) {
    // showOnce(id) shows the guide only once per id; later calls with the same id show nothing.
    FancyShowCaseView.Builder(this)
        .focusOn(view)
        .title(getString(textId))
        .showOnce(id)
        .fitSystemWindows(true)
        .enableAutoTextPosition()
        .dismissListener(object : DismissListener {
            // Dismiss and skip both pass the id to the listener; a null id arrives as "null".
            override fun onDismiss(id: String?) {
                // listener is optional; without it, closing the tip does nothing more.
                listener?.invoke(id.toString())
            }

            override fun onSkipped(id: String?) {
                listener?.invoke(id.toString())
            }
        })
        .build()
        .show()
}
