/* Stand-in for Firebase In-App Messaging (no registry serves it): the clock the clients read. */
package com.google.firebase.inappmessaging.internal.time;

public interface Clock {
  /** The current time in epoch milliseconds. */
  long now();
}
