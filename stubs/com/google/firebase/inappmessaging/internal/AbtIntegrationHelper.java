/* Stand-in for Firebase In-App Messaging (no registry serves it): the helper that marks a campaign's experiment active in A/B testing. */
package com.google.firebase.inappmessaging.internal;

import com.google.firebase.abt.FirebaseABTesting;

public class AbtIntegrationHelper {
  /** The app's A/B testing (Firebase's, which is served), the experiments are reported to. */
  public final FirebaseABTesting abTesting;

  public AbtIntegrationHelper(FirebaseABTesting abTesting) {
    this.abTesting = abTesting;
  }
}
