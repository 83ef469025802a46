/*
 * Callback contract invoked with the result of a failed connection.
 */
package app.gms.connection;

import androidx.annotation.NonNull;

import com.google.android.gms.common.ConnectionResult;

public interface ConnectionFailureListener {
   void onConnectionFailed(@NonNull ConnectionResult result);
}
