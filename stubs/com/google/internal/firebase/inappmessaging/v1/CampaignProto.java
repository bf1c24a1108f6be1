/* Stand-in for Firebase In-App Messaging (no registry serves it): a campaign as the server sends it (its payload, trigger conditions, test flag). */
package com.google.internal.firebase.inappmessaging.v1;

import com.google.firebase.inappmessaging.CommonTypesProto;
import java.util.Collections;
import java.util.List;

public final class CampaignProto {
  private CampaignProto() {}

  public static final class VanillaCampaignPayload {
    private String campaignId = "";
    private long campaignStartTimeMillis;
    private long campaignEndTimeMillis;

    public String getCampaignId() {
      return campaignId;
    }

    public long getCampaignStartTimeMillis() {
      return campaignStartTimeMillis;
    }

    public long getCampaignEndTimeMillis() {
      return campaignEndTimeMillis;
    }
  }

  public static final class ExperimentalCampaignPayload {
    private String campaignId = "";
    private long campaignStartTimeMillis;
    private long campaignEndTimeMillis;

    public String getCampaignId() {
      return campaignId;
    }

    public long getCampaignStartTimeMillis() {
      return campaignStartTimeMillis;
    }

    public long getCampaignEndTimeMillis() {
      return campaignEndTimeMillis;
    }
  }

  public static final class ThickContent {
    public enum PayloadCase { VANILLA_PAYLOAD, EXPERIMENTAL_PAYLOAD, PAYLOAD_NOT_SET }

    /** A VanillaCampaignPayload, an ExperimentalCampaignPayload or null. */
    private Object payload;
    private List<CommonTypesProto.TriggeringCondition> triggeringConditions = Collections.emptyList();
    private boolean isTestCampaign;

    /**
     * Nothing in this stub sets the payload, so this always gives PAYLOAD_NOT_SET. The real
     * generated message reports whichever payload the server sent.
     */
    public PayloadCase getPayloadCase() {
      if (payload instanceof VanillaCampaignPayload) return PayloadCase.VANILLA_PAYLOAD;
      if (payload instanceof ExperimentalCampaignPayload) return PayloadCase.EXPERIMENTAL_PAYLOAD;
      return PayloadCase.PAYLOAD_NOT_SET;
    }

    public VanillaCampaignPayload getVanillaPayload() {
      return payload instanceof VanillaCampaignPayload ? (VanillaCampaignPayload) payload : new VanillaCampaignPayload();
    }

    public ExperimentalCampaignPayload getExperimentalPayload() {
      return payload instanceof ExperimentalCampaignPayload
          ? (ExperimentalCampaignPayload) payload : new ExperimentalCampaignPayload();
    }

    public List<CommonTypesProto.TriggeringCondition> getTriggeringConditionsList() {
      return triggeringConditions;
    }

    public boolean getIsTestCampaign() {
      return isTestCampaign;
    }
  }
}
