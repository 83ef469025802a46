/*
 * Filters the requested permissions down to those not yet granted. Only if some remain does it
 * register a one-shot multiple-permission request on the activity's result registry and launch it.
 * It then turns the result map into a PermissionCallback call.
 */
package com.quaverel.imagetopdfconverter.utils

import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import permissions.PermissionCallback

object PermissionUtils {

    /**
     * Answers onGranted at once when every permission is held; else asks for the missing ones
     * and answers onGranted, or onDenied with the permissions still refused.
     */
    fun checkPermissions(context: Context, permissions: Array<String>, rationale: String?, callback: PermissionCallback) {
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) {
            callback.onGranted()
            return
        }
        // Declared first so the result lambda can reach the launcher and unregister it after its
        // single answer.
        var launcher: ActivityResultLauncher<Array<String>>? = null
        // The context must be a ComponentActivity here, or the cast throws.
        launcher = (context as ComponentActivity).activityResultRegistry.register(
            "permissions", ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            launcher?.unregister()
            // Keys mapped to false are the refused ones; e.g. {CAMERA=true, STORAGE=false} yields
            // [STORAGE].
            val denied = ArrayList(result.filterValues { !it }.keys)
            if (denied.isEmpty()) callback.onGranted() else callback.onDenied(context, denied)
        }
        launcher.launch(missing.toTypedArray())
    }
}
