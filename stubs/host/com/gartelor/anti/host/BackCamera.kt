/*
 * Stand-in for the phone's back camera (compiled with the tests only): Robolectric lists no camera, gives
 * a TextureView no surface and a camera no frames. [install] lists one back camera with a flash
 * (and lets the speaker play the scanner's beep); [show]
 * plays the camera for a scanner on screen: its TextureView gets its surface once laid out, as Android
 * gives it, and the QR code of a text, drawn with zxing's QRCodeWriter into an NV21 preview frame, goes to
 * the one-shot preview callback the scanner set on the camera, as a camera hands over a frame.
 */
package com.gartelor.anti.host

import android.content.pm.PackageManager
import android.graphics.SurfaceTexture
import android.hardware.Camera
import android.view.TextureView
import androidx.core.view.children
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.journeyapps.barcodescanner.camera.CameraInstance
import com.journeyapps.barcodescanner.camera.CameraManager
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowMediaPlayer

object BackCamera {
    fun install() {
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK })
        shadowOf(AppHost.app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true)
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(200, 0) } // the scanner's beep plays
    }

    /** The camera the scanner of [view] has open, if any. */
    fun of(view: DecoratedBarcodeView): Camera? {
        val manager = field(CameraInstance::class.java, "cameraManager").get(view.barcodeView.cameraInstance ?: return null)
        return field(CameraManager::class.java, "camera").get(manager) as Camera?
    }

    /** Holds a QR code of [text] before the scanner of [view] until it takes one frame of it. */
    fun show(view: DecoratedBarcodeView, text: String) = AppHost.waitFor { frame(view, text) }

    private fun frame(view: DecoratedBarcodeView, text: String): Boolean {
        val texture = view.barcodeView.children.first { it is TextureView } as TextureView
        if (texture.surfaceTexture == null && texture.width > 0) {
            val surface = SurfaceTexture(false)
            texture.setSurfaceTexture(surface)
            texture.surfaceTextureListener?.onSurfaceTextureAvailable(surface, texture.width, texture.height)
        }
        val camera = of(view) ?: return false
        val shadow = shadowOf(camera)
        val callback = previewCallback.get(shadow) as Camera.PreviewCallback? ?: return false
        if (!shadow.isPreviewing) return false
        previewCallback.set(shadow, null) // a one-shot callback takes one frame
        val size = camera.parameters.previewSize
        val side = size.height / 3
        val code = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side)
        // A camera streams frames, but here one still frame goes out per show: white luma, neutral
        // chroma and the code in black at the centre. A 640 × 480 preview gives a 160-pixel code
        // at left 240, top 160, in a 460,800-byte frame.
        val frame = ByteArray(size.width * size.height * 3 / 2) { if (it < size.width * size.height) -1 else -128 }
        val left = (size.width - side) / 2
        val top = (size.height - side) / 2
        for (y in 0 until side) for (x in 0 until side) if (code[x, y]) frame[(top + y) * size.width + left + x] = 0
        callback.onPreviewFrame(frame, camera)
        return true
    }

    private val previewCallback = field(ShadowCamera::class.java, "previewCallback")

    private fun field(type: Class<*>, name: String) = type.getDeclaredField(name).apply { isAccessible = true }
}
