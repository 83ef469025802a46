package com.quaverel.imagetopdfconverter.fragment

import android.content.Context
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.database.FolderEntity
import app.database.ImageItem
import app.database.ImagesEntity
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
import java.io.File

/** Issue 10: drafts and folders on the Home tab (job 30). */
@RunWith(RobolectricTestRunner::class)
class HomeFolderJobsTest {
    @Before
    fun host() = TabsHost.prepare()

    @After
    fun close() {
        MyAppDatabase.instance?.close()
        MyAppDatabase.instance = null
    }

    @Test
    fun deleteDraftRemovesItsRowPagesAndFile() {
        val dao = MyAppDatabase.getDatabase(app).dao()
        val draft = pdf(File(app.filesDir, "PDF/1/draft.pdf"), 2)
        val pdfId = bg {
            dao.insertFolder(FolderEntity(0, 0, "parent"))
            val root = dao.getParentFolder()!!.foldersId
            dao.insertFolder(FolderEntity(0, root, "Work"))
            val id = dao.insertPdfParent(ImageItem(0, root, draft.path, "", false, 1L)).toInt()
            dao.insertImages(ImagesEntity(0, id, "/img/1.jpg", "/img/1c.jpg", "", 0, 1f, 1f, 0, 100, 100, 100, ""))
            id
        }
        app.getSharedPreferences("Wps", Context.MODE_PRIVATE).edit().putBoolean("afterSplashScreen", true).commit()
        val activity = start()
        activity.findViewById<ViewPager2>(R.id.myViewPager).currentItem = 1
        settle()
        layout(activity)
        val row = home().pdfList.indexOfFirst { it.pdfPath == draft.path }
        home().binding.recyclerView.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<View>(R.id.deleteClick).performClick()
        idle(1)
        dialogOk()
        assertEquals(listOf("Work"), home().pdfList.map { it.folderName })
        assertTrue(bg { dao.getAllPdfParents().isEmpty() && dao.getImagesByNo(pdfId).isEmpty() })
        assertFalse(draft.exists())
    }
}
