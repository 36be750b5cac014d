/*
 * Builds and shows an AlertDialog, for either a Fragment or an Activity, from a DialogConfig that
 * the caller's lambda fills in. Null fields are skipped, and button clicks run the callbacks
 * stored in the config.
 */
package com.gartelor.anti.expansion

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

fun Fragment.alert(config: DialogConfig.() -> Unit): AlertDialog {
    val dialogConfig = DialogConfig()
    config.invoke(dialogConfig)
    // requireActivity throws if the fragment is not attached, so call this only while it is
    // attached.
    val builder = AlertDialog.Builder(requireActivity())
    dialogConfig.run {
        titleId?.let {
            builder.setTitle(it)
        }
        layoutId?.let {
            builder.setView(it)
        }
        messageId?.let {
            builder.setMessage(it)
        }
        // Runs after messageId, so a string message replaces a resource message when both are set.
        message?.let {
            builder.setMessage(it)
        }
        positiveTextId?.let {
            builder.setPositiveButton(it) { _, _ ->
            mPositive?.invoke()
        }
        }
        negativeTextId?.let {
            builder.setNegativeButton(it) { _, _ ->
                mNegative?.invoke()
            }
        }
        // A cancel, such as a back press, also runs the negative callback, even when no negative
        // button was set.
        builder.setOnCancelListener {
            mNegative?.invoke()
        }
    }
    return builder.show()
}

/**
 * Unlike the Fragment variant, this one ignores layoutId and sets no cancel listener.
 */
fun Activity.alert(config: DialogConfig.() -> Unit): AlertDialog {
    val dialogConfig = DialogConfig()
    config.invoke(dialogConfig)
    val builder = AlertDialog.Builder(this)
    dialogConfig.run {
        titleId?.let {
            builder.setTitle(it)
        }
        messageId?.let {
            builder.setMessage(it)
        }
        message?.let {
            builder.setMessage(it)
        }
        positiveTextId?.let {
            builder.setPositiveButton(it) { _, _ ->
                mPositive?.invoke()
            }
        }
        negativeTextId?.let {
            builder.setNegativeButton(it) { _, _ ->
                mNegative?.invoke()
            }
        }
    }
    return builder.show()
}
