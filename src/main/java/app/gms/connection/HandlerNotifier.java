/*
 * Forwards background availability changes to the owner's handler as message 1 with the boxed
 * flag, so they are handled on that handler's thread.
 */
package app.gms.connection;

import android.os.Handler;

public final class HandlerNotifier implements BackgroundStateMonitor.Listener {
   public final ApiManager owner;

   @Override
   public final void onAvailabilityChanged(boolean available) {
      Handler handler = this.owner.handler;
      handler.sendMessage(handler.obtainMessage(1, available));
   }

   public HandlerNotifier(ApiManager owner) {
      this.owner = owner;
   }
}
