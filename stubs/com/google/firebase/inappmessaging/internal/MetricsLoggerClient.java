/* Stand-in for Firebase In-App Messaging (no registry serves it): the client that logs message events. */
package com.google.firebase.inappmessaging.internal;

public class MetricsLoggerClient {
}
