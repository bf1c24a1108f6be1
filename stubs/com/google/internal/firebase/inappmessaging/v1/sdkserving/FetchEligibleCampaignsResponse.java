/* Stand-in for Firebase In-App Messaging (no registry serves it): the server's answer of the campaigns a device may show, and until when it holds. */
package com.google.internal.firebase.inappmessaging.v1.sdkserving;

import com.google.internal.firebase.inappmessaging.v1.CampaignProto;
import java.util.Collections;
import java.util.List;

public final class FetchEligibleCampaignsResponse {
  private static final FetchEligibleCampaignsResponse DEFAULT_INSTANCE =
      new FetchEligibleCampaignsResponse(Collections.emptyList(), 0L);
  private final List<CampaignProto.ThickContent> messages;
  private final long expirationEpochTimestampMillis;

  private FetchEligibleCampaignsResponse(List<CampaignProto.ThickContent> messages, long expirationEpochTimestampMillis) {
    this.messages = messages;
    this.expirationEpochTimestampMillis = expirationEpochTimestampMillis;
  }

  public static FetchEligibleCampaignsResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Every instance here comes from the empty default instance, since only it and toBuilder create
   * one, so this list is always empty. The real message holds the campaigns the server sent.
   */
  public List<CampaignProto.ThickContent> getMessagesList() {
    return messages;
  }

  public long getExpirationEpochTimestampMillis() {
    return expirationEpochTimestampMillis;
  }

  /** A builder holding this answer's values. */
  public Builder toBuilder() {
    return new Builder(this);
  }

  public static final class Builder {
    private final List<CampaignProto.ThickContent> messages;
    private long expirationEpochTimestampMillis;

    private Builder(FetchEligibleCampaignsResponse prototype) {
      messages = prototype.messages;
      expirationEpochTimestampMillis = prototype.expirationEpochTimestampMillis;
    }

    public Builder setExpirationEpochTimestampMillis(long value) {
      expirationEpochTimestampMillis = value;
      return this;
    }

    public FetchEligibleCampaignsResponse build() {
      return new FetchEligibleCampaignsResponse(messages, expirationEpochTimestampMillis);
    }
  }
}
