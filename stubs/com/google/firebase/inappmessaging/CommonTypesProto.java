/* Stand-in for Firebase In-App Messaging (no registry serves it): the campaign's trigger conditions (a built-in trigger or an analytics event). */
package com.google.firebase.inappmessaging;

public final class CommonTypesProto {
  private CommonTypesProto() {}

  public enum Trigger { UNKNOWN_TRIGGER, APP_LAUNCH, ON_FOREGROUND }

  public static final class Event {
    private String name = "";

    public String getName() {
      return name;
    }
  }

  public static final class TriggeringCondition {
    private Trigger fiamTrigger = Trigger.UNKNOWN_TRIGGER;
    private Event event = new Event();

    public Trigger getFiamTrigger() {
      return fiamTrigger;
    }

    public Event getEvent() {
      return event;
    }
  }
}
