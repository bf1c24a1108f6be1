/* Stand-in for Firebase In-App Messaging display (no registry serves it): the display's hold of the one message shown at a time. */
package com.google.firebase.inappmessaging.display;

import android.app.Activity;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks;
import com.google.firebase.inappmessaging.display.internal.Logging;
import com.google.firebase.inappmessaging.model.InAppMessage;

public class FirebaseInAppMessagingDisplay {
  /** The message being shown, or null when none is. */
  public InAppMessage inAppMessage;
  /** The shown message's callbacks. */
  public FirebaseInAppMessagingDisplayCallbacks callbacks;

  /** Shows the held message over [activity]: the stand-in logs it, as its registrar's display does. */
  public void showActiveFiam(Activity activity) {
    Logging.logd("Displaying in-app message: " + inAppMessage + " on " + activity.getLocalClassName());
  }
}
