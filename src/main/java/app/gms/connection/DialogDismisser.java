/*
 * Tears down an update dialog: it first tells the owning runnable's callback that the resolution
 * was cancelled, then dismisses the dialog if it is still showing.
 */
package app.gms.connection;

import android.app.Dialog;

public final class DialogDismisser {
   public final ResolutionRunnable owner;
   public final Dialog dialog;

   public final void dismissDialog() {
      this.owner.callback.onResolutionCancelled();
      if (this.dialog.isShowing()) {
         this.dialog.dismiss();
      }

   }

   public DialogDismisser(ResolutionRunnable owner, Dialog dialog) {
      this.owner = owner;
      this.dialog = dialog;
   }
}
