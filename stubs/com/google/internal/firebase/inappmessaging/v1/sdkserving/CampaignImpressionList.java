/* Stand-in for Firebase In-App Messaging (no registry serves it): the campaigns already shown, built through its builder as protobuf messages are. */
package com.google.internal.firebase.inappmessaging.v1.sdkserving;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CampaignImpressionList {
  private static final CampaignImpressionList DEFAULT_INSTANCE = new CampaignImpressionList(Collections.emptyList());
  private final List<CampaignImpression> alreadySeenCampaigns;

  private CampaignImpressionList(List<CampaignImpression> alreadySeenCampaigns) {
    this.alreadySeenCampaigns = Collections.unmodifiableList(new ArrayList<>(alreadySeenCampaigns));
  }

  public static CampaignImpressionList getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  /** A builder holding [prototype]'s campaigns. */
  public static Builder newBuilder(CampaignImpressionList prototype) {
    Builder builder = new Builder();
    builder.alreadySeenCampaigns.addAll(prototype.alreadySeenCampaigns);
    return builder;
  }

  public List<CampaignImpression> getAlreadySeenCampaignsList() {
    return alreadySeenCampaigns;
  }

  public static final class Builder {
    private final List<CampaignImpression> alreadySeenCampaigns = new ArrayList<>();

    private Builder() {}

    /**
     * A null impression is accepted here, unlike a generated protobuf builder, which throws
     * NullPointerException.
     */
    public Builder addAlreadySeenCampaigns(CampaignImpression impression) {
      alreadySeenCampaigns.add(impression);
      return this;
    }

    public CampaignImpressionList build() {
      return new CampaignImpressionList(alreadySeenCampaigns);
    }
  }
}
