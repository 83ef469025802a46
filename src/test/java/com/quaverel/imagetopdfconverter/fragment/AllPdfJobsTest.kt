package com.quaverel.imagetopdfconverter.fragment

import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import com.itextpdf.text.exceptions.BadPasswordException
import com.itextpdf.text.pdf.PdfReader
import com.quaverel.imagetopdfconverter.database.MyAppDatabase
import com.quaverel.imagetopdfconverter.fragment.TabsHost.allPdf
import com.quaverel.imagetopdfconverter.fragment.TabsHost.allPdfMenu
import com.quaverel.imagetopdfconverter.fragment.TabsHost.allPdfRow
import com.quaverel.imagetopdfconverter.fragment.TabsHost.app
import com.quaverel.imagetopdfconverter.fragment.TabsHost.dialogOk
import com.quaverel.imagetopdfconverter.fragment.TabsHost.idle
import com.quaverel.imagetopdfconverter.fragment.TabsHost.names
import com.quaverel.imagetopdfconverter.fragment.TabsHost.pdf
import com.quaverel.imagetopdfconverter.fragment.TabsHost.settle
import com.quaverel.imagetopdfconverter.fragment.TabsHost.start
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** Issue 11: the row actions of the AllPdf tab on PDFs in the device's storage (jobs 28-32). */
@RunWith(RobolectricTestRunner::class)
class AllPdfJobsTest {
    private val docs get() = File(Environment.getExternalStorageDirectory(), "Documents/Image to pdf")

    @Before
    fun host() = TabsHost.prepare()

    @After
    fun close() {
        MyAppDatabase.instance?.close()
        MyAppDatabase.instance = null
    }

    private fun opens(file: File, password: String? = null) =
        try { PdfReader(file.path, password?.toByteArray()).close(); true } catch (e: BadPasswordException) { false }

    @Test
    fun renameGivesTheFileItsNewName() {
        pdf(File(docs, "a.pdf"), 2)
        val activity = start()
        allPdfMenu(activity, "a.pdf", 0)
        dialogOk("invoice", R.id.editTextFileName)
        assertEquals(listOf("invoice.pdf"), docs.list()!!.toList())
        assertEquals(listOf("invoice.pdf"), names(allPdf().pdfList))
    }

    @Test
    fun deleteAsksThenRemovesTheFile() {
        pdf(File(docs, "a.pdf"), 1); pdf(File(docs, "b.pdf"), 1)
        val activity = start()
        allPdfRow(activity, "a.pdf").findViewById<View>(R.id.deleteClick).performClick()
        idle(1)
        dialogOk()
        assertEquals(listOf("b.pdf"), docs.list()!!.toList())
        assertEquals(listOf("b.pdf"), names(allPdf().pdfList))
    }

    @Test
    fun shareSendsTheFileThroughTheFileProvider() {
        pdf(File(docs, "a.pdf"), 1)
        val activity = start()
        allPdfMenu(activity, "a.pdf", 4)
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter", uri.authority)
        assertEquals(1, PdfReader(app.contentResolver.openInputStream(uri)).numberOfPages)
    }

    @Test
    fun lockThenUnlockWithThePasswordOnly() {
        val file = pdf(File(docs, "a.pdf"), 2)
        val activity = start()
        allPdfMenu(activity, "a.pdf", 3)
        dialogOk("secret1", R.id.editTextEnterPass)
        assertFalse(opens(file))
        assertTrue(opens(file, "secret1"))
        assertTrue(allPdf().pdfList.single().encryption)

        allPdfMenu(activity, "a.pdf", 3)
        dialogOk("wrong1", R.id.editTextEnterPass)
        assertFalse(opens(file))

        allPdfMenu(activity, "a.pdf", 3)
        dialogOk("secret1", R.id.editTextEnterPass)
        assertTrue(opens(file))
        assertEquals(2, PdfReader(file.path).numberOfPages)
        assertFalse(allPdf().pdfList.single().encryption)
    }

    @Test
    fun splitPagesTwoToFourGivesAThreePagePdf() {
        pdf(File(docs, "five.pdf"), 5)
        val activity = start()
        allPdfMenu(activity, "five.pdf", 1)
        settle()
        val range = ShadowDialog.getLatestDialog()
        range.findViewById<RadioButton>(R.id.multiplePagesRadio).performClick()
        range.findViewById<TextView>(R.id.from).text = "2"
        range.findViewById<TextView>(R.id.to).text = "4"
        range.findViewById<View>(R.id.okClick).performClick()
        settle()
        assertEquals("five 2-4", ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.editTextFileName).text.toString())
        dialogOk()
        repeat(5) { settle() }
        // The new PDF's copy in Documents.
        val copy = docs.listFiles()!!.single { it.name.startsWith("five 2-4") }
        assertEquals(3, PdfReader(copy.path).numberOfPages)
    }
}
