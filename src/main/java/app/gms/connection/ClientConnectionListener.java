/*
 * Sign-out callback that holds the client connection it acts for; SignOutDisconnectRunnable reads
 * that client.
 */
package app.gms.connection;

import common.ServiceClient;

public final class ClientConnectionListener implements ServiceClient.SignOutCallback {
   public final ClientConnection<?> client;

   public ClientConnectionListener(ClientConnection<?> client) {
      this.client = client;
   }
}
