/*
 * Stand-in for FancyShowCaseView's DismissListener (me.toptas.fancyshowcase, not served here):
 * onDismiss when the shown guide is tapped away, onSkipped when a showOnce guide was already shown.
 */
package me.toptas.fancyshowcase.listener

interface DismissListener {
    fun onDismiss(id: String?)

    fun onSkipped(id: String?)
}
