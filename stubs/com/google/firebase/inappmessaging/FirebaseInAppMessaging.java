/* Stand-in for Firebase In-App Messaging (no registry serves it): the entry point, holding its display and the factory of each message's callbacks. */
package com.google.firebase.inappmessaging;

import com.google.firebase.inappmessaging.internal.DisplayCallbacksFactory;

public class FirebaseInAppMessaging {
  public final DisplayCallbacksFactory displayCallbacksFactory;
  public FirebaseInAppMessagingDisplay fiamDisplay;

  public FirebaseInAppMessaging(DisplayCallbacksFactory displayCallbacksFactory) {
    this.displayCallbacksFactory = displayCallbacksFactory;
  }
}
