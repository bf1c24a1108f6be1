/* Stand-in for Firebase In-App Messaging (no registry serves it): the server's answer of the campaigns a device may show. */
package com.google.internal.firebase.inappmessaging.v1.sdkserving;

import com.google.internal.firebase.inappmessaging.v1.CampaignProto;
import java.util.Collections;
import java.util.List;

public final class FetchEligibleCampaignsResponse {
  private final List<CampaignProto.ThickContent> messages;

  public FetchEligibleCampaignsResponse(List<CampaignProto.ThickContent> messages) {
    this.messages = messages == null ? Collections.emptyList() : Collections.unmodifiableList(messages);
  }

  public List<CampaignProto.ThickContent> getMessagesList() {
    return messages;
  }
}
