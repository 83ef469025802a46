/*
 * Opens an intent's uri as a stream: resolve goes through the content resolver, and
 * resolveFallback reads the uri's path as a plain file unless that file lies inside the app's own
 * data directory.
 */
package ui

import android.content.Context
import android.net.Uri
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.InputStream

/** Opens the data of an intent from another app through the content resolver (content:// and file:// uris). */
fun resolve(context: Context, uri: Uri): InputStream =
    context.contentResolver.openInputStream(uri) ?: throw FileNotFoundException(uri.toString())

/** Second try when the resolver cannot open the uri: reads its path as a file. */
fun resolveFallback(context: Context, uri: Uri): InputStream {
    val file = File(uri.path ?: throw FileNotFoundException(uri.toString())).canonicalFile
    val dataDir = File(context.applicationInfo.dataDir).canonicalPath
    // Both paths are canonical, so ".." segments and symbolic links are resolved before the
    // comparison; the trailing separator keeps a sibling such as dataDir + "x" from counting as
    // inside.
    if (file.path == dataDir || file.path.startsWith(dataDir + File.separator)) throw FileNotFoundException(uri.toString())
    return FileInputStream(file)
}
