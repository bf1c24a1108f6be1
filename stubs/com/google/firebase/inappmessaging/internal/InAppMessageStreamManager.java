/* Stand-in for Firebase In-App Messaging (no registry serves it): the manager of the message stream, holding the impression store it clears. */
package com.google.firebase.inappmessaging.internal;

public class InAppMessageStreamManager {
  public final ImpressionStorageClient impressionStorageClient;

  public InAppMessageStreamManager(ImpressionStorageClient impressionStorageClient) {
    this.impressionStorageClient = impressionStorageClient;
  }
}
