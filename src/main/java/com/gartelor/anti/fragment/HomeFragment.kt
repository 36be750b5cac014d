/*
 * Runs the home screen for Bluetooth devices. Its search and scan buttons check runtime
 * permissions before navigating, its switch asks for confirmation before disconnecting, and it
 * shows a list of remembered devices. The list is first filled from HomeViewModel's device stream,
 * leaving out the address shown in the connected field. It is then patched live from
 * MainViewModel's BLE state stream: state 2 removes the matching row, and state 0 inserts one at
 * the top. Permission results pass through EasyPermissions into the granted and denied callbacks
 * below, which tell requests apart by the companion's codes.
 */
package com.gartelor.anti.fragment

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.navigation.fragment.findNavController
import com.gartelor.anti.BR
import com.gartelor.anti.MainViewModel
import com.gartelor.anti.R
import com.gartelor.anti.base.BaseFragment
import com.gartelor.anti.database.entity.Device
import com.gartelor.anti.databinding.HomeFragmentBinding
import com.gartelor.anti.dialog.alert
import com.gartelor.anti.expansion.showGuidance
import com.gartelor.anti.expansion.showPopup
import com.gartelor.anti.expansion.toast
import com.gartelor.anti.recycler.RecyclerAdapter
import com.gartelor.anti.recycler.deployAdapter
import com.gartelor.anti.viewmodel.HomeViewModel
import com.tencent.mmkv.MMKV
import mu.KLogging
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest

