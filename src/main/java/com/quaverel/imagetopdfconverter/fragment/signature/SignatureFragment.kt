/*
 * Hosts a signature canvas with a color picker and back, undo, redo and add buttons. onCreate
 * makes this fragment the listener for the canvas and the color seek bar, fixes the stroke width,
 * and gives each button its own action object built around the fragment. Picked colors go straight
 * to the canvas, and path-count changes retint the undo icon. A MyBackPress callback is registered
 * in onCreateView and removed in onDestroy.
 */
package com.quaverel.imagetopdfconverter.fragment.signature

import com.quaverel.imagetopdfconverter.utils.click
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.quaverel.imagetopdfconverter.activities.MainActivity
import com.quaverel.imagetopdfconverter.canvasPad.AmbCanvasView
import com.quaverel.imagetopdfconverter.customView.ColorSeekBar
import com.quaverel.imagetopdfconverter.databinding.FragmentSignatureBinding
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R
import app.signature.SignatureAddAction
import app.signature.SignatureBackHandler
import app.signature.SignatureRedoAction
import app.signature.SignatureUndoAction

class SignatureFragment : Hilt_SignatureFragment(), ColorSeekBar.OnColorChangeListener,
    AmbCanvasView.DrawListener {

    var backPressCallback: MyBackPress? = null
    lateinit var binding: FragmentSignatureBinding


    /**
     * Maps a flag to an icon tint: true gives the mainTextIcon color and false the subTextIcon
     * color. Both are resolved through requireContext, so the fragment must be attached when this
     * is called.
     */
    fun getIconTint(isValid: Boolean): ColorStateList {
        return when {
            isValid -> ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.mainTextIcon
                )
            )

            else -> ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.subTextIcon
                )
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.apply {

            signatureCanvas.apply {
                listener = this@SignatureFragment
            }
            // Sets a fixed stroke width of 10 before any drawing; onPointDrawn leaves it
            // unchanged.
            binding.signatureCanvas.paintStrokeWidth = 10f
            colorSeekBar2.setOnColorChangeListener(this@SignatureFragment)
            
            backBtn.click(SignatureBackHandler(this@SignatureFragment))
            undoClick.click(SignatureUndoAction(this@SignatureFragment))
            redoClick.click(SignatureRedoAction(this@SignatureFragment))
            addBtn.click(SignatureAddAction(this@SignatureFragment))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        (requireActivity() as MainActivity).logEvent("signaturefragment")
        try {
            // Any earlier callback is removed before a new one is made, so re-creating the view
            // leaves only one back handler from this fragment. The activity is the lifecycle
            // owner, so the callback outlives the view until onDestroy removes it. An exception
            // during registration is ignored, and back presses then fall to other handlers.
            backPressCallback?.remove()
            backPressCallback = MyBackPress(this)
            backPressCallback?.let { callback ->
                requireActivity().onBackPressedDispatcher.addCallback(
                    requireActivity(),
                    callback
                )
            }
        } catch (e: Exception) {
        }

        return binding.root
    }


    override fun onDestroy() {
        // The callback is disabled before it is removed, so no further press is routed to it while
        // the fragment is being destroyed.
        backPressCallback?.isEnabled = false
        backPressCallback?.remove()
        super.onDestroy()
    }


    override fun onColorChanged(color: Int) {
        binding.signatureCanvas.paintStrokeColor = color
    }

    override fun onPointDrawn(x: Float, y: Float) {

    }

    override fun onPathCountChanged(count: Int) {
        // Every finished stroke lights up the undo icon.
        if (count >= 0) {
            // This method only ever sets the active tint. A count of 0 also passes the check, so
            // count 0 gives the mainTextIcon color.
            binding.undoClick.setImageTintList(getIconTint(true))
        }
    }





}
