/*
 * Disconnects the signed-out connection's API client, with a reason built from the client's class
 * name plus a fixed sign-out message.
 */
package app.gms.connection;

import api.ApiDefinition;

public final class SignOutDisconnectRunnable implements Runnable {
   public final ClientConnectionListener owner;

   @Override
   public final void run() {
      ApiDefinition.ConnectableClient apiClient = this.owner.client.apiClient;
      apiClient.disconnect(apiClient.getClass().getName().concat(" disconnecting because it was signed out."));
   }

   public SignOutDisconnectRunnable(ClientConnectionListener owner) {
      this.owner = owner;
   }
}
