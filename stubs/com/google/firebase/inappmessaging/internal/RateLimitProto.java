/* Stand-in for Firebase In-App Messaging (no registry serves it): the stored rate limits and their counters. */
package com.google.firebase.inappmessaging.internal;

public final class RateLimitProto {
  private RateLimitProto() {}

  public static final class RateLimit {
  }

  /** One limiter's count, since the time its window opened. */
  public static final class Counter {
    private long value;
    private long startTimeEpoch;

    public long getValue() {
      return value;
    }

    public long getStartTimeEpoch() {
      return startTimeEpoch;
    }
  }
}
