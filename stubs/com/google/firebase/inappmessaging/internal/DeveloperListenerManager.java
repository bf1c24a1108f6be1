/* Stand-in for Firebase In-App Messaging (no registry serves it): the app's listeners of message events, each with the executor it runs on. */
package com.google.firebase.inappmessaging.internal;

public class DeveloperListenerManager {
  public abstract static class ExecutorAndListener<T> {
  }
}
