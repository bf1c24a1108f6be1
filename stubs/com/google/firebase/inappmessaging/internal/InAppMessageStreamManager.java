/* Stand-in for Firebase In-App Messaging (no registry serves it): the manager of the message stream, holding the impression store it clears and the campaign cache it writes fetched campaigns to. */
package com.google.firebase.inappmessaging.internal;

public class InAppMessageStreamManager {
  public final ImpressionStorageClient impressionStorageClient;

  public final CampaignCacheClient campaignCacheClient;

  public InAppMessageStreamManager(ImpressionStorageClient impressionStorageClient) {
    this(impressionStorageClient, new CampaignCacheClient());
  }

  public InAppMessageStreamManager(ImpressionStorageClient impressionStorageClient, CampaignCacheClient campaignCacheClient) {
    this.impressionStorageClient = impressionStorageClient;
    this.campaignCacheClient = campaignCacheClient;
  }
}
