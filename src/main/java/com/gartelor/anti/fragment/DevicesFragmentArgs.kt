/*
 * Carries the single required navigation argument bleName and converts it to and from a Bundle or
 * a SavedStateHandle under the key "bleName". Reading from either source throws
 * IllegalArgumentException when the key is absent or holds null, so args built by either factory
 * always hold a non-null name.
 */
package com.gartelor.anti.fragment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class DevicesFragmentArgs(

  val bleName: String

) : NavArgs {

  fun toBundle(): Bundle {

    val result = Bundle()
    // This key must match the one fromBundle reads and the one HomeFragmentDirections writes.
    result.putString("bleName", this.bleName)
    return result

  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {

    val result = SavedStateHandle()
    result["bleName"] = this.bleName
    return result

  }

  companion object {

    @JvmStatic
    fun fromBundle(bundle: Bundle): DevicesFragmentArgs {

      // Sets the class loader before any read so the bundle unparcels with this app's classes.
      bundle.classLoader = DevicesFragmentArgs::class.java.classLoader
      val __bleName : String?
      if (bundle.containsKey("bleName")) {

        __bleName = bundle.getString("bleName")
        if (__bleName == null) {
          throw IllegalArgumentException("Argument \"bleName\" is marked as non-null but was passed a null value.")
        }

      } else {
        throw IllegalArgumentException("Required argument \"bleName\" is missing and does not have an android:defaultValue")
      }
      return DevicesFragmentArgs(__bleName)

    }

    @JvmStatic
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DevicesFragmentArgs {

      val __bleName : String?
      if (savedStateHandle.contains("bleName")) {

        __bleName = savedStateHandle["bleName"]
        if (__bleName == null) {
          throw IllegalArgumentException("Argument \"bleName\" is marked as non-null but was passed a null value")
        }

      } else {
        throw IllegalArgumentException("Required argument \"bleName\" is missing and does not have an android:defaultValue")
      }
      return DevicesFragmentArgs(__bleName)

    }

  }
}
