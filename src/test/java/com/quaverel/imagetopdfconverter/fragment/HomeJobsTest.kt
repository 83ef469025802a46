/*
 * Starts MainActivity under Robolectric and checks the shell and its two tabs. The AllPdf tab
 * lists the app's own PDFs and the ones the MediaStore knows, filtered by the search box and
 * ordered by the sort choice. The Home tab lists folders before drafts, read from Room. The top
 * menu's night mode switch is checked in three places: SharedPreferences, AppCompat's default
 * night mode and the activity's configuration. After each test the database is closed and its
 * static reference cleared, and night mode is reset, so no state carries into the next test.
 */
package com.quaverel.imagetopdfconverter.fragment

import android.content.ContentValues
import android.content.Context
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.database.FolderEntity
import app.database.ImageItem
import com.quaverel.imagetopdfconverter.database.MyAppDatabase
import com.quaverel.imagetopdfconverter.fragment.TabsHost.allPdf
import com.quaverel.imagetopdfconverter.fragment.TabsHost.app
import com.quaverel.imagetopdfconverter.fragment.TabsHost.bg
import com.quaverel.imagetopdfconverter.fragment.TabsHost.home
import com.quaverel.imagetopdfconverter.fragment.TabsHost.idle
import com.quaverel.imagetopdfconverter.fragment.TabsHost.names
import com.quaverel.imagetopdfconverter.fragment.TabsHost.pdf
import com.quaverel.imagetopdfconverter.fragment.TabsHost.settle
import com.quaverel.imagetopdfconverter.fragment.TabsHost.start
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R
import android.content.res.Configuration
import androidx.appcompat.app.AppCompatDelegate
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

/** The home shell, the device's PDFs on the AllPdf tab, the app's folders and drafts on the Home tab. */
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {
    /**
     * The app's own folder on external storage; PDFs written here are the ones the AllPdf tab
     * marks with myFiles true.
     */
    private val docs get() = File(Environment.getExternalStorageDirectory(), "Documents/Image to pdf")

    @Before
    fun host() = TabsHost.prepare()

    @After
    fun close() {
        MyAppDatabase.instance?.close()
        MyAppDatabase.instance = null
        // The night mode set by a test stays in AppCompat's static state.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
    }

    @Test
    fun shellSearchesAndSortsTheList() {
        // Three one-page PDFs whose names sort alpha, beta, gamma, so a reversed order is easy to
        // see.
        pdf(File(docs, "alpha.pdf"), 1); pdf(File(docs, "beta.pdf"), 1); pdf(File(docs, "gamma.pdf"), 1)
        val activity = start()
        val tabs = activity.findViewById<TabLayout>(R.id.tabLayout)
        // Exactly two tabs, with the AllPdf title first and the Drafts title second.
        assertEquals(listOf(app.getString(R.string.allpdf), app.getString(R.string.drafts)), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text })
        val search = activity.findViewById<android.widget.EditText>(R.id.searchEditText)
        search.setText("bet")
        idle(1)
        assertEquals(listOf("beta.pdf"), names(allPdf().adapter!!.items))
        // Clearing the search brings back the full list before the sort is applied.
        search.setText("")
        idle(1)
        // The chosen sort is saved under the sorting key, and the list comes back in reverse
        // alphabetical order.
        TabsHost.sortBy(activity, R.id.n, R.id.des)
        assertEquals("nd", app.getSharedPreferences("Wps", Context.MODE_PRIVATE).getString("sorting", null))
        assertEquals(listOf("gamma.pdf", "beta.pdf", "alpha.pdf"), names(allPdf().adapter!!.items))
    }

    @Test
    fun allPdfTabListsTheAppsAndTheStoragesPdfs() {
        // Registers MediaStoreTable under the MediaStore authority, so MediaStore calls through
        // the content resolver, this insert included, reach it.
        Robolectric.setupContentProvider(MediaStoreTable::class.java, MediaStore.AUTHORITY)
        val mine = pdf(File(docs, "mine.pdf"), 2)
        // This file lies outside the app's folder and is known only through its MediaStore row
        // with the PDF MIME type.
        val other = pdf(File(Environment.getExternalStorageDirectory(), "Download/other.pdf"), 3)
        app.contentResolver.insert(MediaStore.Files.getContentUri("external"), ContentValues().apply {
            put(MediaStore.Files.FileColumns.DATA, other.path); put(MediaStore.Files.FileColumns.MIME_TYPE, "application/pdf")
        })
        start()
        val list = allPdf().pdfList
        // The app's file comes first and the storage file second, and myFiles tells the two apart.
        assertEquals(listOf(mine.path, other.path), list.map { it.pdfPath })
        assertEquals(listOf(true, false), list.map { it.myFiles })
        // The empty icon stays hidden because the list has rows.
        assertEquals(View.GONE, allPdf().binding.emptyIcon.visibility)
    }

    @Test
    fun homeTabListsFoldersThenDraftsFromRoom() {
        // Seeds a root folder with parent 0, a Work subfolder in it and one draft in the root.
        val dao = MyAppDatabase.getDatabase(app).dao()
        val draft = pdf(File(app.filesDir, "PDF/1/draft.pdf"), 2)
        bg {
            dao.insertFolder(FolderEntity(0, 0, "parent"))
            val root = dao.getParentFolder()!!.foldersId
            dao.insertFolder(FolderEntity(0, root, "Work"))
            dao.insertPdfParent(ImageItem(0, root, draft.path, "", false, 1L))
        }
        app.getSharedPreferences("Wps", Context.MODE_PRIVATE).edit().putBoolean("afterSplashScreen", true).commit()
        val activity = start()
        activity.findViewById<ViewPager2>(R.id.myViewPager).currentItem = 1
        settle()
        // Folders come before drafts; a folder row has an empty pdfPath, and a draft row an empty
        // folderName.
        assertEquals(listOf("Work", ""), home().pdfList.map { it.folderName })
        assertEquals(listOf("", draft.path), home().pdfList.map { it.pdfPath })
        // The adapter shows the same two rows as pdfList.
        assertEquals(2, home().homeAdapter!!.itemCount)
    }

    @Test
    fun nightModeSwitchInTheTopMenuTurnsTheAppDark() {
        val activity = start()
        // On the start screen this menu button opens the AllPdf fragment's menuPopupWindow.
        activity.findViewById<View>(R.id.menuClick).performClick()
        idle(1)
        val popup = allPdf().menuPopupWindow!!
        val adapter = popup.javaClass.getDeclaredField("mAdapter").apply { isAccessible = true }.get(popup) as android.widget.ListAdapter
        // The night mode entry is found by its label rather than by index, and the switch inside
        // the view getView builds for it is clicked.
        val night = (0 until adapter.count).first { adapter.getItem(it) == app.getString(R.string.nightmodemenu) }
        adapter.getView(night, null, android.widget.FrameLayout(activity)).findViewById<View>(R.id.nightModeSwitch).performClick()
        settle()
        assertTrue(app.getSharedPreferences("Wps", Context.MODE_PRIVATE).getBoolean("nightModeWhole", false))
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        // The screen was built again in the night configuration.
        assertEquals(Configuration.UI_MODE_NIGHT_YES, activity.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
    }
}
