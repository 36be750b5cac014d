/*
 * Scans for Bluetooth LE devices, lists them, and lets the user connect or disconnect each one
 * through a row switch and a confirm dialog. startScanning checks that Bluetooth is enabled and
 * that coarse location permission is granted, and it runs again from onActivityResult or
 * onPermissionsGranted. Scan results pass through scanCallback into recyclerAdapter.dataList,
 * where they are merged with stored names and times from DevicesViewModel and sorted. Connection
 * changes from the shared MainViewModel update the rows, and a finished connect the user started
 * here opens the info screen. recyclerAdapter is assigned in initialView, and the scan callback
 * and the observers read it, so it must be set before they run.
 */
package com.gartelor.anti.fragment

import android.Manifest
import android.app.Activity
import android.app.ProgressDialog
import android.bluetooth.BluetoothAdapter
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import com.gartelor.anti.BR
import com.gartelor.anti.MainViewModel
import com.gartelor.anti.R
import com.gartelor.anti.app.App
import com.gartelor.anti.base.BaseFragment
import com.gartelor.anti.database.entity.Device
import com.gartelor.anti.databinding.FragmentDevicesBinding
import com.gartelor.anti.dialog.alert
import com.gartelor.anti.recycler.RecyclerAdapter
import com.gartelor.anti.recycler.deployAdapter
import com.gartelor.anti.viewmodel.DevicesViewModel
import com.gartelor.anti.viewmodel.factory.DevicesViewModelFactory
import com.tencent.mmkv.MMKV
import mu.KLogging
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

