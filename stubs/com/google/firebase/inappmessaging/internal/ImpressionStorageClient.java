/* Stand-in for Firebase In-App Messaging (no registry serves it): the store of campaigns already shown, kept in memory. */
package com.google.firebase.inappmessaging.internal;

import com.google.internal.firebase.inappmessaging.v1.sdkserving.CampaignImpression;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.CampaignImpressionList;
import io.reactivex.Completable;
import io.reactivex.Maybe;
import java.util.Set;

public class ImpressionStorageClient {
  public static final CampaignImpressionList EMPTY_IMPRESSIONS = CampaignImpressionList.getDefaultInstance();
  private Maybe<CampaignImpressionList> cachedImpressionsMaybe = Maybe.empty();

  /** The impressions kept, or none if no campaign was ever shown. */
  public Maybe<CampaignImpressionList> getAllImpressions() {
    return cachedImpressionsMaybe;
  }

  /** Keeps [impressions] as the stored impressions. */
  public void initInMemCache(CampaignImpressionList impressions) {
    cachedImpressionsMaybe = Maybe.just(impressions);
  }

  /** Drops the impressions kept in memory. */
  public void clearInMemCache() {
    cachedImpressionsMaybe = Maybe.empty();
  }

  /** Keeps [storedImpressions] less the campaigns in [campaignIds]. */
  public Completable clearStoredImpressions(Set<String> campaignIds, CampaignImpressionList storedImpressions) {
    CampaignImpressionList.Builder kept = CampaignImpressionList.newBuilder();
    for (CampaignImpression impression : storedImpressions.getAlreadySeenCampaignsList()) {
      if (!campaignIds.contains(impression.getCampaignId())) {
        kept.addAlreadySeenCampaigns(impression);
      }
    }
    CampaignImpressionList cleared = kept.build();
    Logging.logd("New cleared impression list: " + cleared.getAlreadySeenCampaignsList().size());
    cachedImpressionsMaybe = Maybe.just(cleared);
    return Completable.complete();
  }
}
