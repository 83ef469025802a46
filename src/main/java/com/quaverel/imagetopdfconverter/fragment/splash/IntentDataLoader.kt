/*
 * Routes a file shared into the app away from the splash screen: it picks PDF or image from the
 * MIME type or the path, copies the already opened stream to a cache temp file, and then replaces
 * the splash with the viewer or the editor.
 */
package com.quaverel.imagetopdfconverter.fragment.splash

import android.os.Bundle
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import app.settings.AppState
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R
import java.io.File
import java.io.InputStream

/**
 * Opens the file another app handed over (the launch intent's data, already opened as [inputStream]):
 * a PDF in the viewer (pdfPath in [bundle]), an image as a page in the editor. The file is copied into
 * the cache first. When it could not be opened the splash goes on as usual.
 */
fun loadIntentData(inputStream: InputStream?, fragment: SplashFragment, bundle: Bundle) {
    val intent = fragment.activity?.intent ?: return
    val uri = intent.data
    if (inputStream == null || uri == null) {
        // Cleared so that a later read of this intent finds no uri to load again.
        intent.data = null
        fragment.navigateFromSplash()
        return
    }
    val type = intent.type ?: fragment.requireContext().contentResolver.getType(uri)
    // Either test is enough: a uri path ending in ".PDF" counts even under an image MIME type,
    // because the suffix check ignores case.
    val isPdf = type == "application/pdf" || uri.path?.endsWith(".pdf", true) == true
    val file = File.createTempFile("shared", if (isPdf) ".pdf" else ".jpg", fragment.requireContext().cacheDir)
    inputStream.use { input -> file.outputStream().use { input.copyTo(it) } }
    val navController = fragment.findNavController()
    // If navigation has already left the splash, nothing is opened, but the copied file stays in
    // the cache.
    if (navController.currentDestination?.id != R.id.splashFragment) return
    val options = NavOptions.Builder().setPopUpTo(R.id.splashFragment, true).build()
    if (isPdf) {
        bundle.putString("pdfPath", file.absolutePath)
        navController.navigate(R.id.pdfViewFragment, bundle, options)
    } else {
        AppState.images.add(file)
        navController.navigate(R.id.editingFragment, bundle, options)
    }
}