// Device connect states: 0 = disconnected, 1 = connecting, 2 = connected
class DevicesFragment :
    BaseFragment(),
    EasyPermissions.PermissionCallbacks {

    /**
     * Request code for the enable-Bluetooth intent; onActivityResult matches it before it retries
     * the scan.
     */
    private val requestBtEnable = 1
    /**
     * Created only on the first connect attempt, and dismissed only by the deviceStateLiveData
     * observer when isClickToConnect is true.
     */
    private val progressDialog: ProgressDialog by lazy {
        ProgressDialog(activity).apply {
            setMessage("Connecting...")
        }
    }
    private lateinit var binding: FragmentDevicesBinding

    /**
     * Set only after the user confirms a connect in the dialog; it decides whether a device-state
     * update navigates away.
     */
    internal var isClickToConnect = false

    /**
     * Scoped to the activity, so the connection state is shared with other screens in the same
     * activity.
     */
    internal val mainViewModel by lazy {
        ViewModelProviders.of(requireActivity()).get(MainViewModel::class.java)
    }

    /**
     * Scoped to this fragment, and supplies the stored devices that the scan callback merges into
     * the list.
     */
    private val viewModel by lazy {
        val factory = DevicesViewModelFactory(App.instance)
        ViewModelProviders.of(this, factory).get(DevicesViewModel::class.java)
    }
    private val bluetoothAdapter: BluetoothAdapter by lazy { BluetoothAdapter.getDefaultAdapter() }

    private val mmkv by lazy { MMKV.defaultMMKV() }

    /**
     * Comes from the navigation arguments and is read lazily on the first scan result.
     */
    private val bleName by lazy {
        DevicesFragmentArgs.fromBundle(requireArguments()).bleName
    }

    internal lateinit var recyclerAdapter: RecyclerAdapter<Device>

    private val scanCallback = object : ScanCallback() {
        override fun onScanResult(callbackType: Int, result: ScanResult) {
            val device = Device.fromBluetoothDevice(result.device)

            // A device whose name equals the requested bleName is connected and the screen leaves
            // without a tap, once: the scan stops. A blank bleName turns this off.
            if (bleName.isNotBlank() && bleName == device.name) {
                bluetoothAdapter.bluetoothLeScanner?.stopScan(this)
                mainViewModel.connectDevice(device.name, device.address)
                findNavController().navigateUp()
            }

            // The return leaves onScanResult entirely, so repeated advertisements from an address
            // already listed change nothing.
            recyclerAdapter.dataList.forEach {
                if (it.address == device.address) return
            }

            // Devices reporting the name unknown, in any letter case, are never listed.
            if (device.name.equals("unknown",ignoreCase = true)) {
                return
            }

            recyclerAdapter.dataList.add(device)

            // conDevices stays null until devicesLiveDta emits, and until then no merge happens.
            // Every listed row that matches a stored address takes that address's stored name and
            // last connection time.
            conDevices?.forEach { d ->
                val index = recyclerAdapter.dataList.indexOfFirst {
                    it.address == d.address
                }
                if (index != -1) {
                    recyclerAdapter.dataList[index].lastConnectionTime = d.lastConnectionTime
                    recyclerAdapter.dataList[index].name = d.name
                }
            }

            // Sorting puts the most recently connected devices first. For example, stored times 5
            // and 9 end up ordered 9, then 5.
            if (recyclerAdapter.dataList.size > 1) {
                recyclerAdapter.dataList.sortByDescending {
                    it.lastConnectionTime
                }
            }
            // A full refresh is used because the sort can move any row.
            recyclerAdapter.notifyDataSetChanged()
        }
    }

    private var conDevices: List<Device>? = null

    override fun getLayoutId() = R.layout.fragment_devices

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentDevicesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initialView() {
        // With a zero change duration, notifyItemChanged redraws a row in place without a
        // cross-fade.
        binding.recyclerView.itemAnimator?.changeDuration = 0

        recyclerAdapter = binding.recyclerView.deployAdapter(R.layout.item_devices_fragment, BR.item) {
            onConvert { holder, device, position ->
                val item = holder.itemView

                val connectSwitch = item.findViewById<SwitchCompat>(R.id.connectSwitch)!!
                // Recycled holders keep their old listener, so setting isChecked before clearing
                // it would open the confirm dialog for the wrong row.
                connectSwitch.setOnCheckedChangeListener(null)
                connectSwitch.isChecked = device.connectState == 2
                setOnChangeListener(connectSwitch, device, position)
                // Taps act only on a connected row (state 2). They pop back to homeFragment, which
                // is kept, and then open infoFragment.
                item.setOnClickListener {
                    if (device.connectState == 2) {
                        findNavController().popBackStack(R.id.homeFragment, false)
                        findNavController().navigate(R.id.infoFragment)
                    }
                }
            }
        }
    }

    internal fun setOnChangeListener(s: SwitchCompat, d: Device, position: Int) {
        s.setOnCheckedChangeListener { buttonView, isChecked ->
            val canConnect = d.connectState == 0
            alert {
                titleId = if (canConnect) R.string.connection else R.string.disconnect
                messageId =
                    if (canConnect) R.string.connect_tip else R.string.disconnect_tip
                negativeButton(R.string.cancel) {
                    // Revert the switch without triggering the listener again
                    s.setOnCheckedChangeListener(null)
                    buttonView.isChecked = !isChecked
                    // Reattaches the listener with the same device and position so later toggles
                    // still prompt.
                    setOnChangeListener(s, d, position)
                }
                positiveButton(
                    if (canConnect) R.string.connect
                    else R.string.disconnect
                ) {
                    if (canConnect) {
                        // Marks the row as connecting. The rebind from notifyItemChanged then
                        // shows the switch off, because only state 2 checks it.
                        d.connectState = 1
                        recyclerAdapter.notifyItemChanged(position)
                        connectDevice(d)
                        isClickToConnect = true
                    } else {
                        // The switch keeps its new position until bleStateLiveData reports the
                        // result.
                        mainViewModel.disconnectDevice()
                    }
                }
            }
        }
    }

    override fun initialSub() {

        mainViewModel.bleStateLiveData.observe(this, Observer { d ->

            val isListed = recyclerAdapter.dataList.any { it.address == d.address }

            // A connected device that is not in the list yet is inserted at the top, and nothing
            // else is updated.
            if (!isListed && d.connectState == 2) {
                recyclerAdapter.dataList.add(0, d)
                recyclerAdapter.notifyItemInserted(0)
                return@Observer
            }
            recyclerAdapter.dataList.forEachIndexed { index, device ->
                if (device.address == d.address) {
                    device.connectState = d.connectState
                    // Move the connected device to the top, swapping with the previous first item
                    if (device.connectState == 2 && index != 0) {
                        val zero = recyclerAdapter.dataList[0]
                        recyclerAdapter.dataList[0] = device
                        // The row that was first is moved to the old index and marked
                        // disconnected.
                        recyclerAdapter.dataList[index] = zero.apply {
                            connectState = 0
                        }
                        recyclerAdapter.notifyItemChanged(0)
                    }
                    // For example, if the row at index 3 becomes connected, it swaps with index 0,
                    // and both rows 0 and 3 are redrawn.
                    recyclerAdapter.notifyItemChanged(index)
                }
            }
        })

        mainViewModel.deviceStateLiveData.observe(this, Observer {
            // Only a connect started by a tap on this screen navigates here. The bleName
            // auto-connect in scanCallback navigates up by itself.
            if (isClickToConnect) {
                progressDialog.dismiss()
                findNavController().popBackStack(R.id.homeFragment, false)
                findNavController().navigate(R.id.infoFragment)
            }
        })

        viewModel.devicesLiveDta.observe(this, Observer {
            // The list is only cached here, and it is applied to the rows on the next scan result.
            conDevices = it
        })
    }

    override fun initialData() {
        startScanning()
    }

    internal fun connectDevice(device: Device) {
        // Scanning stops before the connect, so no new rows arrive while the dialog is showing.
        binding.scanProgress.hide()
        bluetoothAdapter.bluetoothLeScanner?.stopScan(scanCallback)
        mainViewModel.connectDevice(device.name, device.address)
        progressDialog.show()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passes the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied on this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        // 2 is the request code that startScanning uses for the location permission.
        if (requestCode == 2 && perms.contains(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            startScanning()
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        if (requestCode == 2 && perms.contains(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            // A plain denial does nothing and no scan starts. Only a permanent denial shows the
            // dialog that points to app settings.
            if (EasyPermissions.somePermissionPermanentlyDenied(
                    this, mutableListOf(Manifest.permission.ACCESS_COARSE_LOCATION)
                )
            ) {
                AppSettingsDialog.Builder(this)
                    .setRationale(getString(R.string.bluetooth_scan_permissions_rejected))
                    .build()
                    .show()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // If the user declines to enable Bluetooth, nothing happens and no scan starts.
        if (requestCode == requestBtEnable && resultCode == Activity.RESULT_OK) {
            startScanning()
        }
    }

    private fun startScanning() {
        // The checks run in order: Bluetooth enabled, then the permission, then the scan. Each
        // unmet step asks the user and comes back here through its callback.
        if (bluetoothAdapter.isEnabled == false) {
            startActivityForResult(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), requestBtEnable)
        } else if (!EasyPermissions.hasPermissions(requireActivity(), Manifest.permission.ACCESS_COARSE_LOCATION)) {
            EasyPermissions.requestPermissions(
                this,
                getString(R.string.rationale_request_blue_permission),
                2,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        } else {
            binding.scanProgress.show()
            bluetoothAdapter.bluetoothLeScanner.startScan(scanCallback)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the scan so results no longer reach this fragment after it is destroyed.
        bluetoothAdapter.bluetoothLeScanner?.stopScan(scanCallback)
    }

    companion object : KLogging()
}
