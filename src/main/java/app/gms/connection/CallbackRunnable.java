/*
 * Runnable that passes a stored callback id to its client connection's handleCallback, so that
 * call can run later.
 */
package app.gms.connection;

public final class CallbackRunnable implements Runnable {
   public final ClientConnection<?> client;
   public final int callbackId;

   @Override
   public final void run() {
      this.client.handleCallback(this.callbackId);
   }

   public CallbackRunnable(ClientConnection<?> client, int callbackId) {
      this.client = client;
      this.callbackId = callbackId;
   }
}
