/*
 * Exercises the Home tab's draft and folder actions against the app database, through the shared
 * TabsHost helpers. homeWith writes a two-page PDF, then on a background thread inserts a root
 * folder, any named subfolders and one draft with a single page row, then starts MainActivity and
 * switches the pager to Home. row finds a list row by folder name or file name, and menu opens
 * that row's popup and clicks an entry by index through the popup's private mAdapter field. Tests
 * check results in the Home fragment's lists, in database rows read through bg, and in the files
 * on disk.
 */
package com.quaverel.imagetopdfconverter.fragment

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.FrameLayout
import android.widget.ListAdapter
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager2.widget.ViewPager2
import app.database.FolderEntity
import app.database.ImageItem
import app.database.ImagesEntity
import com.itextpdf.text.exceptions.BadPasswordException
import com.itextpdf.text.pdf.PdfReader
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
import com.quaverel.imagetopdfconverter.fragment.editing.EditingFragment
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
import java.io.File

/** Drafts and folders on the Home tab, and a tapped draft opening the viewer. */
@RunWith(RobolectricTestRunner::class)
class HomeFolderJobsTest {
    private val dao get() = MyAppDatabase.getDatabase(app).dao()
    private val draft get() = File(app.filesDir, "PDF/1/draft.pdf")
    /**
     * Both are set by homeWith and read by the tests afterwards.
     */
    private var root = 0
    private var draftId = 0

    @Before
    fun host() {
        TabsHost.prepare()
    }

    @After
    fun close() {
        // Closing and nulling the singleton means the next getDatabase call does not reuse this
        // test's instance.
        MyAppDatabase.instance?.close()
        MyAppDatabase.instance = null
    }

    /** The root folder, the given folders in it and one two-page draft with one page row; then the app on the Home tab. */
    private fun homeWith(vararg folders: String): MainActivity {
        pdf(draft, 2)
        bg {
            // The root's id is read back after the insert rather than assumed.
            dao.insertFolder(FolderEntity(0, 0, "parent"))
            root = dao.getParentFolder()!!.foldersId
            folders.forEach { dao.insertFolder(FolderEntity(0, root, it)) }
            // insertPdfParent returns the new row's id as a Long; it is kept as an Int to compare
            // with navigation arguments.
            draftId = dao.insertPdfParent(ImageItem(0, root, draft.path, "", false, 1L)).toInt()
            dao.insertImages(ImagesEntity(0, draftId, "/img/1.jpg", "/img/1c.jpg", "", 0, 1f, 1f, 0, 100, 100, 100, ""))
        }
        // Written before start, so the activity sees the flag when it launches.
        app.getSharedPreferences("Wps", Context.MODE_PRIVATE).edit().putBoolean("afterSplashScreen", true).commit()
        val activity = start()
        // Pager page 1 is the Home tab.
        activity.findViewById<ViewPager2>(R.id.myViewPager).currentItem = 1
        settle()
        return activity
    }

    private fun row(activity: MainActivity, name: String): View {
        layout(activity)
        // Folder rows match on folderName and draft rows on their file's name. No match gives -1,
        // for which no holder exists, so the !! fails the test.
        val pos = home().pdfList.indexOfFirst { it.folderName == name || (it.pdfPath.isNotEmpty() && File(it.pdfPath).name == name) }
        return home().binding.recyclerView.findViewHolderForAdapterPosition(pos)!!.itemView
    }

    /** Opens the row's menu and taps its entry at index. */
    private fun menu(activity: MainActivity, name: String, index: Int) {
        row(activity, name).findViewById<View>(R.id.menuClick).performClick()
        idle(1)
        val folder = home().pdfList.any { it.folderName == name }
        // Folder rows and draft rows open different popups, so the list is checked first to pick
        // the right one.
        val popup = if (folder) home().menuPopupWindow!! else home().popupWindow
        // The entries are reached through the popup's private mAdapter field; the entry view at
        // index is built and its title clicked.
        val adapter = popup.javaClass.getDeclaredField("mAdapter").apply { isAccessible = true }.get(popup) as ListAdapter
        adapter.getView(index, null, FrameLayout(activity)).findViewById<View>(R.id.title).performClick()
        settle()
    }

