/*
 * Covers the Home tab's multi-selection bar, its top overflow menu, and a draft's split and edit.
 * Each test starts from a folder Work and two drafts: a, with one or five pages and optionally
 * AES-encrypted with pw, and b, with two pages. Selection starts with a long press on a's row and
 * grows with taps. topMenu and splitFromTheDraftMenu click popup entries by index through the
 * popup's private mAdapter field. Results are checked in the database, on disk, in started intents
 * and in the Home fragment's state.
 */
package com.quaverel.imagetopdfconverter.fragment

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.FrameLayout
import android.widget.EditText
import android.widget.ListAdapter
import android.widget.RadioButton
import android.widget.TextView
import com.itextpdf.text.pdf.PdfReader
import com.itextpdf.text.pdf.PdfStamper
import com.itextpdf.text.pdf.PdfWriter
import com.quaverel.imagetopdfconverter.fragment.home.Home
import android.widget.RatingBar
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager2.widget.ViewPager2
import app.database.FolderEntity
import app.database.ImageItem
import com.quaverel.imagetopdfconverter.activities.MainActivity
import com.quaverel.imagetopdfconverter.database.MyAppDatabase
import com.quaverel.imagetopdfconverter.fragment.TabsHost.app
import com.quaverel.imagetopdfconverter.fragment.TabsHost.bg
import com.quaverel.imagetopdfconverter.fragment.TabsHost.dialogOk
import com.quaverel.imagetopdfconverter.fragment.TabsHost.home
import com.quaverel.imagetopdfconverter.fragment.TabsHost.idle
import com.quaverel.imagetopdfconverter.fragment.TabsHost.layout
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

/** The Home tab's top menu and selection (several drafts at once, merge), a draft's split. */
@RunWith(RobolectricTestRunner::class)
class HomeTopMenuJobsTest {
    private val dao get() = MyAppDatabase.getDatabase(app).dao()
    private val a get() = File(app.filesDir, "PDF/1/a.pdf")
    private val b get() = File(app.filesDir, "PDF/2/b.pdf")

    @Before
    fun host() {
        TabsHost.prepare()
    }

    @After
    fun close() {
        MyAppDatabase.instance?.close()
        MyAppDatabase.instance = null
    }

    private fun homeWithTwoDrafts(aPages: Int = 1, aLocked: Boolean = false): MainActivity {
        pdf(a, aPages); pdf(b, 2)
        if (aLocked) {
            // The plain copy is renamed aside and PdfStamper writes the encrypted file at a's
            // path, with pw as both user and owner password, printing allowed and AES-128.
            val plain = File(a.path + ".plain").also { a.renameTo(it) }
            PdfStamper(PdfReader(plain.path), a.outputStream()).apply {
                setEncryption("pw".toByteArray(), "pw".toByteArray(), PdfWriter.ALLOW_PRINTING, PdfWriter.ENCRYPTION_AES_128)
            }.close()
        }
        bg {
            dao.insertFolder(FolderEntity(0, 0, "parent"))
            val root = dao.getParentFolder()!!.foldersId
            dao.insertFolder(FolderEntity(0, root, "Work"))
            // aLocked is also stored as the row's encryption flag, so the app knows to ask for the
            // password.
            dao.insertPdfParent(ImageItem(0, root, a.path, "", aLocked, 1L))
            dao.insertPdfParent(ImageItem(0, root, b.path, "", false, 2L))
        }
        app.getSharedPreferences("Wps", Context.MODE_PRIVATE).edit().putBoolean("afterSplashScreen", true).commit()
        val activity = start()
        activity.findViewById<ViewPager2>(R.id.myViewPager).currentItem = 1
        settle()
        return activity
    }

    private fun row(activity: MainActivity, file: File): View {
        layout(activity)
        // Looks in the adapter's current list, which follows any sort or search, so the row found
        // is a's or b's wherever it now sits.
        val pos = home().homeAdapter!!.folders.indexOfFirst { it.pdfPath == file.path }
        return home().binding.recyclerView.findViewHolderForAdapterPosition(pos)!!.itemView
    }

    /** Long-presses the first draft and taps the second: both are selected. */
    private fun selectBoth(activity: MainActivity) {
        // The long press starts selection mode with a; the tap on b adds it.
        row(activity, a).performLongClick()
        idle(1)
        row(activity, b).performClick()
        idle(1)
    }

    private fun topMenu(activity: MainActivity, index: Int) {
        activity.findViewById<View>(R.id.menuClick).performClick()
        idle(1)
        val popup = home().popUpWindowTop
        val adapter = popup.javaClass.getDeclaredField("mAdapter").apply { isAccessible = true }.get(popup) as ListAdapter
        adapter.getView(index, null, FrameLayout(activity)).findViewById<View>(R.id.title).performClick()
        settle()
    }

