/* Stand-in for Firebase In-App Messaging (no registry serves it): a message to show. */
package com.google.firebase.inappmessaging.model;

public class InAppMessage {
  private final CampaignMetadata campaignMetadata;

  public InAppMessage() {
    this(null);
  }

  public InAppMessage(CampaignMetadata campaignMetadata) {
    this.campaignMetadata = campaignMetadata;
  }

  public CampaignMetadata getCampaignMetadata() {
    return campaignMetadata;
  }
}
