/* Stand-in for Firebase In-App Messaging (no registry serves it): the factory of a shown message's callbacks, holding the clients they use. */
package com.google.firebase.inappmessaging.internal;

import com.google.firebase.inappmessaging.internal.time.Clock;
import com.google.firebase.inappmessaging.model.RateLimit;

/**
 * This stub only holds the clients, while the library's factory also builds each shown message's
 * DisplayCallbacksImpl from them.
 */
public class DisplayCallbacksFactory {
  public final ImpressionStorageClient impressionStorageClient;
  public final Clock clock;
  public final RateLimiterClient rateLimiterClient;
  public final CampaignCacheClient campaignCacheClient;
  public final RateLimit appForegroundRateLimit;
  public final MetricsLoggerClient metricsLoggerClient;
  public final DataCollectionHelper dataCollectionHelper;

  public DisplayCallbacksFactory(ImpressionStorageClient impressionStorageClient, Clock clock,
      RateLimiterClient rateLimiterClient, CampaignCacheClient campaignCacheClient,
      RateLimit appForegroundRateLimit, MetricsLoggerClient metricsLoggerClient,
      DataCollectionHelper dataCollectionHelper) {
    this.impressionStorageClient = impressionStorageClient;
    this.clock = clock;
    this.rateLimiterClient = rateLimiterClient;
    this.campaignCacheClient = campaignCacheClient;
    this.appForegroundRateLimit = appForegroundRateLimit;
    this.metricsLoggerClient = metricsLoggerClient;
    this.dataCollectionHelper = dataCollectionHelper;
  }
}
