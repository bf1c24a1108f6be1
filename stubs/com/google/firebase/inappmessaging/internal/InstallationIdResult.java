/* Stand-in for Firebase In-App Messaging (no registry serves it): this install's id with its auth token. */
package com.google.firebase.inappmessaging.internal;

import com.google.firebase.installations.InstallationTokenResult;

public abstract class InstallationIdResult {
  public abstract String installationId();

  public abstract InstallationTokenResult installationTokenResult();
}
