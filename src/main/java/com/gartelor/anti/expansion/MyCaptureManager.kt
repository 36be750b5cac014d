/*
 * Sends each decoded barcode to a callback in place of the base class's result handling.
 */
package com.gartelor.anti.expansion

import android.app.Activity
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.CaptureManager
import com.journeyapps.barcodescanner.DecoratedBarcodeView

class MyCaptureManager(
    activity: Activity,
    barcodeView: DecoratedBarcodeView,
    val decodeCallback: (String) -> Unit
) : CaptureManager(
    activity, barcodeView
) {

    override fun returnResult(rawResult: BarcodeResult?) {
        // A null rawResult becomes the string "null", so the callback always gets a string.
        decodeCallback.invoke(rawResult.toString())
    }

    /**
     * Left empty, so a timeout does nothing.
     */
    override fun returnResultTimeout() {}
}
