/* Stand-in for Firebase In-App Messaging (no registry serves it): the request for the campaigns a device may show (project, campaigns already shown, device signals, asking app). */
package com.google.internal.firebase.inappmessaging.v1.sdkserving;

import com.google.developers.mobile.targeting.proto.ClientSignalsProto;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FetchEligibleCampaignsRequest {
  private static final FetchEligibleCampaignsRequest DEFAULT_INSTANCE = new Builder().build();
  private final String projectNumber;
  private final List<CampaignImpression> alreadySeenCampaigns;
  private final ClientSignalsProto.ClientSignals clientSignals;
  private final ClientAppInfo requestingClientApp;

  private FetchEligibleCampaignsRequest(Builder builder) {
    projectNumber = builder.projectNumber;
    alreadySeenCampaigns = Collections.unmodifiableList(new ArrayList<>(builder.alreadySeenCampaigns));
    clientSignals = builder.clientSignals;
    requestingClientApp = builder.requestingClientApp;
  }

  public static FetchEligibleCampaignsRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public static final class Builder {
    private String projectNumber = "";
    private final List<CampaignImpression> alreadySeenCampaigns = new ArrayList<>();
    private ClientSignalsProto.ClientSignals clientSignals;
    private ClientAppInfo requestingClientApp;

    private Builder() {}

    /**
     * These setters and addAllAlreadySeenCampaigns accept null values here, unlike a generated
     * protobuf builder, which throws NullPointerException on them.
     */
    public Builder setProjectNumber(String value) {
      projectNumber = value;
      return this;
    }

    public Builder addAllAlreadySeenCampaigns(Iterable<? extends CampaignImpression> values) {
      for (CampaignImpression value : values) {
        alreadySeenCampaigns.add(value);
      }
      return this;
    }

    public Builder setClientSignals(ClientSignalsProto.ClientSignals value) {
      clientSignals = value;
      return this;
    }

    public Builder setRequestingClientApp(ClientAppInfo value) {
      requestingClientApp = value;
      return this;
    }

    public FetchEligibleCampaignsRequest build() {
      return new FetchEligibleCampaignsRequest(this);
    }
  }
}
