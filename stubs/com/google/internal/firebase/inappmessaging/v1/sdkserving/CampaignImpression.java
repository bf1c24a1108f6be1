/* Stand-in for Firebase In-App Messaging (no registry serves it): one campaign already shown. */
package com.google.internal.firebase.inappmessaging.v1.sdkserving;

public final class CampaignImpression {
  private String campaignId = "";

  public String getCampaignId() {
    return campaignId;
  }
}
