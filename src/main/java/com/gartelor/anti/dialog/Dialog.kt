package com.gartelor.anti.dialog

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

/**
 * 根据 DialogConfig 构建并显示 AlertDialog
 */
inline fun Fragment.alert(config: DialogConfig.() -> Unit): AlertDialog {
    val cc = DialogConfig()
    cc.config()

    // requireActivity throws when the fragment is not attached.
    val rdialog = AlertDialog.Builder(requireActivity()).apply {
        cc.titleId?.let{ this.setTitle(it) }
        cc.layoutId?.let{ this.setView(it) }
        cc.messageId?.let{ this.setMessage(it) }
        // Applied after messageId, so when both are set the string message is shown.
        cc.message?.let{ this.setMessage(it) }
        cc.positiveTextId?.let {
            this.setPositiveButton(it) { _, _ ->
                cc.mPositive?.let { it1 -> it1() } }
        }
        cc.negativeTextId?.let {
            this.setNegativeButton(it) { _, _ ->
                cc.mNegative?.let { it1 -> it1() }
            }
        }
        // Back or outside-touch cancel also runs the negative callback, so it may run without a
        // negative button.
        this.setOnCancelListener { cc.mNegative?.let { it1 -> it1() } }
    }.show()

    return rdialog
}

/**
 * Unlike the fragment version, layoutId is ignored and cancelling runs no callback.
 */
inline fun Activity.alert(config: DialogConfig.() -> Unit): AlertDialog {
    val cc = DialogConfig()
    cc.config()

    val rdialog = AlertDialog.Builder(this).apply {
        cc.titleId?.let{ this.setTitle(it) }
        cc.messageId?.let{ this.setMessage(it) }
        cc.message?.let{ this.setMessage(it) }
        cc.positiveTextId?.let {
            this.setPositiveButton(it) { _, _ ->
                cc.mPositive?.let { it1 -> it1() } }
        }
        cc.negativeTextId?.let {
            this.setNegativeButton(it) { _, _ ->
                cc.mNegative?.let { it1 -> it1() }
            }
        }
    }.show()

    return rdialog
}
