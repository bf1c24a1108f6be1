/* Stand-in for Firebase In-App Messaging (no registry serves it): the cache of fetched campaigns, with what its validity check reads. */
package com.google.firebase.inappmessaging.internal;

import android.app.Application;
import com.google.firebase.inappmessaging.internal.time.Clock;
import io.reactivex.Completable;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.FetchEligibleCampaignsResponse;

public class CampaignCacheClient {
  /** The last fetched campaigns, kept in memory; null until a fetch answers. */
  public FetchEligibleCampaignsResponse cachedResponse;
  /** The application, whose files directory holds the cache file; set by whoever wires the cache. */
  public Application application;
  /** The clock a cached answer's age is read with; set by whoever wires the cache. */
  public Clock clock;

  /** Keeps [response] as the last fetched campaigns. */
  public Completable put(FetchEligibleCampaignsResponse response) {
    return Completable.fromAction(() -> cachedResponse = response);
  }
}
