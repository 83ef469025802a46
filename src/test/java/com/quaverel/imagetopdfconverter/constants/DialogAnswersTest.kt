/*
 * Robolectric tests that build each dialog from ImageToPdfFunctions with a callback that records
 * every answer string, show it, tap one view and compare the recorded list. The tap helper holds
 * the shared sequence: build, show, advance the main looper one second, click, then idle so posted
 * work runs before the list is read. The split range test repeats these steps inline because it
 * needs two taps, each after its own one-second wait.
 */
package com.quaverel.imagetopdfconverter.constants

import android.app.Dialog
import android.os.Looper
import android.view.ContextThemeWrapper
import android.widget.RadioButton
import android.widget.TextView
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** Each dialog answers with the string its callers compare against. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DialogAnswersTest {

    /**
     * The dialogs are built on the bare Application wrapped in an AppCompat light theme rather
     * than on an activity.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat_Light)

    /** Shows the dialog, taps [id] past the debounce window and returns the answers given. */
    private fun tap(id: Int, build: ((String) -> Unit) -> Dialog): List<String> {
        val answers = ArrayList<String>()
        val dialog = build { answers.add(it) }
        dialog.show()
        // Advances the looper's clock by a whole second before the click, so a tap made at once
        // after showing does not count.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        dialog.findViewById<TextView>(id).performClick()
        // Runs anything the click posted to the main thread, so an answer delivered that way is in
        // the list.
        shadowOf(Looper.getMainLooper()).idle()
        return answers
    }

    @Test
    fun confirmAnswersYes() {
        // A list of exactly one "yes" also shows that one tap answers only once.
        assertEquals(listOf("yes"), tap(R.id.okClick) { ImageToPdfFunctions.deleteDialog(context, false, false, it) })
        assertEquals(listOf("yes"), tap(R.id.okClick) { ImageToPdfFunctions.discardDialog(context, it) })
        assertEquals(listOf("yes"), tap(R.id.getPremiumClick) { ImageToPdfFunctions.premiumDialog(context, it) })
    }

    @Test
    fun declineAnswersCancel() {
        // The cancel view answers "cancel" here, whatever the rename dialog's flags are set to.
        assertEquals(listOf("cancel"), tap(R.id.cancelClick) {
            ImageToPdfFunctions.renameDialog("a.pdf", context, "", true, false, true, false, it)
        })
        assertEquals(listOf("cancel"), tap(R.id.notNow) { ImageToPdfFunctions.permissionDialog(context, "storage", it) })
        assertEquals(listOf("cancel"), tap(R.id.cancelClick) { ImageToPdfFunctions.splitDialog(context, "a.pdf", 9, it) })
    }

    @Test
    fun splitRangeIsCommaSeparated() {
        val answers = ArrayList<String>()
        val dialog = ImageToPdfFunctions.splitDialog(context, "a.pdf", 9) { answers.add(it) }
        dialog.show()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        dialog.findViewById<RadioButton>(R.id.multiplePagesRadio).performClick()
        // A second one-second wait, so the OK tap is also counted after the radio tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        dialog.findViewById<TextView>(R.id.okClick).performClick()
        // On a 9-page file with nothing typed, the multiple-pages choice answers the first and
        // last page numbers joined by a comma.
        assertEquals(listOf("1,9"), answers)
    }
}