    /**
     * Sorted names of the root's direct subfolders only, read off the main thread.
     */
    private fun folders() = bg { dao.getFoldersByParentId(root) }.map { it.folderName }.sorted()
    private fun opens(file: File, password: String? = null) =
        try { PdfReader(file.path, password?.toByteArray()).close(); true } catch (e: BadPasswordException) { false }
    private fun destination(activity: MainActivity) =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController.currentBackStackEntry!!

    @Test
    fun deleteDraftRemovesItsRowPagesAndFile() {
        val activity = homeWith("Work")
        row(activity, "draft.pdf").findViewById<View>(R.id.deleteClick).performClick()
        idle(1)
        dialogOk()
        // Only the folder row is left on Home.
        assertEquals(listOf("Work"), home().pdfList.map { it.folderName })
        assertTrue(bg { dao.getAllPdfParents().isEmpty() && dao.getImagesByNo(draftId).isEmpty() })
        assertFalse(draft.exists())
    }

    @Test
    fun foldersAreCreatedRenamedMovedAndDeleted() {
        val activity = homeWith()
        activity.findViewById<View>(R.id.newFolderClick).performClick()
        idle(1)
        // An empty name creates nothing and leaves the same dialog open, so the next line types
        // Work into it.
        dialogOk("", R.id.editTextFileName)
        assertEquals(listOf<String>(), folders())
        dialogOk("Work", R.id.editTextFileName)
        activity.findViewById<View>(R.id.newFolderClick).performClick()
        idle(1)
        // A second Work is not added: the list below holds one Work and Old.
        dialogOk("Work", R.id.editTextFileName)
        activity.findViewById<View>(R.id.newFolderClick).performClick()
        idle(1)
        dialogOk("Old", R.id.editTextFileName)
        assertEquals(listOf("Old", "Work"), folders())

        // Folder menu entry 0 renames, here Work to Docs.
        menu(activity, "Work", 0)
        dialogOk("Docs", R.id.editTextFileName)
        assertEquals(listOf("Docs", "Old"), folders())

        // Draft menu entry 4 moves the draft; tapping the Docs row picks the target, and the list
        // then shows Docs' contents.
        menu(activity, "draft.pdf", 4)
        row(activity, "Docs").performClick()
        settle()
        val docs = bg { dao.getFoldersByParentId(root) }.single { it.folderName == "Docs" }.foldersId
        assertEquals(docs, bg { dao.getPdfParentById(draftId) }.folderId)
        home().handleBack()
        settle()
        // Folder menu entry 1 moves a folder the same way.
        menu(activity, "Old", 1)
        row(activity, "Docs").performClick()
        settle()
        assertEquals(listOf("Docs"), folders())
        assertEquals(listOf("Old"), bg { dao.getFoldersByParentId(docs) }.map { it.folderName })
        // Inside Docs: the folder Old and the draft's row, whose folderName is empty.
        assertEquals(listOf("Old", ""), home().pdfList.map { it.folderName })

        home().handleBack()
        settle()
        // Folder menu entry 3 deletes, after the confirmation below.
        menu(activity, "Docs", 3)
        dialogOk()
        assertEquals(listOf<String>(), folders())
        // The draft moved into it went with it.
        assertTrue(bg { dao.getAllPdfParents().isEmpty() })
        assertEquals(listOf<String>(), home().homeAdapter!!.folders.map { it.folderName })
    }

