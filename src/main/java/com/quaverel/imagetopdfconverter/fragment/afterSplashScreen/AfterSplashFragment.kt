/*
 * First screen after the splash. It binds a toggle, a gallery button and a camera button to action
 * objects that receive this fragment. It needs two back presses within two seconds to close the
 * app. The first press shows a snackbar and arms backPressedOnce, and a delayed task disarms it.
 */
package com.quaverel.imagetopdfconverter.fragment.afterSplashScreen

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import com.quaverel.imagetopdfconverter.activities.MainActivity
import com.quaverel.imagetopdfconverter.constants.ImageToPdfFunctions
import com.quaverel.imagetopdfconverter.databinding.FragmentAfterSplashBinding
import dagger.hilt.android.AndroidEntryPoint
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R
import app.ui.DebouncedClickListener
import app.splash.NavigateToCameraListener
import app.splash.NavigateToGalleryAction
import app.splash.ToggleAnimationAction

@AndroidEntryPoint
class AfterSplashFragment : Hilt_AfterSplashFragment() {
    lateinit var binding: FragmentAfterSplashBinding
    /**
     * True only during the two-second window after a first back press.
     */
    var backPressedOnce = false
    var pendingFlag = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set up quick action listeners
        binding.openClose.setOnClickListener(DebouncedClickListener(500,ToggleAnimationAction(this)))
        binding.gallery.setOnClickListener(DebouncedClickListener(500,NavigateToGalleryAction(this)))
        binding.camera.setOnClickListener(NavigateToCameraListener(this, 1))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        (requireActivity() as MainActivity).logEvent("aftersplashscreen_firstfragment")


        try {
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Example: a press at 0 s shows the snackbar, and a press at 1.5 s calls
                    // finishAffinity. A press at 2.5 s instead starts the window again.
                    if (backPressedOnce) {
                        (requireActivity() as MainActivity).finishAffinity()
                    } else {
                        backPressedOnce = true
                        ImageToPdfFunctions.showSnackbar(binding.root,getString(R.string.pleaseclickBackToExit),true)
                        // Runs on the main looper, the same thread that delivers back presses, so
                        // the flag is not read and written concurrently. The reset is not
                        // cancelled when the view is destroyed; it only clears the field.
                        Handler(Looper.getMainLooper()).postDelayed({
                            backPressedOnce = false
                        }, 2000) // Reset after 2 seconds
                    }
                }
            })
        } catch (e: Exception) {
        }
        return binding.root
    }

    companion object{
        val defaultCode = 0
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
