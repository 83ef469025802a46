/*
 * Immutable pair of a connection result and an error code; the constructor rejects a null result,
 * so readers can use it unchecked.
 */
package app.gms.connection;

import com.google.android.gms.common.ConnectionResult;

import java.util.Objects;

public final class ConnectionErrorInfo {
   public final ConnectionResult connectionResult;
   public final int errorCode;

   public ConnectionErrorInfo(ConnectionResult connectionResult, int errorCode) {
      Objects.requireNonNull(connectionResult, "null reference");
      this.connectionResult = connectionResult;
      this.errorCode = errorCode;
   }
}
