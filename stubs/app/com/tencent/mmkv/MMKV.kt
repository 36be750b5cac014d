/*
 * Stand-in for MMKV (com.tencent:mmkv), whose native library loads only on Android. It has the members
 * the app calls, and keeps the values in a SharedPreferences file in the app's data folder, so they
 * last across restarts. A Parcelable is read from the Base64 text of its marshalled Parcel.
 */
package com.tencent.mmkv

import android.content.Context
import android.content.SharedPreferences
import android.os.Parcel
import android.os.Parcelable
import android.util.Base64

class MMKV private constructor(private val prefs: SharedPreferences) {

    fun getBoolean(key: String, defValue: Boolean) = prefs.getBoolean(key, defValue)

    fun putBoolean(key: String, value: Boolean) = apply { prefs.edit().putBoolean(key, value).apply() }

    fun putString(key: String, value: String?) = apply { prefs.edit().putString(key, value).apply() }

    fun decodeString(key: String, defaultValue: String?): String? = prefs.getString(key, defaultValue)

    fun decodeLong(key: String, defaultValue: Long) = prefs.getLong(key, defaultValue)

    fun encode(key: String, value: Long) = prefs.edit().putLong(key, value).commit()

    fun remove(key: String) = apply { prefs.edit().remove(key).apply() }

    fun <T : Parcelable> decodeParcelable(key: String, tClass: Class<T>): T? {
        val bytes = Base64.decode(prefs.getString(key, null) ?: return null, Base64.DEFAULT)
        val parcel = Parcel.obtain()
        return try {
            parcel.unmarshall(bytes, 0, bytes.size)
            parcel.setDataPosition(0)
            // readParcelable expects the class name first, as Parcel.writeParcelable writes it.
            // MMKV itself stores only the object's own fields and rebuilds the object through the
            // class's CREATOR.
            parcel.readParcelable(tClass.classLoader)
        } finally {
            parcel.recycle()
        }
    }

    companion object {
        private const val SINGLE_PROCESS_MODE = 1
        const val MULTI_PROCESS_MODE = 2
        private var context: Context? = null

        /** Must run first, as in the library: the Application calls it in onCreate. */
        @JvmStatic
        fun initialize(context: Context) {
            this.context = context.applicationContext
        }

        @JvmStatic
        fun defaultMMKV() = defaultMMKV(SINGLE_PROCESS_MODE, null)

        /** Every mode opens the same default store; the app runs in one process. No key encrypts here. */
        @JvmStatic
        fun defaultMMKV(mode: Int, cryptKey: String?): MMKV {
            val app = checkNotNull(context) { "You should Call MMKV.initialize() first." }
            return MMKV(app.getSharedPreferences("mmkv.default", Context.MODE_PRIVATE))
        }
    }
}
