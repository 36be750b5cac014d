/*
 * Mutable holder filled inside the alert lambda; any field left null is skipped when the dialog is
 * built.
 */
package com.gartelor.anti.dialog

class DialogConfig {
    var titleId: Int? = null
    var layoutId: Int? = null
    var messageId: Int? = null
    var message: String? = null
    var positiveTextId: Int? = null
    var mPositive: (() -> Unit)? = null
    var color: Int? = null
    var negativeTextId: Int? = null
    var mNegative: (() -> Unit)? = null

    /**
     * A button appears only once its text id is set. With a null callback, a click just dismisses
     * the dialog.
     */
    fun positiveButton(textId: Int, positive: (() -> Unit)? = null) {
        positiveTextId = textId
        mPositive = positive
    }

    fun negativeButton(textId: Int, negative: (() -> Unit)? = null) {
        negativeTextId = textId
        mNegative = negative
    }
}
