/*
 * Reports the permission request as refused through the activity's onPermissionsDenied, whichever
 * dialog button was pressed.
 */
package app.ui;

import android.content.DialogInterface;

import com.quaverel.imagetopdfconverter.utils.PermissionsActivity;

import permissions.PermissionsCompanion;

public final class PermissionDialogDenyListener implements DialogInterface.OnClickListener {

    /**
     * The activity that owns the permission flow and receives the denial.
     */
    public final PermissionsActivity activity;

    public PermissionDialogDenyListener(PermissionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PermissionsCompanion companion = PermissionsActivity.companion;
        activity.onPermissionsDenied();
    }
}
