/*
 * Holds the optional page argument for the manual screen, defaulting to 0, and converts it to and
 * from a Bundle or a SavedStateHandle under the key "page".
 */
package com.gartelor.anti.fragment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class FullManualFragmentArgs(

  val page: Int = 0

) : NavArgs {

  fun toBundle(): Bundle {

    val result = Bundle()
    result.putInt("page", this.page)
    return result

  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {

    val result = SavedStateHandle()
    result["page"] = this.page
    return result

  }

  companion object {

    @JvmStatic
    fun fromBundle(bundle: Bundle): FullManualFragmentArgs {

      bundle.classLoader = FullManualFragmentArgs::class.java.classLoader
      val __page : Int
      if (bundle.containsKey("page")) {

        __page = bundle.getInt("page")

      } else {
        // A missing key means the first page, so callers never have to supply one.
        __page = 0

      }
      return FullManualFragmentArgs(__page)

    }

    @JvmStatic
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FullManualFragmentArgs {

      val __page : Int
      if (savedStateHandle.contains("page")) {

        // An Int cannot hold null, so a key that is present with a null value is rejected, while a
        // missing key still falls back to 0.
        __page = savedStateHandle["page"] ?: throw IllegalArgumentException("Argument \"page\" of type integer does not support null values")

      } else {
        __page = 0

      }
      return FullManualFragmentArgs(__page)

    }

  }
}
