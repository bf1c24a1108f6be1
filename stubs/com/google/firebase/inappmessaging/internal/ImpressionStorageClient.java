/* Stand-in for Firebase In-App Messaging (no registry serves it): the store of campaigns already shown, kept in memory. */
package com.google.firebase.inappmessaging.internal;

import com.google.internal.firebase.inappmessaging.v1.sdkserving.CampaignImpression;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.CampaignImpressionList;
import io.reactivex.Completable;
import io.reactivex.Maybe;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class ImpressionStorageClient {
  public static final CampaignImpressionList EMPTY_IMPRESSIONS = CampaignImpressionList.getDefaultInstance();
  private Maybe<CampaignImpressionList> cachedImpressionsMaybe = Maybe.empty();

  /** The impressions kept, or none if no campaign was ever shown. */
  public Maybe<CampaignImpressionList> getAllImpressions() {
    return cachedImpressionsMaybe;
  }

  /** Keeps [storedImpressions] less the campaigns in [campaignIds]. */
  public Completable clearStoredImpressions(Set<String> campaignIds, CampaignImpressionList storedImpressions) {
    List<CampaignImpression> kept = new ArrayList<>();
    for (CampaignImpression impression : storedImpressions.getAlreadySeenCampaignsList()) {
      if (!campaignIds.contains(impression.getCampaignId())) {
        kept.add(impression);
      }
    }
    CampaignImpressionList cleared = new CampaignImpressionList(kept);
    Logging.logd("New cleared impression list: " + cleared.getAlreadySeenCampaignsList().size());
    cachedImpressionsMaybe = Maybe.just(cleared);
    return Completable.complete();
  }
}
