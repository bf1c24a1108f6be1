/* Stand-in for Firebase In-App Messaging (no registry serves it): the proxy that holds Firebase's analytics connector once the deferred one becomes available. */
package com.google.firebase.inappmessaging.internal;

public class ProxyAnalyticsConnector {
  /** The analytics connector, null until Firebase hands it over. */
  public volatile Object instance;
}
