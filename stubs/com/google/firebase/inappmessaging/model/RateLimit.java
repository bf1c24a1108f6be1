/* Stand-in for Firebase In-App Messaging (no registry serves it): a rate limit on showing messages. */
package com.google.firebase.inappmessaging.model;

public abstract class RateLimit {
  /** How long a counter's window stays open. */
  public abstract long timeToLiveMillis();
}
