/* Stand-in for Firebase In-App Messaging (no registry serves it): the cache of fetched campaigns. */
package com.google.firebase.inappmessaging.internal;

import com.google.internal.firebase.inappmessaging.v1.sdkserving.FetchEligibleCampaignsResponse;

public class CampaignCacheClient {
  /** The last fetched campaigns, kept in memory; null until a fetch answers. */
  public FetchEligibleCampaignsResponse cachedResponse;
}
