/* Stand-in for Firebase In-App Messaging (no registry serves it): the manager of the message stream, holding the impression store it clears, the campaign cache it writes fetched campaigns to and the client it fetches them with. */
package com.google.firebase.inappmessaging.internal;

public class InAppMessageStreamManager {
  public final ImpressionStorageClient impressionStorageClient;

  public final CampaignCacheClient campaignCacheClient;

  /** The client the campaign fetch goes through; set by whoever wires the fetch. */
  public ApiClient apiClient;

  /** Whether this device is a test device (its campaigns skip the time check); none until one is given. */
  public TestDeviceHelper testDeviceHelper;

  /** The clock campaigns' start and end times are checked against. */
  public com.google.firebase.inappmessaging.internal.time.Clock clock = System::currentTimeMillis;

  public InAppMessageStreamManager(ImpressionStorageClient impressionStorageClient) {
    this(impressionStorageClient, new CampaignCacheClient());
  }

  public InAppMessageStreamManager(ImpressionStorageClient impressionStorageClient, CampaignCacheClient campaignCacheClient) {
    this.impressionStorageClient = impressionStorageClient;
    this.campaignCacheClient = campaignCacheClient;
  }
}
