/* Stand-in for Firebase In-App Messaging display (no registry serves it): builds the display component from the app's components and hands it to the headless entry point. */
package com.google.firebase.inappmessaging.display;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay;
import com.google.firebase.inappmessaging.display.internal.Logging;

public class FirebaseInAppMessagingDisplayRegistrar {
  public FirebaseInAppMessagingDisplay buildFirebaseInAppMessagingUI(ComponentContainer container) {
    FirebaseInAppMessaging headless = container.get(FirebaseInAppMessaging.class);
    FirebaseInAppMessagingDisplay display =
        (inAppMessage, callbacks) -> Logging.logd("Displaying in-app message: " + inAppMessage);
    headless.fiamDisplay = display;
    return display;
  }
}
