/*
 * Runs the camera screen. It hands each control's click to an action object that works back
 * through this fragment's public fields and methods. It requests permission or starts binding the
 * back lens on each resume, and keeps the flash, the gravity-sensor listener and back presses in
 * step with the lifecycle. AppState.images is shared state: it is cleared in onCreate, checked in
 * onResume and handleCloseClick, and fed to the preview pager in showPreviews. While imageCapture
 * stays null, every initCamera call tries to bind again; once it is set, later resumes skip
 * binding.
 */
package com.quaverel.imagetopdfconverter.fragment.camera

import com.quaverel.imagetopdfconverter.utils.click
import filters.FilterPresets
import android.content.res.ColorStateList
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.quaverel.imagetopdfconverter.activities.MainActivity
import com.quaverel.imagetopdfconverter.adapter.ImageViewerViewPagerAdapter
import com.quaverel.imagetopdfconverter.constants.ImageToPdfFunctions
import com.quaverel.imagetopdfconverter.databinding.FragmentCameraBinding
import com.quaverel.imagetopdfconverter.fragment.filter.FilterFragment
import com.quaverel.imagetopdfconverter.utils.PermissionUtils
import sensors.OrientationSensor
import permissions.PermissionResultHandler
import app.camera.actions.HideOverlayAction
import cameraactions.ImagePageTransformer
import app.camera.actions.PopBackOnConfirmAction
import app.camera.actions.ToggleCheckedHeaderAction
import app.camera.actions.ToggleCheckedPanelAction
import app.camera.actions.ToggleFlashAction
import app.camera.actions.ToggleOverlayAction
import app.camera.actions.TakePictureAction
import app.camera.actions.OnBackPressedAction
import app.camera.actions.OnDoneAction
import app.camera.actions.RefreshIfGoneAction
import app.camera.actions.DeleteCurrentImageAction
import cameraactions.CameraBindListener
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R
import java.util.concurrent.Executors
import app.settings.AppState

class CameraFragment: Hilt_CameraFragment() {

    /* ---------------- Camera state ---------------- */

    lateinit var binding: FragmentCameraBinding

    /**
     * camera, imageCapture and preview stay null until bound; applyFlashMode uses safe calls, so
     * before binding it only changes the button icon.
     */
    var camera: Camera? = null
    /**
     * initCamera starts binding only while this is null, so a non-null value stops rebinding on
     * later onResume calls.
     */
    var imageCapture: ImageCapture? = null
    var preview: Preview? = null

    var orientationSensor: OrientationSensor? = null
    lateinit var callback: OnBackPressedCallback

    /**
     * One background thread, so tasks handed to it run one at a time in the order they were
     * submitted.
     */
    val executor = Executors.newSingleThreadExecutor()
    /**
     * Holds one of the strings that applyFlashMode matches ("on", "off", "torch"); any other value
     * makes applyFlashMode do nothing.
     */
    var flashMode = "off"

    /* ---------------- Preview ---------------- */

    var imageAdapter: ImageViewerViewPagerAdapter? = null
    /**
     * Created together with the first imageAdapter in showPreviews and reused after that.
     */
    var pageTransformer: ImagePageTransformer? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        (requireActivity() as MainActivity).logEvent("camerafragment")

