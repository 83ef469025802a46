/*
 * Closes the rating dialog and routes by the rating stored in ratingRef: high ratings open the
 * app's store listing, other positive ratings trigger a feedback callback. The rating is read from
 * the shared FloatRef at invoke time, so whatever last wrote to it decides the branch.
 */
package com.quaverel.imagetopdfconverter.constants

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import kotlin.jvm.internal.Ref

class RateAppAction(
    private val dialog: Dialog,
    private val ratingRef: Ref.FloatRef,
    private val context: Context,
    private val onFeedback: (String) -> Unit
) : Function0<Unit> {
    override fun invoke() {
        // Dismissal comes first, so the dialog closes even when the rating is zero and nothing
        // else happens.
        dialog.dismiss()
        // For example, 8 opens the store, 5 calls onFeedback("feedback"), and 0 does nothing.
        if (ratingRef.element != 0.0f && ratingRef.element > 7.0f) {
            val uri = Uri.parse("market://details?id=imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.addFlags(
                Intent.FLAG_ACTIVITY_NO_HISTORY or
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK
            )
            // If no app handles the market scheme, the same listing is opened through its web URL
            // instead.
            try {
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter")
                    )
                )
            }
        } else if (ratingRef.element > 0.0f) {
            onFeedback("feedback")
        }
    }
}
