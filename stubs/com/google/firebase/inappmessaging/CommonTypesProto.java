/* Stand-in for Firebase In-App Messaging (no registry serves it): the campaign's trigger conditions (a built-in trigger or an analytics event). */
package com.google.firebase.inappmessaging;

public final class CommonTypesProto {
  private CommonTypesProto() {}

  public enum Trigger { UNKNOWN_TRIGGER, APP_LAUNCH, ON_FOREGROUND }

  public static final class Event {
    private final String name;

    public Event(String name) {
      this.name = name;
    }

    public String getName() {
      return name;
    }
  }

  public static final class TriggeringCondition {
    private final Trigger fiamTrigger;
    private final Event event;

    public TriggeringCondition(Trigger fiamTrigger, Event event) {
      this.fiamTrigger = fiamTrigger == null ? Trigger.UNKNOWN_TRIGGER : fiamTrigger;
      this.event = event == null ? new Event("") : event;
    }

    public Trigger getFiamTrigger() {
      return fiamTrigger;
    }

    public Event getEvent() {
      return event;
    }
  }
}
