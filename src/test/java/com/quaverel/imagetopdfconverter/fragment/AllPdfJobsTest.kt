/*
 * Exercises the AllPdf tab's row actions, multi-selection and top menu on real PDF files in
 * Documents/Image to pdf, checking both the files on disk and the fragment's lists. The shared
 * setup, file creation, start-up and dialog helpers come from TabsHost, and prepare() runs before
 * each test. Split tests also follow the background job through AppState.notifications, the system
 * notifications and WorkManager. After each test the database singleton is closed and cleared.
 */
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
import android.app.Notification
import android.app.NotificationManager
import android.os.Looper
import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.settings.AppState
import com.quaverel.imagetopdfconverter.activities.MainActivity
import com.quaverel.imagetopdfconverter.fragment.allDevice.AllPdf
import com.quaverel.imagetopdfconverter.fragment.home.Home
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

/** The row actions of the AllPdf tab on PDFs in the device's storage. */
@RunWith(RobolectricTestRunner::class)
class AllPdfJobsTest {
    /**
     * A getter, so the path is read from Environment each time it is used instead of once when the
     * test object is built.
     */
    private val docs get() = File(Environment.getExternalStorageDirectory(), "Documents/Image to pdf")

    @Before
    fun host() {
        TabsHost.prepare()
    }

    @After
    fun close() {
        // Closing and then nulling the singleton means the next test opens its own database
        // instead of reusing this one.
        MyAppDatabase.instance?.close()
        MyAppDatabase.instance = null
    }

    /**
     * True when iText can open the file with the given password, or with none when it is null. A
     * BadPasswordException gives false; any other exception fails the test.
     */
    private fun opens(file: File, password: String? = null) =
        try { PdfReader(file.path, password?.toByteArray()).close(); true } catch (e: BadPasswordException) { false }

    @Test
    fun renameGivesTheFileItsNewName() {
        // The two files differ in page count, so the check after the refused rename can tell
        // whether either file changed.
        pdf(File(docs, "a.pdf"), 2); pdf(File(docs, "b.pdf"), 1)
        val activity = start()
        // Another file's name is refused: neither file changes.
        allPdfMenu(activity, "a.pdf", 0)
        dialogOk("b", R.id.editTextFileName)
        assertEquals(listOf(2, 1), listOf("a.pdf", "b.pdf").map { PdfReader(File(docs, it).path).numberOfPages })
        allPdfMenu(activity, "a.pdf", 0)
        dialogOk("invoice", R.id.editTextFileName)
        // The new name gets .pdf added, and both the folder and pdfList show it.
        assertEquals(setOf("b.pdf", "invoice.pdf"), docs.list()!!.toSet())
        assertEquals(setOf("b.pdf", "invoice.pdf"), names(allPdf().pdfList).toSet())
    }

    @Test
    fun deleteAsksThenRemovesTheFile() {
        pdf(File(docs, "a.pdf"), 1); pdf(File(docs, "b.pdf"), 1)
        val activity = start()
        // Delete is a button on the row itself rather than a menu entry, and it asks before
        // removing.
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
        // The URI's authority is the app's package name, and reading the page count through the
        // content resolver shows the provider serves the file.
        assertEquals("imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter", uri.authority)
        assertEquals(1, PdfReader(app.contentResolver.openInputStream(uri)).numberOfPages)
    }

    @Test
    fun lockThenUnlockWithThePasswordOnly() {
        val file = pdf(File(docs, "a.pdf"), 2)
        val activity = start()
        // The same menu entry locks an open file and unlocks a locked one. A wrong password leaves
        // the file locked, and the encryption flag in pdfList follows each change.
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
        // Unlocking keeps both pages.
        assertEquals(2, PdfReader(file.path).numberOfPages)
        assertFalse(allPdf().pdfList.single().encryption)
    }

    @Test
    fun rowMenuAndDeleteDuringASearchActOnThatRowsFile() {
        val apple = pdf(File(docs, "apple.pdf"), 1); val zebra = pdf(File(docs, "zebra.pdf"), 2)
        val activity = start()
        val search = activity.findViewById<EditText>(R.id.searchEditText)
        // With the list filtered to "app", row positions differ from the full list, yet share,
        // lock and delete must all act on apple.pdf and leave zebra.pdf alone.
        search.setText("app")
        idle(1)
        allPdfMenu(activity, "apple.pdf", 4)
        val send = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(1, PdfReader(app.contentResolver.openInputStream(send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!)).numberOfPages)
        allPdfMenu(activity, "apple.pdf", 3)
        dialogOk("secret1", R.id.editTextEnterPass)
        assertFalse(opens(apple))
        assertTrue(opens(zebra))
        // The filter is entered again before the delete so the row is found in a filtered list
        // this time too.
        search.setText("app")
        idle(1)
        allPdfRow(activity, "apple.pdf").findViewById<View>(R.id.deleteClick).performClick()
        idle(1)
        dialogOk()
        assertEquals(listOf("zebra.pdf"), docs.list()!!.toList())
    }

