/*
 * Reads the app's version code from the package manager as a string, and logs and returns an empty
 * string when the package lookup fails.
 */
package mlkit;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.annotation.NonNull;

import util.Logger;

/**
* Common utilities.
*
*/
public final class CommonUtils {

  public static final Logger logger = new Logger("CommonUtils");

  /**
* Gets app version code, or an empty string if the package cannot be found.
*/
  @NonNull
  public static String getAppVersion(@NonNull Context context) {
    String versionCode = "";
    try {
      PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
      // versionCode is an int, so a version code of 42 gives "42".
      versionCode = String.valueOf(packageInfo.versionCode);
    } catch (PackageManager.NameNotFoundException e) {
      String message = "Exception thrown when trying to get app version ".concat(String.valueOf(e));
      // Level 6 is Android's error level, which matches the Log.e call below.
      if (logger.isLoggable(6)) {
        Log.e("CommonUtils", logger.format(message));
      }
    }
    return versionCode;
  }
}
