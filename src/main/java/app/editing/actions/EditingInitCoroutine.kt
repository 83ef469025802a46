package app.editing.actions

import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.LinearLayoutManager
import com.quaverel.imagetopdfconverter.adapter.BottomEditHorizontalAdapter
import com.quaverel.imagetopdfconverter.constants.ImageToPdfFunctions
import com.quaverel.imagetopdfconverter.fragment.editing.EditingFragment
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.model.BottomEditModel
import app.model.UndoModel
import app.model.WholeProjectModel
import app.settings.AppState

/**
 * Coroutine body that fills the bottom edit menu and the undo/redo histories, then refreshes the UI
 */
suspend fun EditingFragment.EditingInitCoroutine() {
    // build the bottom edit menu items
    tempList.clear()
    // The list is rebuilt from scratch on every run, so the menu always has these eleven entries
    // in this order and running again never duplicates them.
    tempList.addAll(
        arrayListOf(
            BottomEditModel(R.drawable.cropicon, requireContext().getString(R.string.crop)),
            BottomEditModel(R.drawable.rotateicon, requireContext().getString(R.string.rotate)),
            BottomEditModel(R.drawable.filtericon, requireContext().getString(R.string.filter)),
            BottomEditModel(R.drawable.correctionicon, requireContext().getString(R.string.correction)),
            BottomEditModel(R.drawable.sorticon, requireContext().getString(R.string.sort)),
            BottomEditModel(R.drawable.deleteicon, requireContext().getString(R.string.delete)),
            BottomEditModel(R.drawable.signatureicon, requireContext().getString(R.string.signature)),
            BottomEditModel(R.drawable.adddateicon, requireContext().getString(R.string.adddate)),
            BottomEditModel(R.drawable.addtexticon, requireContext().getString(R.string.addtext)),
            BottomEditModel(R.drawable.freeeditingicon, requireContext().getString(R.string.draw)),
            BottomEditModel(R.drawable.ocricon, requireContext().getString(R.string.ocr))
        )
    )

    // In edit mode the existing images get fresh undo histories; otherwise the picked files become the pages
    if (isEdit == true) {
        EditingFragment.undoHistories.clear()
        EditingFragment.redoHistories.clear()
        // Each image gets an undo history whose base entry is a copy of its current state, so undo
        // can step back to it but never past it.
        for (item in EditingFragment.imagesList) {
            EditingFragment.undoHistories.add(UndoModel(arrayListOf(ImageToPdfFunctions.copyImageModel(item))))
            // Redo histories are cleared above and appended to here, so they line up with
            // imagesList by index.
            EditingFragment.redoHistories.add(UndoModel(arrayListOf()))
        }
    } else {
        EditingFragment.imagesList.clear()
        EditingFragment.undoHistories.clear()
        EditingFragment.redoHistories.clear()
        for (file in AppState.images) {
            // New pages start with 360 and 1F, 1F, 0, and the undo base entry is a separate object
            // with the same values, so later edits to the page leave that entry unchanged.
            EditingFragment.imagesList.add(WholeProjectModel(file.absolutePath, "", "", 360, 1F, 1F, 0))
            EditingFragment.undoHistories.add(UndoModel(arrayListOf(WholeProjectModel(file.absolutePath, "", "", 360, 1F, 1F, 0))))
            EditingFragment.redoHistories.add(UndoModel(arrayListOf()))
        }
        // The picked files are used up here, so they are not added a second time when this runs
        // again outside edit mode.
        AppState.images.clear()
    }

    // Switch to main to do UI work
    withContext(Dispatchers.Main) {
        setupViewPager()
        // refresh the scroll arrows once the list has been laid out
        Handler(Looper.getMainLooper()).postDelayed({
            this@EditingInitCoroutine.updateScrollArrows()
        }, 200)

        // The adapter is created only once, and later runs just pass the rebuilt tempList to the
        // existing adapter.
        if (this@EditingInitCoroutine.bottomAdapter == null) {
            this@EditingInitCoroutine.bottomAdapter = BottomEditHorizontalAdapter(requireContext(), this@EditingInitCoroutine.tempList, this@EditingInitCoroutine)
            binding.bottomRecyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            binding.bottomRecyclerView.setHasFixedSize(true)
            binding.bottomRecyclerView.adapter = this@EditingInitCoroutine.bottomAdapter
        } else {
            this@EditingInitCoroutine.bottomAdapter?.smartUpdate(this@EditingInitCoroutine.tempList)
        }
    }
}
