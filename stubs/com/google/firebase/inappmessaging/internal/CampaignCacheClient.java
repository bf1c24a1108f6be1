/* Stand-in for Firebase In-App Messaging (no registry serves it): the cache of fetched campaigns. */
package com.google.firebase.inappmessaging.internal;

import io.reactivex.Completable;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.FetchEligibleCampaignsResponse;

public class CampaignCacheClient {
  /** The last fetched campaigns, kept in memory; null until a fetch answers. */
  public FetchEligibleCampaignsResponse cachedResponse;

  /** Keeps [response] as the last fetched campaigns. */
  public Completable put(FetchEligibleCampaignsResponse response) {
    return Completable.fromAction(() -> cachedResponse = response);
  }
}
