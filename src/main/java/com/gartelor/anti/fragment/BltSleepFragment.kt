/*
 * Shows a switch that asks for confirmation before putting the battery to sleep, and mirrors the
 * sleep state reported by the view model. The view model comes from a factory given the app
 * instance and the MainViewModel scoped to the activity. Turning the switch on opens a dialog, and
 * only Yes calls sleepBatteryBlt. The observed live data then sets the switch to the reported
 * state.
 */
package com.gartelor.anti.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.gartelor.anti.MainViewModel
import com.gartelor.anti.R
import com.gartelor.anti.app.App
import com.gartelor.anti.databinding.FragmentBltSleepBinding
import com.gartelor.anti.viewmodel.BltSettingViewModel
import com.gartelor.anti.viewmodel.factory.BltSettingViewModelFactory

class BltSleepFragment : Fragment() {

    private lateinit var binding: FragmentBltSleepBinding

    /**
     * Lazy so that requireActivity runs only on first use, after the fragment is attached; calling
     * it earlier would throw.
     */
    private val viewModel by lazy {
        val mainViewModel = ViewModelProviders.of(requireActivity())[MainViewModel::class.java]
        val bltSettingViewModelFactory =
            BltSettingViewModelFactory(App.instance, mainViewModel)
        ViewModelProviders.of(this, bltSettingViewModelFactory)[BltSettingViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBltSleepBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only turning the switch on prompts; turning it off does nothing here.
        val listener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                showHitDialog()
            }
        }
        viewModel.sleepBltLiveData.observe(viewLifecycleOwner) {
            // Detach the listener while the pack's answer sets the switch, so it asks nothing again.
            binding.sleepSwitch.setOnCheckedChangeListener(null)
            binding.sleepSwitch.isChecked = it
            binding.sleepSwitch.setOnCheckedChangeListener(listener)
        }
        // Attached up front so taps work before the live data delivers its first value.
        binding.sleepSwitch.setOnCheckedChangeListener(listener)
    }

    private fun showHitDialog() {
        val msg = "Are you sure you want to put the battery into sleep mode?"
        val alertDialog = AlertDialog.Builder(requireContext())
            .setMessage(msg)
            .setOnDismissListener {
                // Runs on every dismissal, after Yes as well as Cancel, so the switch drops back
                // to off until sleepBltLiveData reports otherwise; setting it to false does not
                // reopen the dialog because the listener acts only on checked.
                binding.sleepSwitch.isChecked = false
            }
            .setNegativeButton("Cancel") { dialog: DialogInterface?, _: Int ->

            }
            .setPositiveButton("Yes") { dialog: DialogInterface?, _: Int ->
                viewModel.sleepBatteryBlt()
            }
            .show()
        // The dialog buttons exist only after show(), so colouring them has to come after it.
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)
            .setTextColor(resources.getColor(R.color.lightPrimary))
        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE)
            .setTextColor(resources.getColor(R.color.lightPrimary))
    }

}
