/* Stand-in for Firebase In-App Messaging (no registry serves it): the campaigns already shown. */
package com.google.internal.firebase.inappmessaging.v1.sdkserving;

import java.util.Collections;
import java.util.List;

public final class CampaignImpressionList {
  private static final CampaignImpressionList DEFAULT_INSTANCE = new CampaignImpressionList(null);
  private final List<CampaignImpression> alreadySeenCampaigns;

  public CampaignImpressionList(List<CampaignImpression> alreadySeenCampaigns) {
    this.alreadySeenCampaigns = alreadySeenCampaigns == null
        ? Collections.emptyList() : Collections.unmodifiableList(alreadySeenCampaigns);
  }

  public static CampaignImpressionList getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public List<CampaignImpression> getAlreadySeenCampaignsList() {
    return alreadySeenCampaigns;
  }
}
