/*
 * Builds the NavDirections for the scan-to-devices action. The companion factory is the only way
 * to create one, and getArguments packs bleName into a Bundle under the key "bleName" for the
 * destination.
 */
package com.gartelor.anti.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.gartelor.anti.R

class ScanCodeFragmentDirections private constructor() {
  private data class ActionScanCodeFragmentToDevicesFragment(
    val bleName: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_scanCodeFragment_to_devicesFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("bleName", this.bleName)
        return result
      }
  }

  companion object {
    fun actionScanCodeFragmentToDevicesFragment(bleName: String): NavDirections =
        ActionScanCodeFragmentToDevicesFragment(bleName)
  }
}
