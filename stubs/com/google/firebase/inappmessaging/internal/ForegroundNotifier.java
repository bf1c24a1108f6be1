/* Stand-in for Firebase In-App Messaging (no registry serves it): whether the app is in the foreground, and whether its last activity paused. */
package com.google.firebase.inappmessaging.internal;

public class ForegroundNotifier {
  public boolean foreground = false;
  public boolean paused = true;
}
