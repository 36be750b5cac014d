/*
 * Fragment and Activity extensions build and show an AlertDialog from a DialogConfig lambda. The
 * lambda fills a fresh config, each non-null field is applied to an AlertDialog.Builder, and the
 * shown dialog is returned. Button clicks run the callbacks stored in the config.
 */
package com.gartelor.anti.dialog

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

/**
 * 根据 DialogConfig 构建并显示 AlertDialog
 */
inline fun Fragment.alert(config: DialogConfig.() -> Unit): AlertDialog {
    val dialogConfig = DialogConfig()
    dialogConfig.config()

    // requireActivity throws if the fragment is not attached.
    return AlertDialog.Builder(requireActivity()).apply {
        dialogConfig.titleId?.let{ this.setTitle(it) }
        // layoutId is passed as a layout resource id, so the dialog inflates the view itself.
        dialogConfig.layoutId?.let{ this.setView(it) }
        dialogConfig.messageId?.let{ this.setMessage(it) }
        // When both messageId and message are set, message is applied last and replaces the
        // resource text.
        dialogConfig.message?.let{ this.setMessage(it) }
        dialogConfig.positiveTextId?.let {
            this.setPositiveButton(it) { _, _ ->
                dialogConfig.mPositive?.invoke() }
        }
        dialogConfig.negativeTextId?.let {
            this.setNegativeButton(it) { _, _ ->
                dialogConfig.mNegative?.invoke()
            }
        }
        // Back press or an outside touch runs the negative callback, so cancelling and pressing
        // the negative button take the same path.
        this.setOnCancelListener { dialogConfig.mNegative?.invoke() }
    }.show()
}

/**
 * Unlike the Fragment version, this ignores layoutId and sets no cancel listener, so cancelling
 * runs no callback.
 */
inline fun Activity.alert(config: DialogConfig.() -> Unit): AlertDialog {
    val dialogConfig = DialogConfig()
    dialogConfig.config()

    return AlertDialog.Builder(this).apply {
        dialogConfig.titleId?.let{ this.setTitle(it) }
        dialogConfig.messageId?.let{ this.setMessage(it) }
        dialogConfig.message?.let{ this.setMessage(it) }
        dialogConfig.positiveTextId?.let {
            this.setPositiveButton(it) { _, _ ->
                dialogConfig.mPositive?.invoke() }
        }
        dialogConfig.negativeTextId?.let {
            this.setNegativeButton(it) { _, _ ->
                dialogConfig.mNegative?.invoke()
            }
        }
    }.show()
}
