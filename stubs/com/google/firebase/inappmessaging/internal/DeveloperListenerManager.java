/* Stand-in for Firebase In-App Messaging (no registry serves it): the app's listeners of message events, each with the executor it runs on. */
package com.google.firebase.inappmessaging.internal;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class DeveloperListenerManager {
  /** Where a listener that names no executor of its own is told. */
  public final Executor callbackExecutor = Executors.newSingleThreadExecutor();

  /** The app's dismissal listeners, each with the executor it asked for. */
  public final Map<Object, DismissExecutorAndListener> registeredDismissListeners = new HashMap<>();

  public abstract static class ExecutorAndListener<T> {
    /** The executor the listener asked to be told on; null for the manager's own. */
    public final Executor executor;

    protected ExecutorAndListener(Executor executor) {
      this.executor = executor;
    }
  }

  /** A listener of message impressions with its executor. */
  public static class ImpressionExecutorAndListener extends ExecutorAndListener<Object> {
    public ImpressionExecutorAndListener(Executor executor) {
      super(executor);
    }
  }

  /** A listener of message dismissals with its executor. */
  public static class DismissExecutorAndListener extends ExecutorAndListener<Object> {
    public DismissExecutorAndListener(Executor executor) {
      super(executor);
    }
  }
}
