/* Stand-in for Firebase In-App Messaging (no registry serves it): what a shown message reports back through. */
package com.google.firebase.inappmessaging;

public interface FirebaseInAppMessagingDisplayCallbacks {
  /** How a shown message was dismissed. */
  enum InAppMessagingDismissType {
    UNKNOWN_DISMISS_TYPE,
    AUTO,
    CLICK,
    SWIPE
  }
}
