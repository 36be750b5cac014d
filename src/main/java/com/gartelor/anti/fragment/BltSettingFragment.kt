/*
 * Lets the user rename a battery device and disconnect its Bluetooth link through confirmation
 * alerts whose callbacks call a fragment-scoped BltSettingViewModel. That model is built on first
 * use around the activity-scoped MainViewModel and is bound into the layout in onCreateView.
 * initialSub attaches observers that show or hide rename progress, report rename failures and
 * return to the home screen when the link sleeps. The disconnect observer is attached only after
 * the user confirms a disconnect.
 */
package com.gartelor.anti.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController

import com.gartelor.anti.MainViewModel
import com.gartelor.anti.R
import com.gartelor.anti.app.App
import com.gartelor.anti.base.BaseFragment
import com.gartelor.anti.databinding.FragmentBltSettingBinding
import com.gartelor.anti.dialog.alert
import com.gartelor.anti.viewmodel.BltSettingViewModel
import com.gartelor.anti.viewmodel.factory.BltSettingViewModelFactory
import com.google.android.material.textfield.TextInputEditText

class BltSettingFragment : BaseFragment() {

    internal lateinit var fragmentBinding: FragmentBltSettingBinding

    internal val viewModel: BltSettingViewModel by lazy {

        // MainViewModel comes from the activity's store, so other fragments of the activity share
        // it. It and App.instance feed the factory, which runs only when this fragment has no
        // BltSettingViewModel yet.
        ViewModelProviders
                .of(requireActivity())
                .get(MainViewModel::class.java)
                .run {
                    ViewModelProviders.of(
                            this@BltSettingFragment,
                            BltSettingViewModelFactory(App.instance, this)
                    ).get(BltSettingViewModel::class.java)
                }

    }


    override fun getLayoutId() = R.layout.fragment_blt_setting

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {

        fragmentBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)

        fragmentBinding.viewModel = viewModel

        fragmentBinding.lifecycleOwner = viewLifecycleOwner

        return fragmentBinding.root
    }

    override fun initialView() {
        fragmentBinding.renameBtn.setOnClickListener {
            showRenameDialog()
        }

        fragmentBinding.bltSleepBtn.setOnClickListener {
            showDisconnectDialog()
        }
    }

    private fun showPopupMenu() {
        // Anchored to bltLayout; each item opens the same dialog as its matching button.
        var popupMenu = PopupMenu(activity as Context, fragmentBinding.bltLayout)
        popupMenu.menuInflater.inflate(R.menu.bltsetting_menu, popupMenu.menu)
        popupMenu.setOnMenuItemClickListener {

            when (it.itemId) {
                R.id.disconnect -> {
                    showDisconnectDialog()
                }
                R.id.rename -> {
                    showRenameDialog()
                }
            }

            // Returning true marks the click as handled, even for an item neither branch matches.
            return@setOnMenuItemClickListener true
        }

        popupMenu.show()
    }

    private fun showDisconnectDialog() {
        alert {
            messageId = R.string.disconnect
            negativeTextId = R.string.cancel
            positiveButton(R.string.ok) {
                viewModel.disconnect()
                // The disconnect observer is attached only here, after the request has been sent.
                subConnectStateLiveData()
            }
        }
    }

    private fun showRenameDialog() {

        // Assigned only after the alert is shown, from its own view in the block below. The positive
        // callback reads it later, on click, so access stays null-safe.
        var inputEditText: TextInputEditText? = null

        alert {

            titleId = R.string.rename_title

            layoutId = R.layout.dialog_rename

            negativeButton(R.string.cancel)

            positiveButton(R.string.ok) {

                // If the field was never found, the chain yields null and nothing is called.
                inputEditText?.text?.toString()?.run {
                    // the new name must take 5 to 12 bytes in UTF-8
                    if (toByteArray(Charsets.UTF_8).size in 5..12)
                        // The device is identified by the address text currently shown in
                        // addressTv.
                        viewModel.renameBattery(this, fragmentBinding.addressTv.text.toString())
                    else
                        alert {
                            messageId = R.string.rename_tip
                            positiveButton(R.string.ok)
                        }
                }


            }

        }.apply {
            // Looks up the input inside the shown alert's own content and fills the variable that
            // the positive callback reads.
            inputEditText = findViewById(R.id.nameInputEdt)
        }
        // Prefills the field with the name shown on screen, so confirming without edits resends
        // that name.
        inputEditText?.setText(fragmentBinding.nameTv.text)

    }

    override fun initialSub() {

        // These observers use the fragment itself as owner rather than viewLifecycleOwner.
        viewModel.sleepBltLiveData.observe(
                this@BltSettingFragment,
                { isSleep ->
                    if (isSleep)
                        // Pops back to homeFragment and keeps it on the stack, because inclusive
                        // is false.
                        findNavController().popBackStack(R.id.homeFragment, false)

                })

        viewModel.renameLiveData.observe(this@BltSettingFragment, { isLoading ->
            if (isLoading)
                fragmentBinding.renameProgressBar.show()
            else
                alert {
                    titleId = R.string.notice_fragment_label
                    messageId = R.string.rename_failed
                    positiveTextId = R.string.ok
                }
        })

        viewModel.batteryNameLiveData.observe(this@BltSettingFragment, { device ->

            // hide the progress once the device reports connect state 2
            if (device.connectState == 2)
                fragmentBinding.renameProgressBar.hide()

        })


    }

    /**
     * Called from the disconnect confirmation. Only a true value navigates; false is ignored.
     */
    internal fun subConnectStateLiveData() {
        // A second confirmation replaces the observer rather than adding one.
        viewModel.disConnectedLiveData.removeObservers(this)
        viewModel.disConnectedLiveData.observe(this, {
            if (it) {
                findNavController().popBackStack(R.id.homeFragment, false)
            }
        })
    }


}
