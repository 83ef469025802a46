/*
 * Handles clicks on the permission dialog. The positive button requests the permissions still
 * missing, and any other button reports a denial through onPermissionsDenied.
 */
package app.ui;

import android.content.DialogInterface;

import com.quaverel.imagetopdfconverter.utils.PermissionsActivity;

import permissions.PermissionsCompanion;

public final class PermissionRequestClickListener implements DialogInterface.OnClickListener {

    public final PermissionsActivity activity;

    public PermissionRequestClickListener(PermissionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // -1 is the positive button
        if (which == -1) {
            // Only permissions not yet granted are requested, and the system returns the result to
            // the activity under request code 6937.
            this.activity.requestPermissions(activity.getMissingPermissions(activity.permissions), 6937);
        } else {
            PermissionsCompanion companion = PermissionsActivity.companion;
            activity.onPermissionsDenied();
        }
    }
}
