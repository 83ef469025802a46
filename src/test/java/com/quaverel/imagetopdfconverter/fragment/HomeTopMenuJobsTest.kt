package com.quaverel.imagetopdfconverter.fragment

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.FrameLayout
import android.widget.ListAdapter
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

/** Issue 10 / 18: the Home tab's top menu and selection (jobs 30, 31 with several drafts, 39). */
@RunWith(RobolectricTestRunner::class)
class HomeTopMenuJobsTest {
    private val dao get() = MyAppDatabase.getDatabase(app).dao()
    private val a get() = File(app.filesDir, "PDF/1/a.pdf")
    private val b get() = File(app.filesDir, "PDF/2/b.pdf")

    @Before
    fun host() {
        TabsHost.prepare()
        // FileProvider keeps the roots it read first in a static map: this test's files dir is a new one.
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    @After
    fun close() {
        MyAppDatabase.instance?.close()
        MyAppDatabase.instance = null
    }

    private fun homeWithTwoDrafts(): MainActivity {
        pdf(a, 1); pdf(b, 2)
        bg {
            dao.insertFolder(FolderEntity(0, 0, "parent"))
            val root = dao.getParentFolder()!!.foldersId
            dao.insertFolder(FolderEntity(0, root, "Work"))
            dao.insertPdfParent(ImageItem(0, root, a.path, "", false, 1L))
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
        val pos = home().pdfList.indexOfFirst { it.pdfPath == file.path }
        return home().binding.recyclerView.findViewHolderForAdapterPosition(pos)!!.itemView
    }

    /** Long-presses the first draft and taps the second: both are selected. */
    private fun selectBoth(activity: MainActivity) {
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
        activity.findViewById<View>(R.id.sortingClick).performClick()
        idle(1)
        dialogOk()
        assertTrue(bg { dao.getAllPdfParents().isEmpty() })
        assertFalse(a.exists() || b.exists())
        assertEquals(listOf("Work"), home().homeAdapter!!.folders.map { it.folderName })
    }

    @Test
    fun selectedDraftsAreSharedTogether() {
        val activity = homeWithTwoDrafts()
        selectBoth(activity)
        topMenu(activity, 3)
        val send = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.action)
        val uris = send.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals(listOf("imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter"), uris.map { it.authority }.distinct())
        assertEquals(2, uris.size)
    }

    @Test
    fun lowRatingFromTheHomeMenuLeadsToFeedback() {
        val activity = homeWithTwoDrafts()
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
        topMenu(activity, 2)
        layout(activity)
        home().binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        settle()
        val work = bg { dao.getFoldersByParentId(dao.getParentFolder()!!.foldersId) }.single().foldersId
        assertEquals(listOf(work, work), bg { dao.getAllPdfParents() }.map { it.folderId })
        assertFalse(home().isSelectionMode)
        assertEquals(work, home().currentFolderId)
    }
}