class HomeFragment : BaseFragment(),
    EasyPermissions.PermissionCallbacks {

    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter's !! throws
     * NullPointerException outside that window.
     */
    private var _binding: HomeFragmentBinding? = null

    override fun getLayoutId() = R.layout.home_fragment

    private val binding get() = _binding!!

    private val mViewModel: HomeViewModel by viewModel()

    /**
     * Key-value store read when a device reappears, mapping an address to a saved display name.
     */
    private val mmkv by lazy { MMKV.defaultMMKV() }

    private lateinit var recyclerAdapter: RecyclerAdapter<Device>

    /**
     * Holds only the most recently deleted address, so a state 0 event for it is not re-inserted;
     * a second delete replaces it.
     */
    private var deletedAddress = ""

    /**
     * Obtained through Koin's sharedViewModel, so it is the activity-scoped instance that other
     * fragments of the same activity also receive.
     */
    internal val mainViewModel: MainViewModel by sharedViewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = HomeFragmentBinding.inflate(inflater, container, false)
        // The layout's binding expressions read mainViewModel; setting the lifecycle owner lets
        // LiveData-backed bindings update and stop with the view.
        binding.mainViewModel = mainViewModel
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun initialView() {
        // On Android 12 (S) and above, scanning also needs BLUETOOTH_SCAN and BLUETOOTH_CONNECT
        // alongside fine location; below S only location is requested, and both branches use the
        // same request code.
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            binding.searchBtn.setOnClickListener {
                if (!EasyPermissions.hasPermissions(
                        requireActivity(),
                        Manifest.permission.BLUETOOTH_SCAN,
                        Manifest.permission.BLUETOOTH_CONNECT,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    )
                ) {
                    // onPermissionsGranted has no case for RC_LOCATION_PERMISSION, so a grant from
                    // this request does not navigate; the next tap finds the permissions held and
                    // takes the else branch.
                    EasyPermissions
                        .requestPermissions(
                            PermissionRequest.Builder(
                                this,
                                RC_LOCATION_PERMISSION,
                                Manifest.permission.BLUETOOTH_SCAN,
                                Manifest.permission.BLUETOOTH_CONNECT,
                                Manifest.permission.ACCESS_FINE_LOCATION
                            )
                                .setRationale(R.string.location_permissions_rationale)
                                .setNegativeButtonText(R.string.cancel)
                                .setPositiveButtonText(R.string.allow)
                                .build()
                        )
                } else {
                    findNavController().navigate(
                        HomeFragmentDirections.actionHomeFragmentToDevicesFragment("")
                    )
                }
            }
        } else {
            binding.searchBtn.setOnClickListener {
                if (!EasyPermissions.hasPermissions(
                        requireActivity(),
                        Manifest.permission.ACCESS_FINE_LOCATION
                    )
                ) {
                    EasyPermissions
                        .requestPermissions(
                            PermissionRequest.Builder(
                                this,
                                RC_LOCATION_PERMISSION,
                                Manifest.permission.ACCESS_FINE_LOCATION
                            )
                                .setRationale(R.string.location_permissions_rationale)
                                .setNegativeButtonText(R.string.cancel)
                                .setPositiveButtonText(R.string.allow)
                                .build()
                        )
                } else {
                    findNavController().navigate(
                        HomeFragmentDirections.actionHomeFragmentToDevicesFragment("")
                    )
                }
            }
        }

        binding.scanBtn.setOnClickListener {
            // If CAMERA is missing it is requested, and a later grant navigates from
            // onPermissionsGranted instead of from here.
            if (!EasyPermissions.hasPermissions(requireActivity(), Manifest.permission.CAMERA)) {
                EasyPermissions.requestPermissions(
                    PermissionRequest.Builder(
                        this,
                        RC_CAMERA_PERMISSION,
                        Manifest.permission.CAMERA
                    )
                        .setRationale(R.string.camera_permissions_rationale)
                        .setNegativeButtonText(R.string.cancel)
                        .setPositiveButtonText(R.string.allow)
                        .build()
                )
            } else {
                findNavController().navigate(
                    HomeFragmentDirections.actionHomeFragmentToScanCodeFragment()
                )
            }
        }

        binding.connectedLayout.setOnClickListener {
            findNavController().navigate(HomeFragmentDirections.actionHomeFragmentToInfoFragment())
        }

        binding.connectedLayout.setOnLongClickListener {
            toast("onLongClick")
            true
        }

        // Only unchecking acts. The dismiss listener turns the switch back on, which fires this
        // listener with isChecked true; the if skips that call, so there is no loop.
        binding.connectSwitch.setOnCheckedChangeListener { compoundButton: CompoundButton, isChecked: Boolean ->
            if (!isChecked) {
                alert {
                    titleId = R.string.disconnect
                    negativeTextId = R.string.cancel
                    positiveButton(R.string.disconnect) {
                        mainViewModel.disconnectDevice()
                    }
                }.setOnDismissListener {
                    binding.connectSwitch.isChecked = true
                }
            }
        }

        // Each Device is bound into item_home_fragment through the BR.item variable; a click
        // offers to connect and a long click opens the rename/delete menu.
        recyclerAdapter = binding.recyclerView.deployAdapter(R.layout.item_home_fragment, BR.item) {
            onItemClick { itemView: View, item: Device, _ ->
                showDialog(item)
            }
            onItemLongClick { itemView: View, item: Device, position ->
                showPopupMenu(itemView, item)
            }
        }
    }

    override fun initialSub() {
        // Guidance is chained: the search tip's completion callback requests "tips_scan", which
        // this same observer then shows on the scan button.
        mainViewModel.tipShowWithIdLiveData.observe(this) {
            when (it) {
                "tips_search" -> {
                    requireActivity().showGuidance(
                        binding.searchBtn,
                        "tips_search",
                        R.string.search_device_tip
                    ) {
                        mainViewModel.showGuidanceWithId("tips_scan")
                    }
                }
                "tips_scan" -> {
                    requireActivity().showGuidance(
                        binding.scanBtn,
                        "tips_scan",
                        R.string.scan_code_tip
                    )
                }
            }
        }

        mViewModel.devicesLiveDta.observe(this) {
            logger.info { "devicesLiveDta" }
            // Reverses the emitted order and drops the device whose address is in the connected
            // text view; for example, [A, B, C] with B connected becomes [C, A].
            val devices = it.toMutableList().reversed().filter { device ->
                device.address != binding.deviceAddressTv.text.toString()
            }
            // The whole list is replaced, so any rows added or removed by BLE events are
            // overwritten by the next emission.
            recyclerAdapter.dataList.clear()
            recyclerAdapter.dataList.addAll(devices)
            recyclerAdapter.notifyDataSetChanged()
        }


        mainViewModel.bleStateLiveData.observe(viewLifecycleOwner) { device ->
            Log.v("bleStateLiveData", device.toString())
            // State 2 takes the device out of the list, state 0 puts it back
            if (device.connectState == 2) {
                // The labelled run lets return@ff leave forEachIndexed entirely at the first
                // matching address, instead of only skipping one iteration.
                var index = -1
                run ff@ {
                    recyclerAdapter.dataList.forEachIndexed { i, model ->
                        if (model.address == device.address) {
                            index = i
                            return@ff
                        }
                    }
                }
                // An index still at -1 means the address is not listed, and nothing changes.
                if (index > -1) {
                    recyclerAdapter.dataList.removeAt(index)
                    recyclerAdapter.notifyItemRemoved(index)
                }
            } else if (device.connectState == 0) {
                // Blank addresses are ignored, and return@observe ends only this observer call
                // when the address is already listed, which prevents duplicate rows.
                if (device.address.isNotBlank()) {
                    for (d in recyclerAdapter.dataList) {
                        if (d.address == device.address) {
                            return@observe
                        }
                    }
                    if (device.address == deletedAddress) return@observe
                    // Replaces the name on the emitted Device object with the name stored under
                    // its address, passing the device's own name as the default.
                    device.name = mmkv.decodeString(device.address, device.name).toString()
                    // New arrivals go to position 0, matching notifyItemInserted(0) so the adapter
                    // animates only that row.
                    recyclerAdapter.dataList.add(0, device)
                    recyclerAdapter.notifyItemInserted(0)
                }
            }
        }
    }

    private fun showDialog(device: Device) {
        alert {
            titleId = R.string.connect
            messageId = R.string.connect_tip
            negativeButton(R.string.cancel)
            positiveButton(R.string.connect) {
                // Connecting goes through the shared MainViewModel with the row's name and
                // address.
                mainViewModel.connectDevice(device.name, device.address)
            }
        }
    }

    private fun showPopupMenu(itemView: View, device: Device) {
        showPopup(itemView, R.menu.rename_delete_menu) { menuItem ->
            if (menuItem.itemId == R.id.delete) {
                // The row is removed locally right away and its address is remembered, so a
                // following state 0 event for it does not bring it back. The menu also lists
                // rename, but only delete is acted on.
                mViewModel.deleteDevice(device)
                recyclerAdapter.dataList.remove(device)
                recyclerAdapter.notifyDataSetChanged()
                deletedAddress = device.address
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // EasyPermissions matches the results to the request and calls onPermissionsGranted or
        // onPermissionsDenied on this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * Navigates to the scan screen only for a camera grant; location grants fall through the when
     * with no action.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        when (requestCode) {
            RC_CAMERA_PERMISSION -> {
                if (perms.contains(Manifest.permission.CAMERA)) {
                    findNavController().navigate(
                        HomeFragmentDirections.actionHomeFragmentToScanCodeFragment()
                    )
                }
            }
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        when (requestCode) {
            RC_CAMERA_PERMISSION -> {
                if (perms.contains(Manifest.permission.CAMERA)) {
                    // Only when the user has permanently refused the camera does this open the app
                    // settings dialog; an ordinary denial does nothing more.
                    if (EasyPermissions.somePermissionPermanentlyDenied(
                            this,
                            mutableListOf(Manifest.permission.CAMERA)
                        )
                    ) {
                        AppSettingsDialog.Builder(this)
                            .setRationale(R.string.camera_permissions_rejected)
                            .build()
                            .show()
                    }
                }
            }
        }
    }

    /**
     * KLogging provides the logger used by the device observer, and the two request codes must
     * stay distinct so the permission callbacks can tell camera requests from location ones.
     */
    companion object : KLogging() {
        private const val RC_CAMERA_PERMISSION = 1
        private const val RC_LOCATION_PERMISSION = 3
    }
}
