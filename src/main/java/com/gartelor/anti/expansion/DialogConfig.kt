/*
 * Holds the options the alert extensions read, and each field left null is skipped.
 */
package com.gartelor.anti.expansion

class DialogConfig {
    var layoutId: Int? = null
    var messageId: Int? = null
    var message: String? = null
    var titleId: Int? = null

    var positiveTextId: Int? = null
    var negativeTextId: Int? = null
    var mPositive: (() -> Unit)? = null
    var mNegative: (() -> Unit)? = null


    /**
     * Sets text and callback together, so a second call replaces both, and leaving out the
     * callback clears any earlier one.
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
