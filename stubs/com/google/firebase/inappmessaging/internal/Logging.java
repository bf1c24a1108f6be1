/* Stand-in for Firebase In-App Messaging (no registry serves it): its debug log. */
package com.google.firebase.inappmessaging.internal;

import android.util.Log;

public class Logging {
  private static final String TAG = "FIAM.Headless";

  private Logging() {}

  public static void logd(String message) {
    Log.d(TAG, message);
  }
}
