/*
 * make reads a Builder's fields once, creates the Snackbar on the builder's view and then restyles
 * its layout and message TextView. Builder changes made later do not reach a snackbar already
 * made.
 */
package snackbar

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.google.android.material.snackbar.Snackbar

/**
 * A Material Snackbar styled from the values set on a [Builder].
 */
class CustomSnackbar(val builder: Builder) {

    class Builder {
        /**
         * Colour ints default to 0, transparent black, so an unset background or text colour shows
         * nothing.
         */
        var backgroundColor = 0
        /**
         * Read as sp by make.
         */
        var textSize = 14f
        var textColor = 0
        var textStyle = Typeface.NORMAL
        var text = ""
        var maxLines = 1
        var showIcon = false
        var actionText = ""
        var actionTextColor = 0
        var elevation = 0f
        var textAlignment = View.TEXT_ALIGNMENT_GRAVITY
        /**
         * Must be set before make, whose !! throws on null.
         */
        var view: View? = null
        var duration = Snackbar.LENGTH_SHORT
    }

    companion object {
        fun make(customSnackbar: CustomSnackbar): Snackbar {
            val args = customSnackbar.builder
            val snackbar = Snackbar.make(args.view!!, args.text, args.duration)
            val layout = snackbar.view
            layout.backgroundTintList = ColorStateList.valueOf(args.backgroundColor)
            layout.elevation = args.elevation
            // The message view is found by Material's snackbar_text id.
            val textView = layout.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
            textView.setTextColor(args.textColor)
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, args.textSize)
            // Keeps the current font family and applies only the style.
            textView.setTypeface(textView.typeface, args.textStyle)
            textView.maxLines = args.maxLines
            textView.textAlignment = args.textAlignment
            if (args.showIcon) {
                val icon = ContextCompat.getDrawable(layout.context, android.R.drawable.ic_dialog_info)
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null)
                TextViewCompat.setCompoundDrawableTintList(textView, ColorStateList.valueOf(args.textColor))
                // 8 dp in pixels; at density 2.0 the icon padding is 16 px.
                textView.compoundDrawablePadding = (8 * layout.resources.displayMetrics.density).toInt()
            }
            // An empty actionText adds no action; when one is set, the action only dismisses the
            // snackbar.
            if (args.actionText.isNotEmpty()) {
                snackbar.setAction(args.actionText) { snackbar.dismiss() }
                snackbar.setActionTextColor(args.actionTextColor)
            }
            return snackbar
        }
    }
}
