/* Stand-in for Firebase In-App Messaging (no registry serves it): the client of the stored rate limits, with its in-memory copy. */
package com.google.firebase.inappmessaging.internal;

import io.reactivex.Maybe;

public class RateLimiterClient {
  public Maybe<RateLimitProto.RateLimit> cachedRateLimts = Maybe.empty();
  /** The clock counters' windows are checked against. */
  public com.google.firebase.inappmessaging.internal.time.Clock clock = System::currentTimeMillis;
}
