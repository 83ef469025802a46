/*
 * Reports a cancelled permission dialog as a refusal by calling the activity's
 * onPermissionsDenied.
 */
package app.ui;

import android.content.DialogInterface;

import com.quaverel.imagetopdfconverter.utils.PermissionsActivity;

import permissions.PermissionsCompanion;

public final class PermissionDialogDismissListener implements DialogInterface.OnCancelListener {

    /**
     * The activity that owns the permission flow and receives the denial.
     */
    public final PermissionsActivity activity;

    public PermissionDialogDismissListener(PermissionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        PermissionsCompanion companion = PermissionsActivity.companion;
        activity.onPermissionsDenied();
    }
}
