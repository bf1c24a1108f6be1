/* Stand-in for Firebase In-App Messaging (no registry serves it): an A/B test's payload, as a campaign carries it. */
package com.google.firebase.inappmessaging;

public final class ExperimentPayloadProto {
  private ExperimentPayloadProto() {}

  public static final class ExperimentPayload {
    private String experimentId = "";
    private String variantId = "";
    private String triggerEvent = "";
    private long experimentStartTimeMillis;
    private long triggerTimeoutMillis;
    private long timeToLiveMillis;

    public String getExperimentId() {
      return experimentId;
    }

    public String getVariantId() {
      return variantId;
    }

    public String getTriggerEvent() {
      return triggerEvent;
    }

    public long getExperimentStartTimeMillis() {
      return experimentStartTimeMillis;
    }

    public long getTriggerTimeoutMillis() {
      return triggerTimeoutMillis;
    }

    public long getTimeToLiveMillis() {
      return timeToLiveMillis;
    }
  }
}