    @Test
    fun selectedDraftsAreDeletedTogether() {
        val activity = homeWithTwoDrafts()
        selectBoth(activity)
        // In selection mode this view deletes every selected draft, after the confirmation below.
        activity.findViewById<View>(R.id.sortingClick).performClick()
        idle(1)
        dialogOk()
        assertTrue(bg { dao.getAllPdfParents().isEmpty() })
        assertFalse(a.exists() || b.exists())
        // Only the folder row is left on Home.
        assertEquals(listOf("Work"), home().homeAdapter!!.folders.map { it.folderName })
    }

    @Test
    fun selectingTwoDraftsShowsTheBarAndBackClearsIt() {
        val activity = homeWithTwoDrafts()
        selectBoth(activity)
        val heading = activity.findViewById<TextView>(R.id.heading)
        assertEquals(View.VISIBLE, heading.visibility)
        // The heading shows how many drafts are selected.
        assertEquals("2", heading.text.toString())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.selectAll).visibility)
        // Back leaves selection mode: the selection is emptied and the search field shows again.
        activity.onBackPressedDispatcher.onBackPressed()
        idle(1)
        assertTrue(home().selectedList.isEmpty())
        assertEquals(View.GONE, heading.visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.searchView).visibility)
    }

    @Test
    fun afterASortAndDuringASearchARowActsOnItsDraft() {
        val activity = homeWithTwoDrafts()
        // By name: Work, a, b (they were listed biggest first: Work, b, a).
        TabsHost.sortBy(activity, R.id.n, R.id.asc)
        row(activity, a).findViewById<View>(R.id.menuClick).performClick()
        idle(1)
        val popup = home().popupWindow
        val adapter = popup.javaClass.getDeclaredField("mAdapter").apply { isAccessible = true }.get(popup) as ListAdapter
        // Entry 6 of the draft menu shares. The one-page result proves the row acted on a, not on
        // the draft that used to sit at that position.
        adapter.getView(6, null, FrameLayout(activity)).findViewById<View>(R.id.title).performClick()
        val send = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(1, PdfReader(app.contentResolver.openInputStream(send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!)).numberOfPages)
        // During a search the only row is b's: its delete leaves the folder and a.
        activity.findViewById<EditText>(R.id.searchEditText).setText("b")
        settle()
        row(activity, b).findViewById<View>(R.id.deleteClick).performClick()
        idle(1)
        dialogOk()
        // Only a's row remains, and the folder Work is untouched.
        assertEquals(listOf(a.path), bg { dao.getAllPdfParents() }.map { it.pdfPath })
        assertEquals(listOf("Work"), bg { dao.getFoldersByParentId(dao.getParentFolder()!!.foldersId) }.map { it.folderName })
    }

    @Test
    fun selectedDraftsAreSharedTogether() {
        val activity = homeWithTwoDrafts()
        selectBoth(activity)
        // Top menu entry 3 shares the whole selection in one ACTION_SEND_MULTIPLE intent.
        topMenu(activity, 3)
        val send = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.action)
        val uris = send.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!
        // Each URI has the same authority, the app's package name.
        assertEquals(listOf("imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter"), uris.map { it.authority }.distinct())
        assertEquals(2, uris.size)
    }

    @Test
    fun lowRatingFromTheHomeMenuLeadsToFeedback() {
        val activity = homeWithTwoDrafts()
        // Top menu entry 1 opens the rating dialog; two stars followed by rate lead to the
        // feedback screen.
        topMenu(activity, 1)
        val rate = ShadowDialog.getLatestDialog()
        rate.findViewById<RatingBar>(R.id.ratingBar).rating = 2f
        idle(1)
        rate.findViewById<View>(R.id.rate).performClick()
        settle()
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        assertEquals(R.id.feedbackFragment, nav.currentDestination!!.id)
    }

    @Test
    fun selectedDraftsMoveTogetherIntoAFolder() {
        val activity = homeWithTwoDrafts()
        selectBoth(activity)
        // Top menu entry 2 moves the selection; row 0, the only folder Work, is the target.
        topMenu(activity, 2)
        layout(activity)
        home().binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        settle()
        val work = bg { dao.getFoldersByParentId(dao.getParentFolder()!!.foldersId) }.single().foldersId
        assertEquals(listOf(work, work), bg { dao.getAllPdfParents() }.map { it.folderId })
        // After the move, selection mode ends and Home shows the Work folder.
        assertFalse(home().isSelectionMode)
        assertEquals(work, home().currentFolderId)
    }

    @Test
    fun selectAllThenNextMergesTheDrafts() {
        val activity = homeWithTwoDrafts()
        row(activity, a).performLongClick()
        idle(1)
        // selectAll adds b to the a chosen by the long press; btnNext then hands both drafts on
        // through Home.mergeItems.
        activity.findViewById<View>(R.id.selectAll).performClick()
        idle(1)
        activity.findViewById<View>(R.id.btnNext).performClick()
        settle()
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        assertEquals(R.id.brivaDexFragment, nav.currentDestination!!.id)
        assertEquals(setOf(a.path, b.path), Home.mergeItems.map { it.pdfPath }.toSet())
    }

    /** Opens draft a's row menu and taps split (or the entry at [entry]). */
    private fun splitFromTheDraftMenu(activity: MainActivity, entry: Int = 2) {
        // Entry 2 of the draft menu is split and entry 1 is edit;
        // lockedDraftsEditAsksItsPasswordFirst passes 1.
        row(activity, a).findViewById<View>(R.id.menuClick).performClick()
        idle(1)
        val popup = home().popupWindow
        val adapter = popup.javaClass.getDeclaredField("mAdapter").apply { isAccessible = true }.get(popup) as ListAdapter
        adapter.getView(entry, null, FrameLayout(activity)).findViewById<View>(R.id.title).performClick()
        idle(1)
    }

    @Test
    fun splitOfAOnePageDraftIsRefused() {
        val activity = homeWithTwoDrafts()
        splitFromTheDraftMenu(activity)
        // A one-page draft cannot be split: a snackbar shows the pdfconsisof text and no
        // page-range dialog opens.
        assertEquals(app.getString(R.string.pdfconsisof),
            activity.window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text.toString())
        assertTrue(ShadowDialog.getShownDialogs().none { it.findViewById<View>(R.id.multiplePagesRadio) != null })
    }

    @Test
    fun splitOfADraftsPagesTwoToFourGivesAThreePageDraft() {
        val activity = homeWithTwoDrafts(aPages = 5)
        splitFromTheDraftMenu(activity)
        val range = ShadowDialog.getLatestDialog()
        // Pages 2 to 4 inclusive give 3 pages; the name offered is a's base name followed by the
        // range, a 2-4.
        range.findViewById<RadioButton>(R.id.multiplePagesRadio).performClick()
        range.findViewById<TextView>(R.id.from).text = "2"
        range.findViewById<TextView>(R.id.to).text = "4"
        range.findViewById<View>(R.id.okClick).performClick()
        settle()
        assertEquals("a 2-4", ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.editTextFileName).text.toString())
        dialogOk()
        // Several rounds of settling, so the split's background work and its result dialog
        // complete.
        repeat(5) { settle() }
        // single fails unless exactly one row has that file name.
        val split = bg { dao.getAllPdfParents() }.single { File(it.pdfPath).name == "a 2-4.pdf" }
        assertEquals(3, PdfReader(split.pdfPath).numberOfPages)
        // The result dialog's OK shows the new draft's row.
        val done = ShadowDialog.getLatestDialog()
        // The result dialog shows the splitsuccessfully text.
        assertEquals(app.getString(R.string.splitsuccessfully), done.findViewById<TextView>(R.id.statment_tv).text.toString())
        done.findViewById<View>(R.id.ok_dialog_btn).performClick()
        settle()
        assertTrue(home().homeAdapter!!.folders.any { it.pdfPath == split.pdfPath })
    }

    @Test
    fun lockedDraftsSplitAsksItsPasswordFirst() {
        val activity = homeWithTwoDrafts(aPages = 5, aLocked = true)
        splitFromTheDraftMenu(activity)
        val password = ShadowDialog.getLatestDialog()
        // With the right password the range dialog appears.
        password.findViewById<EditText>(R.id.editTextEnterPass).setText("pw")
        password.findViewById<View>(R.id.okClick).performClick()
        repeat(3) { settle() }
        assertTrue(ShadowDialog.getLatestDialog().findViewById<View>(R.id.multiplePagesRadio) != null)
        // selectedFile opens without any password and holds all five pages.
        assertEquals(5, PdfReader(home().selectedFile!!.path).numberOfPages)
    }

    @Test
    fun lockedDraftsEditAsksItsPasswordFirst() {
        val activity = homeWithTwoDrafts(aLocked = true)
        // Entry 1 is edit; after the password the editing screen is shown.
        splitFromTheDraftMenu(activity, entry = 1)
        val password = ShadowDialog.getLatestDialog()
        password.findViewById<EditText>(R.id.editTextEnterPass).setText("pw")
        password.findViewById<View>(R.id.okClick).performClick()
        repeat(3) { settle() }
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        assertEquals(R.id.editingFragment, nav.currentDestination!!.id)
    }
}
