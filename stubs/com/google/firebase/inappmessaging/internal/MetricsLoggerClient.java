/* Stand-in for Firebase In-App Messaging (no registry serves it): the client that logs message events. */
package com.google.firebase.inappmessaging.internal;

import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks.InAppMessagingDismissType;
import com.google.firebase.inappmessaging.model.InAppMessage;
import com.google.firebase.installations.FirebaseInstallationsApi;
import java.util.concurrent.Executor;

public class MetricsLoggerClient {
  /** Where the client's engagement events go, as bytes (FIAM's transport). */
  public interface EngagementMetricsLoggerInterface {
    void logEvent(byte[] bytes);
  }

  /** The install whose id each logged event carries. */
  public final FirebaseInstallationsApi firebaseInstallations;
  /** Where the events are logged once the id is known. */
  public final Executor blockingExecutor;
  /** The app's own listeners of the same events. */
  public final DeveloperListenerManager developerListenerManager;

  public MetricsLoggerClient(FirebaseInstallationsApi firebaseInstallations, Executor blockingExecutor,
      DeveloperListenerManager developerListenerManager) {
    this.firebaseInstallations = firebaseInstallations;
    this.blockingExecutor = blockingExecutor;
    this.developerListenerManager = developerListenerManager;
  }

  /** A message's dismissal, logged for the install (the stand-in has no engagement backend: its debug log). */
  public void logDismissEntry(InAppMessage message, String installationId, InAppMessagingDismissType dismissType) {
    Logging.logd("Message dismissed (" + dismissType + ") for installation " + installationId);
  }
}
