/* Stand-in for Firebase In-App Messaging (no registry serves it): a message with the event that triggered it. */
package com.google.firebase.inappmessaging.model;

public class TriggeredInAppMessage {
  private final InAppMessage inAppMessage;
  private final String triggeringEvent;

  public TriggeredInAppMessage(InAppMessage inAppMessage, String triggeringEvent) {
    this.inAppMessage = inAppMessage;
    this.triggeringEvent = triggeringEvent;
  }

  public InAppMessage getInAppMessage() {
    return inAppMessage;
  }

  public String getTriggeringEvent() {
    return triggeringEvent;
  }
}
