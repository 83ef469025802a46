/*
 * Shows the screen reached after a PDF is made. It reads pdfPath and imagePath from the arguments,
 * shows the file name and a Glide preview, and hands this fragment to six action objects bound to
 * the buttons. Back is gated by MainActivity.isTapAllowed. A back press resets settings and pops
 * to baseFragment.
 */
package com.quaverel.imagetopdfconverter.fragment.afterPdfCreation

import com.quaverel.imagetopdfconverter.utils.click
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.quaverel.imagetopdfconverter.activities.MainActivity
import com.quaverel.imagetopdfconverter.constants.ImageToPdfFunctions
import com.quaverel.imagetopdfconverter.databinding.FragmentPdfCreationBinding
import dagger.hilt.android.AndroidEntryPoint
import app.database.FolderPdfDao
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R
import java.io.File
import pdfcreation.actions.EditPdfAction
import pdfcreation.actions.EmailPdfAction
import pdfcreation.actions.FinishPdfAction
import pdfcreation.actions.RenamePdfAction
import pdfcreation.actions.SharePdfAction
import pdfcreation.actions.ViewPdfAction

@AndroidEntryPoint
class PdfCreationFragment : Hilt_PdfCreationFragment() {
    lateinit var binding: FragmentPdfCreationBinding
    var pdfPath: String? = null
    lateinit var db: FolderPdfDao
    private var imagePath: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pdfPath = arguments?.getString("pdfPath")
        // With no "pdfPath" argument the whole setup is skipped: no name, no button listeners and
        // no preview.
        pdfPath?.let { path ->
            imagePath = arguments?.getString("imagePath")
            // Only the last path segment is shown; for example "/docs/scan.pdf" shows "scan.pdf".
            binding.pdfName.text = File(path).name

            // Set up button click listeners
            binding.emailClick.click(EmailPdfAction(this))
            binding.share.click(SharePdfAction(this))
            binding.editView.click(EditPdfAction(this))
            binding.renameClick.click(RenamePdfAction(this))
            binding.done.click(FinishPdfAction(this))
            binding.viewClick.click(ViewPdfAction(this))

            // Load preview image
            imagePath?.let { imgPath ->
                Glide.with(requireContext())
                    .load(imgPath)
                    .into(binding.pdfImg)
                // Clips the drawn image to the view's outline, so a shaped background also shapes
                // the preview.
                binding.pdfImg.clipToOutline = true
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        (requireActivity() as MainActivity).logEvent("pdfcreationfragment")

        try {
            // Registered with the view lifecycle as owner, so the callback is removed when the
            // view is destroyed.
            requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        // Back only acts while isTapAllowed is true. The flag is cleared first,
                        // so presses before postDelayedAction sets it again do nothing here.
                        if (MainActivity.isTapAllowed) {
                            MainActivity.isTapAllowed = false
                            activity?.let {
                                (it as MainActivity).postDelayedAction()
                                // Settings are reset before navigation, so they are cleared even
                                // if the pop below fails.
                                ImageToPdfFunctions.resetSettings(requireContext())
                                try {
                                    // Pops only while this fragment is the current destination, so
                                    // a callback firing after navigation has moved on does
                                    // nothing.
                                    if (findNavController().currentDestination?.id == R.id.pdfCreationFragment) {
                                        // inclusive = false keeps baseFragment and removes every
                                        // destination above it.
                                        findNavController().popBackStack(R.id.baseFragment, false)
                                    }
                                } catch (_: Exception) {
                                }
                            }
                        }
                    }
                })
        } catch (_: Exception) {
            // Any failure while registering the callback is only logged, and the view is still
            // returned.
            Log.i("AmbLogs", "myBackPress: ")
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
