package host

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CameraMetadata
import android.net.Uri
import android.util.Size
import androidx.camera.core.ImageCapture
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.StreamConfigurationMapBuilder
import java.util.concurrent.Executor

/**
 * A back camera on Robolectric's camera shadows, so CameraX finds it and binds its use cases:
 * output sizes for the JPEG (0x21), private (0x22) and YUV (0x23) streams, the smallest one fitting the display.
 */
fun addBackCamera(context: Context) {
    val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
    val shadow = Shadow.extract<ShadowCameraCharacteristics>(characteristics)
    shadow.set(CameraCharacteristics.LENS_FACING, CameraMetadata.LENS_FACING_BACK)
    shadow.set(CameraCharacteristics.SENSOR_ORIENTATION, 90)
    shadow.set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED)
    shadow.set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true)
    val sizes = StreamConfigurationMapBuilder.newBuilder()
    // Each of the three formats gets the same three sizes, nine entries in all.
    for (format in intArrayOf(0x21, 0x22, 0x23)) for (size in arrayOf(Size(1920, 1080), Size(640, 480), Size(320, 240))) sizes.addOutputSize(format, size)
    shadow.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, sizes.build())
    shadowOf(context.getSystemService(CameraManager::class.java)).addCamera("0", characteristics)
}

/**
 * The camera's sensor is what this host lacks: a still capture writes a real JPEG (a 640x480 frame,
 * [frameColor]) to the file the app asked for and answers the app's callback on its executor.
 */
@Implements(ImageCapture::class)
class ShadowImageCapture {
    @Implementation
    fun takePicture(options: ImageCapture.OutputFileOptions, executor: Executor, callback: ImageCapture.OnImageSavedCallback) {
        // Only file outputs are served: the file is null for MediaStore or stream options, and the
        // !! then throws.
        val file = options.file!!
        val frame = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).apply { eraseColor(frameColor) }
        // JPEG at quality 90 is lossy, so a decoded pixel comes back near frameColor, not always
        // exactly equal.
        file.outputStream().use { frame.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // The callback goes through the app's executor, so it arrives on the thread the app chose
        // and not inside this call.
        executor.execute { callback.onImageSaved(ImageCapture.OutputFileResults(Uri.fromFile(file))) }
    }

    companion object {
        /**
         * Shared by every capture; a test sets it before a capture to change the frame's colour.
         */
        var frameColor = Color.rgb(200, 60, 40)
    }
}
