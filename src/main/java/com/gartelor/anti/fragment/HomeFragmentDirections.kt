/*
 * Builds the navigation actions that leave the home screen. Two carry no arguments, and the one to
 * the devices screen packs bleName into a Bundle. The private constructor leaves the companion
 * functions as the only way to get these actions.
 */
package com.gartelor.anti.fragment

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.gartelor.anti.R

class HomeFragmentDirections private constructor() {
  private data class ActionHomeFragmentToDevicesFragment(
    val bleName: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_homeFragment_to_devicesFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        // Written under the same key that DevicesFragmentArgs.fromBundle requires, or the devices
        // screen would throw on a missing argument.
        result.putString("bleName", this.bleName)
        return result
      }
  }

  companion object {
    fun actionHomeFragmentToInfoFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_infoFragment)

    fun actionHomeFragmentToDevicesFragment(bleName: String): NavDirections =
        ActionHomeFragmentToDevicesFragment(bleName)

    fun actionHomeFragmentToScanCodeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_scanCodeFragment)
  }
}
