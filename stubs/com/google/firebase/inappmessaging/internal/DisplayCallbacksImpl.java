/* Stand-in for Firebase In-App Messaging (no registry serves it): one shown message's callbacks, with the clients, message and triggering event they act on. */
package com.google.firebase.inappmessaging.internal;

import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks;
import com.google.firebase.inappmessaging.internal.time.Clock;
import com.google.firebase.inappmessaging.model.InAppMessage;
import com.google.firebase.inappmessaging.model.RateLimit;

/**
 * This stub does nothing with what it keeps, while the library's callbacks use these clients to
 * record impressions, clicks, dismissals and display errors for the message.
 */
public class DisplayCallbacksImpl implements FirebaseInAppMessagingDisplayCallbacks {
  private final ImpressionStorageClient impressionStorageClient;
  private final Clock clock;
  private final RateLimiterClient rateLimiterClient;
  private final CampaignCacheClient campaignCacheClient;
  private final RateLimit appForegroundRateLimit;
  private final MetricsLoggerClient metricsLoggerClient;
  private final DataCollectionHelper dataCollectionHelper;
  private final InAppMessage inAppMessage;
  private final String triggeringEvent;

  public DisplayCallbacksImpl(ImpressionStorageClient impressionStorageClient, Clock clock,
      RateLimiterClient rateLimiterClient, CampaignCacheClient campaignCacheClient,
      RateLimit appForegroundRateLimit, MetricsLoggerClient metricsLoggerClient,
      DataCollectionHelper dataCollectionHelper, InAppMessage inAppMessage, String triggeringEvent) {
    this.impressionStorageClient = impressionStorageClient;
    this.clock = clock;
    this.rateLimiterClient = rateLimiterClient;
    this.campaignCacheClient = campaignCacheClient;
    this.appForegroundRateLimit = appForegroundRateLimit;
    this.metricsLoggerClient = metricsLoggerClient;
    this.dataCollectionHelper = dataCollectionHelper;
    this.inAppMessage = inAppMessage;
    this.triggeringEvent = triggeringEvent;
  }
}
