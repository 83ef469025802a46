/*
 * Bundles the Android Context and FolderPdfDao used during scanning.
 */
package app.pdf.coroutines

import android.content.Context
import app.database.FolderPdfDao

class ScanContext(val context: Context, val store: FolderPdfDao)