    /** Opens the row's split, answers a locked file's password, picks pages from-to and reaches the name dialog. */
    private fun splitRange(activity: MainActivity, name: String, from: Int, to: Int, password: String? = null) {
        // Menu entry 1 opens split; settle lets the password prompt or the range dialog appear.
        allPdfMenu(activity, name, 1)
        settle()
        if (password != null) dialogOk(password, R.id.editTextEnterPass)
        val range = ShadowDialog.getLatestDialog()
        // Chooses a page range over single pages and fills in from and to as text.
        range.findViewById<RadioButton>(R.id.multiplePagesRadio).performClick()
        range.findViewById<TextView>(R.id.from).text = "$from"
        range.findViewById<TextView>(R.id.to).text = "$to"
        range.findViewById<View>(R.id.okClick).performClick()
        settle()
        // The proposed name is the base name, a space and from-to: five.pdf with 2 and 4 gives
        // "five 2-4".
        assertEquals("${name.removeSuffix(".pdf")} $from-$to", ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.editTextFileName).text.toString())
    }

    private fun splitTwoToFour(activity: MainActivity) = splitRange(activity, "five.pdf", 2, 4)

    @Test
    fun splitPagesTwoToFourGivesAThreePagePdf() {
        pdf(File(docs, "five.pdf"), 5)
        splitTwoToFour(start())
        dialogOk()
        // Five settle rounds give the background split time to write its file and show the result
        // dialog.
        repeat(5) { settle() }
        // The new PDF's copy in Documents.
        val copy = docs.listFiles()!!.single { it.name.startsWith("five 2-4") }
        // Pages 2 to 4 inclusive give 4 - 2 + 1 = 3 pages.
        assertEquals(3, PdfReader(copy.path).numberOfPages)
        // The result dialog's OK lists the new PDF.
        val done = ShadowDialog.getLatestDialog()
        assertEquals(app.getString(R.string.splitsuccessfully), done.findViewById<TextView>(R.id.statment_tv).text.toString())
        done.findViewById<View>(R.id.ok_dialog_btn).performClick()
        settle()
        // After OK the adapter's items are reloaded and include the new file.
        assertTrue("five 2-4.pdf" in names(allPdf().adapter!!.items))
    }

    @Test
    fun splitOfALockedPdfAsksItsPasswordAndASecondSplitIsRefused() {
        // Clears notifications left by earlier tests, so singleOrNull below can only see this
        // split's.
        AppState.notifications.clear()
        val big = pdf(File(docs, "big.pdf"), 12)
        val activity = start()
        // big.pdf is locked first, so splitRange must answer its password prompt.
        allPdfMenu(activity, "big.pdf", 3)
        dialogOk("secret1", R.id.editTextEnterPass)
        splitRange(activity, "big.pdf", 2, 11, "secret1")
        // OK on the name dialog starts the split.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.okClick).performClick()
        var deadline = System.currentTimeMillis() + 60_000
        // Steps the main looper with 5 ms real sleeps until the single notification entry is
        // marked dismissed, or a minute passes.
        while (AppState.notifications.singleOrNull()?.isDismissed != true && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(5)
        }
        // A second split while this one runs is refused with its message.
        allPdfMenu(activity, "big.pdf", 1)
        assertEquals(app.getString(R.string.alreadysplitting),
            activity.window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text.toString())
        deadline = System.currentTimeMillis() + 120_000
        // Waits up to two minutes for the output file. The loop itself never fails; single() below
        // does if no file appeared.
        while (docs.listFiles()!!.none { it.name.startsWith("big 2-11") } && System.currentTimeMillis() < deadline) settle()
        val copy = docs.listFiles()!!.single { it.name.startsWith("big 2-11") }
        // Pages 2 to 11 give 11 - 2 + 1 = 10 pages, and the source file is still locked
        // afterwards.
        assertEquals(10, PdfReader(copy.path).numberOfPages)
        assertFalse(opens(big))
    }

    /** Long-presses the first name's row, then checks the others' boxes. */
    private fun select(activity: MainActivity, vararg names: String) {
        // The long press turns on selection mode with this row checked; the other rows are then
        // checked through their radio buttons.
        allPdfRow(activity, names[0]).findViewById<View>(R.id.cons).performLongClick()
        idle(1)
        names.drop(1).forEach { allPdfRow(activity, it).findViewById<View>(R.id.radioButton).performClick() }
        idle(1)
    }

    /** Opens the top menu and taps the entry with this title. */
    private fun topMenu(activity: MainActivity, title: Int) {
        activity.findViewById<View>(R.id.menuClick).performClick()
        idle(1)
        // The popup's list adapter is read through its private mAdapter field by reflection, then
        // the entry equal to the title string is found; first() fails the test if there is none.
        val popup = allPdf().menuPopupWindow!!
        val adapter = popup.javaClass.getDeclaredField("mAdapter").apply { isAccessible = true }.get(popup) as android.widget.ListAdapter
        val index = (0 until adapter.count).first { adapter.getItem(it) == app.getString(title) }
        // Builds that entry's view and clicks its title instead of tapping the popup on screen.
        adapter.getView(index, null, android.widget.FrameLayout(activity)).findViewById<View>(R.id.title).performClick()
        settle()
    }

    @Test
    fun tapOpensTheViewer() {
        val file = pdf(File(docs, "a.pdf"), 2)
        val activity = start()
        // A plain tap, not a long press, opens the viewer with the file's path as the pdfPath
        // argument.
        allPdfRow(activity, "a.pdf").findViewById<View>(R.id.cons).performClick()
        settle()
        val nav = Navigation.findNavController(activity, R.id.nav_host_fragment)
        assertEquals(R.id.pdfViewFragment, nav.currentDestination!!.id)
        assertEquals(file.path, nav.currentBackStackEntry!!.arguments!!.getString("pdfPath"))
    }

    @Test
    fun deleteSeveralSelected() {
        pdf(File(docs, "a.pdf"), 1); pdf(File(docs, "b.pdf"), 1); pdf(File(docs, "c.pdf"), 1)
        val activity = start()
        select(activity, "a.pdf", "c.pdf")
        // In selection mode this button deletes the selected files after a confirmation, and
        // selection mode ends afterwards.
        activity.findViewById<View>(R.id.sortingClick).performClick()
        idle(1)
        dialogOk()
        assertEquals(listOf("b.pdf"), docs.list()!!.toList())
        assertEquals(listOf("b.pdf"), names(allPdf().pdfList))
        assertFalse(allPdf().isSelectionMode)
    }

    @Test
    fun deleteDuringASearchRemovesTheCheckedFile() {
        pdf(File(docs, "a.pdf"), 1); pdf(File(docs, "b.pdf"), 1); pdf(File(docs, "c.pdf"), 1)
        val activity = start()
        activity.findViewById<EditText>(R.id.searchEditText).setText("c")
        idle(1)
        TabsHost.layout(activity)
        // Position 0 of the filtered list is c.pdf, so the delete must remove c.pdf, not a.pdf,
        // which sits at position 0 of the full list.
        allPdf().binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.cons).performLongClick()
        idle(1)
        activity.findViewById<View>(R.id.sortingClick).performClick()
        idle(1)
        dialogOk()
        assertEquals(listOf("a.pdf", "b.pdf"), docs.list()!!.sorted())
    }

    @Test
    fun shareSeveralSelected() {
        pdf(File(docs, "a.pdf"), 1); pdf(File(docs, "b.pdf"), 2)
        val activity = start()
        select(activity, "a.pdf", "b.pdf")
        topMenu(activity, R.string.sharemenu)
        val send = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.action)
        val uris = send.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The URIs keep the order a then b, shown by their page counts 1 and 2.
        assertEquals(listOf(1, 2), uris.map { PdfReader(app.contentResolver.openInputStream(it)).numberOfPages })
    }

    @Test
    fun mergeSelectedReachesTheMergeScreen() {
        val a = pdf(File(docs, "a.pdf"), 1); val b = pdf(File(docs, "b.pdf"), 2)
        val activity = start()
        select(activity, "a.pdf", "b.pdf")
        topMenu(activity, R.string.mergepdfmenu)
        // btnNext leaves the merge screen for brivaDexFragment, and Home.mergeItems holds the
        // selected paths in order.
        activity.findViewById<View>(R.id.btnNext).performClick()
        settle()
        assertEquals(R.id.brivaDexFragment, Navigation.findNavController(activity, R.id.nav_host_fragment).currentDestination!!.id)
        assertEquals(listOf(a.path, b.path), Home.mergeItems.map { it.pdfPath })
    }

    @Test
    fun cancelTheSplitFromItsNotification() {
        AppState.notifications.clear()
        pdf(File(docs, "five.pdf"), 5)
        splitTwoToFour(start())
        // progress records every value the split's LiveData emits, so the values sent on cancel
        // can be checked afterwards.
        val progress = ArrayList<Int>()
        val observer = Observer<Int> { progress.add(it) }
        AllPdf.splitViewModel!!.progressLiveData.observeForever(observer)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.okClick).performClick()
        // The split waits on the main thread for each page: step it until its notification offers Cancel.
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        var running: Notification? = null
        val deadline = System.currentTimeMillis() + 60_000
        while (running == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(5)
            // The first notification with any action is taken as the running split's, and its
            // first action is Cancel.
            running = notifications.allNotifications.firstOrNull { it.actions?.isNotEmpty() == true }
        }
        // The work tag is read before cancelling because the notification entry is removed
        // afterwards.
        val tag = AppState.notifications.single().workManagerTag
        running!!.actions[0].actionIntent.send()
        settle()
        // Observers are told the split was stopped.
        assertTrue(1102233 in progress)
        // observeForever keeps the observer until it is removed, so it is removed here.
        AllPdf.splitViewModel!!.progressLiveData.removeObserver(observer)
        assertTrue(AppState.notifications.isEmpty())
        repeat(3) { settle() }
        // After cancelling, the work is CANCELLED and only the source file remains, with no
        // partial output.
        assertEquals(WorkInfo.State.CANCELLED, WorkManager.getInstance(app).getWorkInfosByTag(tag).get().single().state)
        assertEquals(listOf("five.pdf"), docs.list()!!.toList())
    }
}
