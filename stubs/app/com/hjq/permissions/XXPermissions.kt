/*
 * Stand-in for XXPermissions (com.hjq.permissions, not served here): XXPermissions, Permission and
 * OnPermissionCallback with the members the app calls. It asks for the collected permissions through
 * Android's runtime permission request, from a headless fragment of the activity; the callback gets the
 * granted ones and whether all were granted, at once if all already are.
 */
package com.hjq.permissions

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

object Permission {
    const val ACCESS_FINE_LOCATION = Manifest.permission.ACCESS_FINE_LOCATION

    object Group {
        /** Finding and connecting Bluetooth LE devices. */
        @JvmField
        val BLUETOOTH = arrayOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
    }
}

fun interface OnPermissionCallback {
    fun onGranted(permissions: List<String>, all: Boolean)
}

class XXPermissions private constructor(private val activity: FragmentActivity) {
    private val permissions = mutableListOf<String>()

    fun permission(permission: String) = apply { permissions += permission }

    fun permission(permissions: Array<String>) = apply { this.permissions += permissions }

    fun request(callback: OnPermissionCallback) {
        if (permissions.all { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }) {
            callback.onGranted(permissions, true)
        } else {
            val fragment = PermissionFragment().also { it.permissions = permissions; it.callback = callback }
            activity.supportFragmentManager.beginTransaction().add(fragment, null).commitAllowingStateLoss()
        }
    }

    /** Asks once when added; the answer reaches it through the activity, and it removes itself. */
    class PermissionFragment : Fragment() {
        internal var permissions: List<String> = emptyList()
        internal var callback: OnPermissionCallback? = null

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            if (savedInstanceState == null) requestPermissions(permissions.toTypedArray(), 1)
        }

        override fun onRequestPermissionsResult(requestCode: Int, names: Array<out String>, grantResults: IntArray) {
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            val granted = names.filterIndexed { i, _ -> grantResults[i] == PackageManager.PERMISSION_GRANTED }
            // When nothing is granted, this still calls onGranted with an empty list and false.
            // The library reports that case through onDenied and calls onGranted only when some
            // permission was granted.
            callback?.onGranted(granted, granted.size == permissions.size)
        }
    }

    companion object {
        @JvmStatic
        fun with(activity: FragmentActivity) = XXPermissions(activity)
    }
}
