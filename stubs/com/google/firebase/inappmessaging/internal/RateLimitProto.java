/* Stand-in for Firebase In-App Messaging (no registry serves it): the stored rate limits. */
package com.google.firebase.inappmessaging.internal;

public final class RateLimitProto {
  private RateLimitProto() {}

  public static final class RateLimit {
  }
}
