/*
 * Refreshes a progress dialog by writing the progress count as text and setting the bar to the
 * image count as a percentage of the file list.
 */
package com.quaverel.imagetopdfconverter.constants

import android.util.Log
import android.widget.ProgressBar
import android.widget.TextView
import app.settings.AppState
import app.model.DialogeModel
import kotlin.jvm.internal.Ref
import java.io.File

suspend fun progressUpdateCoroutine(
    dialogModel: DialogeModel,
    progress: Ref.IntRef,
    files: List<File>
) {
    dialogModel.remaining?.text = progress.element.toString()
    try {

        if (files.isNotEmpty()) {
            // Integer arithmetic: 3 images over 4 files gives 300 / 4 = 75; the isNotEmpty guard
            // avoids dividing by zero.
            dialogModel.progressBar?.progress = ((AppState.images.size * 100) / files.size)
        }
    } catch (e: Exception) {
        Log.i("AmbLogs", "saveImagesToDataFolder: " + e.message)
    }
}
