/*
 * Starts a merge once the user names the output. When the shared merge instance points at a
 * notification marked isDismissed, it shows the "already merging" snackbar and stops; otherwise it
 * opens the rename dialog on the main thread. A name other than null or "cancel" shows a
 * low-storage snackbar, or else shows the progress dialog, records the name and folder, binds a
 * MERGE notification to selectedIndex and enqueues unique MergeWorkManager work named by that
 * notification's tag.
 */
package brivadex

import android.view.View
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import com.quaverel.imagetopdfconverter.constants.ImageToPdfFunctions
import com.quaverel.imagetopdfconverter.fragment.brivaDexFragment.BrivaDexFragment
import com.quaverel.imagetopdfconverter.workManager.MergeWorkManager
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R
import app.settings.AppState
import kotlin.jvm.internal.Ref

class MergeClickCoroutine(private val fragment: BrivaDexFragment) {
    suspend fun execute() {

        // A Ref holds the flag so a value set inside the withContext block is still visible after
        // it returns.
        val alreadyMergingRunning = Ref.BooleanRef()
        with(fragment) {

            // selectedIndex counts only when it falls inside AppState.notifications; -1 or out of
            // range gives null, which is treated as not merging.
            val active = BrivaDexFragment.mergeInstance?.takeIf { it.selectedIndex != -1 &&
                    it.selectedIndex < AppState.notifications.size &&
                    it.selectedIndex >= 0 }
                ?.let { AppState.notifications[it.selectedIndex] }

            if (active?.isDismissed == true) {
                withContext(Dispatchers.Main) {
                    ImageToPdfFunctions.showSnackbar(
                        binding.root,
                        getString(R.string.alreadymerging),
                        false
                    )
                    alreadyMergingRunning.element = true
                }
            }

            if (!alreadyMergingRunning.element) {
                withContext(Dispatchers.Main) {

                    ImageToPdfFunctions.renameDialog(
                        "",
                        requireContext(),
                        "",
                        false,
                        true,
                        true,
                        false
                    ) { tag ->
                        if (tag != null && tag != "cancel") {

                            if (ImageToPdfFunctions.isStorageLow(requireContext())) {
                                ImageToPdfFunctions.showSnackbar(
                                    binding.root,
                                    getString(R.string.lowstorage),
                                    true
                                )
                            } else {
                                adHandle?.dialog?.show()
                                adHandle?.heading?.setText(getString(R.string.merginfpdf))
                                adHandle?.progressBar?.visibility = View.GONE
                                adHandle?.secondProgressBar?.visibility = View.VISIBLE
                                adHandle?.remaining?.visibility = View.GONE
                                AppState.outputName = tag
                                BrivaDexFragment.mergeInstance?.mergeKey = currentFolder

                                workManager = WorkManager.getInstance(requireContext())
                                val activeNotification = ImageToPdfFunctions.createNotificationInfo("MERGE")
                                val manager = BrivaDexFragment.mergeInstance
                                if (manager != null) {
                                    // Example: with 2 notifications and selectedIndex 5, a new
                                    // entry is added and selectedIndex becomes 2; with
                                    // selectedIndex 1, that slot is replaced only if its
                                    // isDismissed is false.
                                    if (manager.selectedIndex == -1 ||
                                        manager.selectedIndex >= AppState.notifications.size ||
                                        manager.selectedIndex < 0) {
                                        AppState.notifications.add(activeNotification)
                                        manager.selectedIndex = AppState.notifications.size - 1
                                    } else {
                                        if (AppState.notifications[manager.selectedIndex].isDismissed.not())
                                            AppState.notifications[manager.selectedIndex] =
                                                activeNotification
                                    }
                                }
                                val request = OneTimeWorkRequest.Builder(MergeWorkManager::class.java)
                                    .addTag(activeNotification.workManagerTag)
                                    .build()
                                // Under ExistingWorkPolicy.KEEP, if unfinished work with this name
                                // already exists, the new request is dropped and the earlier one
                                // keeps running.
                                workManager?.enqueueUniqueWork(activeNotification.workManagerTag, ExistingWorkPolicy.KEEP, request)

                            }
                        }
                    }.show()

                }
            }
        }
    }
}
