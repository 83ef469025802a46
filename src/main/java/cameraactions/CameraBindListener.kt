package cameraactions

import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import com.google.common.util.concurrent.ListenableFuture
import com.quaverel.imagetopdfconverter.fragment.camera.CameraFragment

/**
 * Runs once the camera provider is ready: binds the preview (shown in previewView) and the
 * still capture to the fragment's lifecycle, and keeps both on the fragment.
 */
class CameraBindListener(
    private val fragment: CameraFragment,
    private val cameraProviderFuture: ListenableFuture<ProcessCameraProvider>,
    private val cameraSelector: CameraSelector
) : Runnable {
    override fun run() {
        try {
            // The provider is ready when this runs, so get() returns without waiting. A failure
            // lands in the empty catch, and nothing is bound.
            val cameraProvider = cameraProviderFuture.get()
            val preview = Preview.Builder().build()
            preview.setSurfaceProvider(fragment.binding.previewView.surfaceProvider)
            val imageCapture = ImageCapture.Builder()
                .setCaptureMode(ImageCapture.CAPTURE_MODE_MAXIMIZE_QUALITY)
                .build()
            // Unbinding first lets a rerun, for example with another selector, bind without
            // conflicting with earlier use cases.
            cameraProvider.unbindAll()
            // Bound to the fragment's lifecycle, so preview and capture stop and resume with it.
            fragment.camera = cameraProvider.bindToLifecycle(fragment, cameraSelector, preview, imageCapture)
            fragment.preview = preview
            fragment.imageCapture = imageCapture
            // Applied last, once the new imageCapture is stored on the fragment.
            fragment.applyFlashMode(fragment.flashMode)
        } catch (_: Exception) {
        }
    }
}