    @Test
    fun lockedFolderOpensOnlyWithItsPasswordThenUnlocks() {
        val activity = homeWith("Work")
        val work = bg { dao.getFoldersByParentId(root) }.single().foldersId
        // Folder menu entry 2 locks the folder with abcd; the same entry later unlocks it.
        menu(activity, "Work", 2)
        dialogOk("abcd", R.id.editTextEnterPass)
        assertTrue(bg { dao.getFoldersByParentId(root) }.single().encryption)
        row(activity, "Work").performClick()
        idle(1)
        dialogOk("wxyz", R.id.editTextEnterPass)
        // With the wrong password the folder stays closed and currentFolderId keeps its top-level
        // value of 0.
        assertEquals(0, home().currentFolderId)
        row(activity, "Work").performClick()
        idle(1)
        dialogOk("abcd", R.id.editTextEnterPass)
        assertEquals(work, home().currentFolderId)
        home().handleBack()
        settle()
        menu(activity, "Work", 2)
        dialogOk("abcd", R.id.editTextEnterPass)
        assertFalse(bg { dao.getFoldersByParentId(root) }.single().encryption)
    }

    @Test
    fun tappedDraftOpensInTheViewer() {
        val activity = homeWith()
        row(activity, "draft.pdf").performClick()
        settle()
        val entry = destination(activity)
        assertEquals(R.id.pdfViewFragment, entry.destination.id)
        assertEquals(draft.path, entry.arguments!!.getString("pdfPath"))
    }

    @Test
    fun renameGivesTheDraftsFileItsNewName() {
        val activity = homeWith()
        // Draft menu entry 0 renames; the new name is given without .pdf and the file gets the
        // extension.
        menu(activity, "draft.pdf", 0)
        dialogOk("invoice", R.id.editTextFileName)
        val renamed = File(draft.parent, "invoice.pdf")
        assertTrue(renamed.exists() && !draft.exists())
        assertEquals(renamed.path, bg { dao.getPdfParentById(draftId) }.pdfPath)
    }

    @Test
    fun editOpensTheDraftsPagesInTheEditor() {
        // The draft lies in the folder Work, opened first.
        val activity = homeWith("Work")
        // Moves the draft into Work in the database before Work is opened, and returns Work's id.
        val work = bg { dao.getFoldersByParentId(root).single().foldersId.also { dao.updatePdfFolderId(draftId.toLong(), it) } }
        row(activity, "Work").performClick()
        settle()
        // Draft menu entry 1 opens the editor.
        menu(activity, "draft.pdf", 1)
        settle()
        val entry = destination(activity)
        assertEquals(R.id.editingFragment, entry.destination.id)
        assertTrue(entry.arguments!!.getBoolean("isEdit"))
        assertEquals(draftId, entry.arguments!!.getInt("parentId"))
        // The folder the edited draft is saved back into, under the key the editor reads.
        assertEquals(work, entry.arguments!!.getInt("currentFolder"))
        // The editor's pages come from the draft's single page row.
        assertEquals(listOf("/img/1.jpg"), EditingFragment.imagesList.map { it.filePath })
    }

    @Test
    fun shareSendsTheDraftsPdf() {
        val activity = homeWith()
        // Draft menu entry 6 shares; the chooser carries the ACTION_SEND intent in EXTRA_INTENT.
        menu(activity, "draft.pdf", 6)
        val send = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The shared URI opens through the content resolver and holds both pages of the draft.
        assertEquals(2, PdfReader(app.contentResolver.openInputStream(uri)).numberOfPages)
    }

    @Test
    fun draftLocksAndUnlocksWithItsPassword() {
        val activity = homeWith()
        // Draft menu entry 5 locks: the file is encrypted where it lies, so its path in the row
        // stays the same.
        menu(activity, "draft.pdf", 5)
        dialogOk("abcd", R.id.editTextEnterPass)
        assertFalse(opens(draft))
        assertTrue(opens(draft, "abcd"))
        assertEquals(draft.path, bg { dao.getPdfParentById(draftId) }.pdfPath)
        assertTrue(bg { dao.getPdfParentById(draftId) }.encryption)
        // The same entry with the same password removes the encryption again.
        menu(activity, "draft.pdf", 5)
        dialogOk("abcd", R.id.editTextEnterPass)
        assertTrue(opens(draft))
        assertFalse(bg { dao.getPdfParentById(draftId) }.encryption)
    }
}
