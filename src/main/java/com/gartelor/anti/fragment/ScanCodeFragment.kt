/*
 * Runs a camera barcode scan inside a fragment and turns the decoded text into navigation to the
 * devices screen. initialView builds a MyCaptureManager around the layout's scanner view with
 * decodeCallback, and starts decoding. The fragment lifecycle methods then forward resume, pause,
 * destroy and state saving to that manager. The torch button reads flashState, which only the
 * TorchListener callbacks update, so the button icon and state follow the torch events the scanner
 * view reports rather than the click. A decode result without a second segment rebuilds the
 * manager and scans again.
 */
package com.gartelor.anti.fragment

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import com.gartelor.anti.MainViewModel
import com.gartelor.anti.R
import com.gartelor.anti.base.BaseFragment
import com.gartelor.anti.databinding.FragmentScanCodeBinding
import com.gartelor.anti.expansion.MyCaptureManager
import com.gartelor.anti.expansion.toast
import com.journeyapps.barcodescanner.CaptureManager
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.tencent.mmkv.MMKV

class ScanCodeFragment : BaseFragment(), DecoratedBarcodeView.TorchListener {

    private lateinit var binding: FragmentScanCodeBinding
    /**
     * Assigned only in initialView and replaced on each rescan; the lifecycle overrides use it
     * with no check, so initialView must run before onResume, onPause, onSaveInstanceState or
     * onDestroy.
     */
    private lateinit var capture: CaptureManager
    private var flashState: Boolean = false
    private val mmkv: MMKV by lazy { MMKV.defaultMMKV() }
    private val mainViewModel by lazy {
        ViewModelProviders.of(requireActivity()).get(MainViewModel::class.java)
    }

    /**
     * Treats the scan text as "name/mac" split on "/", so for "A/B/C" the first segment A goes on
     * as the name of the device to connect. A result with no "/" (including an empty one) gives no
     * second segment and restarts scanning.
     */
    private val decodeCallback: (String) -> Unit = { result ->
        toast(result)
        // 1. 扫描二维码，提取出设备的 mac 地址和其它信息
        val stringList = result.split("/")
        val bleName = stringList[0]
        val bleMac = stringList.getOrNull(1)
        val regex = Regex("([0-9a-fA-F]{2})(([/\\s:][0-9a-fA-F]{2}){5})")
        // 2. 判断是否解析出 mac 地址
        if (bleMac != null) {
            // Only the first segment is passed on, so for "Tag/AA:BB" the action carries bleName
            // "Tag"; the second segment is only checked for presence.
            val directions =
                ScanCodeFragmentDirections.actionScanCodeFragmentToDevicesFragment(
                    bleName
                )
            findNavController().navigate(directions)
        } else {
            // 3. 重扫
            // The old capture manager is released and the new one resumed, so the next decode
            // again reports to this callback.
            capture.onDestroy()
            binding.barcodeScannerView.resume()
            // Besides replacing capture, this call also sets the flashlight click listener and the
            // torch listener on the same views again.
            initialView()
            capture.onResume()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_scan_code
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentScanCodeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initialView() {
        val hasFlash =
            requireActivity().application.packageManager
                .hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)
        if (!hasFlash) {
            binding.switchFlashlightButton.visibility = View.GONE
        } else {
            binding.switchFlashlightButton.setOnClickListener {
                // flashState is flipped by the onTorchOn and onTorchOff callbacks, not here, so
                // the command chosen follows the last torch event the view reported.
                if (flashState) {
                    binding.barcodeScannerView.setTorchOff()
                } else {
                    binding.barcodeScannerView.setTorchOn()
                }
            }
        }
        binding.barcodeScannerView.setTorchListener(this)

        capture = MyCaptureManager(requireActivity(), binding.barcodeScannerView, decodeCallback)
        capture.decode()
    }


    override fun onTorchOn() {
        flashState = true
        // While the torch is on, the button shows the flash-off icon, which is the action a tap
        // would take.
        binding.switchFlashlightButton.setImageResource(R.drawable.ic_flash_off)
    }


    override fun onTorchOff() {
        flashState = false
        binding.switchFlashlightButton.setImageResource(R.drawable.ic_flash_on)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        capture.onSaveInstanceState(outState)
    }

    override fun onResume() {
        super.onResume()
        capture.onResume()
    }

    override fun onPause() {
        super.onPause()
        capture.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        capture.onDestroy()
    }


}