        // The lambda invalidates binding.level, so the level view redraws each time the sensor
        // calls it.
        orientationSensor = OrientationSensor(requireContext()) { binding.level.invalidate() }
        // Any exception here is swallowed and callback may stay uninitialized, which is why
        // onDestroy checks isInitialized before using it.
        try {
            callback = object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Back is consumed only while isTapAllowed is set; the flag is cleared first
                    // so later presses fall through to this branch no more.
                    if (MainActivity.isTapAllowed){
                        MainActivity.isTapAllowed=false

                        (activity as MainActivity?)?.postDelayedAction()
                        handleCloseClick()
                    }
                }
            }
            // Registered against viewLifecycleOwner, so the dispatcher drops it when the view is
            // destroyed; onDestroy also removes it.
            requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                callback
            )
        } catch (_: Exception) {   }

        return binding.root
    }
    /* ---------------- Lifecycle ---------------- */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // White tint is the camera-mode look; showPreviews switches it to mainTextIcon and
        // handleCloseClick restores white.
        binding.backBtn.imageTintList=
            ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.white))
        binding.imageHolder.clipToOutline = true

        // Each control gets an action that holds this fragment and works through its public
        // members such as binding, camera and the methods below.
        binding.flashBtn.click(ToggleFlashAction(this))

        // Take picture
        binding.captureBtn.click(TakePictureAction(this))

        binding.menu.click(ToggleOverlayAction(this))

        binding.previewView.click(HideOverlayAction(this))

        // Switches
        binding.spiritLevelSwitch.click(ToggleCheckedPanelAction(this))

        binding.gridSwitch.click(ToggleCheckedHeaderAction(this))

        // Back
        binding.backBtn.click(OnBackPressedAction(this))

        // Finish
        binding.doneBtn.click(OnDoneAction(this))

        // Load previews if images already captured
        binding.imageHolder.click(RefreshIfGoneAction(this))

        binding.deleteClick.click(DeleteCurrentImageAction(this))
        // Every fragment creation starts a new session with no captured images, so the first
        // onResume takes the empty branch and resets the thumbnail.
        AppState.images.clear()
    }


    override fun onResume() {
        super.onResume()
        // Clear thumbnail if no images were captured
        if (AppState.images.isEmpty()) {
            // Loading model 0 through Glide replaces whatever thumbnail the holder showed from an
            // earlier capture.
            binding.imageHolder.let {
                Glide.with(requireContext())
                    .load(0)
                    .thumbnail(0.5f)
                    .into(it)
            }
            // The list is empty in this branch, so the counter always reads "0".
            binding.imageHolderText.text=AppState.images.size.toString()
        }

        // Called on every resume: it either asks for permission or starts binding the first time;
        // the grant itself does not bind, so binding waits for a later call.
        initCamera()
    }

    override fun onPause() {
        super.onPause()
        // Turns off the torch and flash and resets the icon whenever the screen is paused; the
        // flashMode field is left unchanged.
        applyFlashMode("off")
    }

    override fun onStart() {
        super.onStart()
        // Paired with onStop: the listener is registered only between start and stop, so readings
        // stop while the screen is not visible.
        orientationSensor?.let { sensor ->
            val manager = sensor.sensorManager
            var registered = false
            // Listen to the gravity sensor; warn when the device has none
            if (manager != null) {
                if (sensor.gravitySensor == null) {
                    // The gravity sensor is looked up once and cached on the sensor object for
                    // later starts.
                    sensor.gravitySensor = manager.getDefaultSensor(Sensor.TYPE_GRAVITY)
                }
                sensor.gravitySensor?.let {
                    manager.registerListener(sensor, it, SensorManager.SENSOR_DELAY_FASTEST)
                    registered = true
                }
            }
            // Reached when the manager is null or the device reports no gravity sensor; the toast
            // is shown again on every start.
            if (!registered) {
                Toast.makeText(sensor.context, "Sensor unavailable", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        orientationSensor?.let { sensor ->
            sensor.sensorManager?.unregisterListener(sensor)
        }
    }

    override fun onDestroy() {
        // Needed because the try in onCreateView can leave callback unset, and touching an unset
        // lateinit would throw.
        if (this::callback.isInitialized) {
            callback.isEnabled = false
            callback.remove()
        }
        super.onDestroy()
    }


    /* ---------------- Actions ---------------- */

    fun applyFlashMode(mode: String) {
        // "on" and "torch" both set the capture flash to fire; only "torch" also turns on the
        // continuous light.
        when (mode) {
            "on" -> {
                camera?.cameraControl?.enableTorch(false)
                imageCapture?.flashMode = ImageCapture.FLASH_MODE_ON
                binding.flashBtn.setImageResource(R.drawable.flashon)
            }

            "off" -> {
                camera?.cameraControl?.enableTorch(false)
                imageCapture?.flashMode = ImageCapture.FLASH_MODE_OFF
                binding.flashBtn.setImageResource(R.drawable.flashoff)
            }

            "torch" -> {
                camera?.cameraControl?.enableTorch(true)
                imageCapture?.flashMode = ImageCapture.FLASH_MODE_ON
                binding.flashBtn.setImageResource(R.drawable.torch)
            }
        }
    }

    /**
     * Closing works in layers: first it hides the open preview pager, then it asks before
     * discarding captured images, and only with no images does it leave the screen.
     */
    fun handleCloseClick() {
        if (binding.imageViewPager.visibility == View.VISIBLE) {
            binding.imageViewPager.visibility = View.GONE
            binding.deleteClick.visibility = View.GONE
            binding.backBtn.imageTintList=
                ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.white))
        } else {
            if (AppState.images.isNotEmpty()) {
                // PopBackOnConfirmAction runs if the user confirms, so the images are dropped only
                // after that choice.
                ImageToPdfFunctions.discardDialog(requireContext(),PopBackOnConfirmAction(this)).show()
            } else {
                // Pops only while the camera is still the current destination, so a second close
                // after navigation has moved on does not pop another screen.
                if (findNavController().currentDestination?.id == R.id.cameraFragment) {
                    findNavController().popBackStack()
                }
            }
        }
    }


    fun showPreviews() {
        binding.imageViewPager.visibility = View.VISIBLE
        binding.deleteClick.visibility = View.VISIBLE
        binding.backBtn.imageTintList=
            ColorStateList.valueOf(
                ContextCompat.getColor(requireContext(), R.color.mainTextIcon)
            )

        // The adapter is built once over AppState.images; later calls refill its filesList with
        // the current images instead of making a new adapter.
        if (imageAdapter==null){
            imageAdapter = ImageViewerViewPagerAdapter(requireContext(), AppState.images)
            // Page offset is 0 dp plus a 30 dp margin, so offsetPx2 equals dpToPx(30); for
            // example, at density 2.75 that is 82.5 truncated to 82 px.
            val offsetPx = dpToPx(0)
            val pageMarginPx = dpToPx(30)
            val offsetPx2 = offsetPx + pageMarginPx
            pageTransformer = ImagePageTransformer(offsetPx2,this)
        }else{
            imageAdapter!!.filesList.clear()
            imageAdapter!!.filesList.addAll(AppState.images)
        }


        binding.imageViewPager.adapter = imageAdapter

        // Keeps up to three pages on each side of the current one built, so nearby images are
        // ready before they are swiped to.
        binding.imageViewPager.offscreenPageLimit = 3
        // Opens on the newest capture; for example, with four images it shows index 3.
        binding.imageViewPager.currentItem = AppState.images.lastIndex
        pageTransformer?.let {
            // false keeps the normal drawing order of pages while the transformer runs.
            binding.imageViewPager.setPageTransformer(false, it)
            binding.imageViewPager.adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Converts with the current display density and truncates the result toward zero via toInt.
     */
    fun dpToPx(dp: Int): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(),
            context?.resources?.displayMetrics
        ).toInt()
    }



    fun initCamera() {
        val activity=activity
        if (activity!=null && activity is MainActivity){

            if (!activity.hasCameraPermission()) {

                // Above SDK 29 only CAMERA is requested; older versions also request the external
                // storage read and write permissions.
                PermissionUtils.checkPermissions(
                    activity,
                    if (Build.VERSION.SDK_INT > 29) arrayOf("android.permission.CAMERA")
                    else arrayOf(
                        "android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.CAMERA"
                    ),
                    null,
                    PermissionResultHandler(activity) { result: Int ->
                        // Any result other than 1 leaves the camera unbound and tells the user
                        if (result == 1) {
                            // Presets are filled only when the list is empty, so repeated grants
                            // do not add duplicates.
                            if (FilterFragment.filterPresets.isEmpty()) {
                                FilterFragment.filterPresets.clear()
                                FilterFragment.filterPresets.addAll(FilterPresets().getFilterList())
                            }
                        } else {
                            // Any result other than 1 shows a message instead of asking again
                            // straight away.
                            Toast.makeText(activity, getString(R.string.camera_permission_is_required_to_take_pictures), Toast.LENGTH_SHORT).show()
                        }
                    }
                )
            } else {
                if (imageCapture == null) {
                    try {
                        val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())

                        // Binding is limited to a camera whose lens faces the back.
                        val cameraSelector = CameraSelector.Builder()
                            .requireLensFacing(CameraSelector.LENS_FACING_BACK)
                            .build()

                        // CameraBindListener runs on the main thread once the provider future
                        // completes, and receives this fragment, the future and the selector.
                        cameraProviderFuture.addListener(
                            CameraBindListener(
                                fragment = this,
                                cameraProviderFuture = cameraProviderFuture,
                                cameraSelector = cameraSelector
                            ),
                            ContextCompat.getMainExecutor(requireContext())
                        )
                    } catch (_: Exception) { }
                }
            }
        }
    }


    companion object{
        const val INITIAL_FLAG = 0
    }

}
