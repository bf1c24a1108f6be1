/* Stand-in for Firebase In-App Messaging (no registry serves it): the clock the clients read. */
package com.google.firebase.inappmessaging.internal.time;

public interface Clock {
  long now();
}
