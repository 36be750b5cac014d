/*
 * Small helpers shared by the screens and the protocol code: toasts and popup menus, CRC and hex
 * wrappers over CRC16M, and the little-endian packing and unpacking that frame builders and
 * parsers rely on to agree on byte order.
 */
package com.gartelor.anti.expansion

import android.content.Context
import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu
import android.widget.Toast
import androidx.fragment.app.Fragment

fun Context.toast(msg: String) {
    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
}

fun Fragment.toast(msg: String) {
    Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show()
}

fun Fragment.showPopup(view: View, menuId: Int, onMenuItemClick: (MenuItem) -> Unit) {
    // The popup is anchored to view and inflated from menuId on each call, so every call builds a
    // fresh menu.
    PopupMenu(context, view).apply {
        menuInflater.inflate(menuId, menu)
        show()
        setOnMenuItemClickListener {
            onMenuItemClick.invoke(it)
            // Returning true marks the click as handled.
            true
        }
    }
}

/**
 * Arrays shorter than 2 bytes return false without calling CRC16M.
 */
fun ByteArray.checkCRC16(): Boolean =
    if (size < 2) false else CRC16M.checkBuf(this)

fun ByteArray.toHex(): String =
    CRC16M.getBufHexStr(this)

/**
 * Little-endian over an inclusive range: bytes 0x10, 0x27 give 0x2710 = 10000. An invalid range
 * throws.
 */
fun ByteArray.reverseSummation(pair: Pair<Int, Int>): Int =
    if (pair.first < 0 || pair.first > pair.second || pair.second >= size) {
        // A catch of Exception does not stop this, because it is a plain Throwable.
        throw Throwable("reverseSummation parameter error")
    } else {
        var sum = 0
        // Example: bytes 0x01, 0x02, 0x03 over 0 to 2 give 0x030201.
        for (index in pair.first..pair.second) {
            // A range over 4 bytes does not fit an Int; shift distances wrap modulo 32.
            sum += this[index].toRInt() shl ((index - pair.first) * 8)
        }
        sum
    }

/**
 * Reads the byte as unsigned, 0..255; 0xD6 becomes 214.
 */
fun Byte.toRInt(): Int = 0xff and this.toInt()

/**
 * Index 0 is the lowest bit; an index outside 0..7 throws.
 */
fun Byte.bitToBoolean(index: Int): Boolean {
    // This is also a plain Throwable, not an Exception.
    if (index < 0 || index >= 8) throw Throwable("参数错误！")
    // Masking, then shifting, leaves 0 or 1: index 3 of 0x08 gives 0x08 shr 3 = 1.
    return ((this.toRInt() and when (index) {
        0 -> 0x01
        1 -> 0x02
        2 -> 0x04
        3 -> 0x08
        4 -> 0x10
        5 -> 0x20
        6 -> 0x40
        7 -> 0x80
        else -> 0
    }) shr index) == 1
}

/**
 * Little-endian, low byte first: toByteArray(10000, 2) is [0x10, 0x27].
 */
fun toByteArray(value: Int, len: Int): ByteArray {
    val array = ByteArray(len)
    // toByte keeps the low 8 bits of each shift. For len over 4 the shift distance wraps modulo
    // 32, so the bytes repeat from the low end.
    repeat(len) { i ->
        array[i] = (value shr i * 8).toByte()
    }
    return array
}

/**
 * True if any of the 8 bytes starting at index is non-zero; false if fewer than 8 remain.
 */
fun ByteArray.isRecord(index: Int): Boolean {
    return if (index + 8 > size) false else {
        for (i in index until (index + 8)) {
            // One non-zero byte returns true at once; eight zero bytes fall through to false.
            if (this[i].toRInt() != 0) {
                return true
            }
        }
        false
    }
}
