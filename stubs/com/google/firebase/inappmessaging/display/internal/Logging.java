/* Stand-in for Firebase In-App Messaging (no registry serves it): its display's debug log. */
package com.google.firebase.inappmessaging.display.internal;

import android.util.Log;

public class Logging {
  private static final String TAG = "FIAM.Display";

  private Logging() {}

  public static void logd(String message) {
    Log.d(TAG, message);
  }
}
