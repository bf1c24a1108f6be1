/* Stand-in for Firebase In-App Messaging (no registry serves it): the triggers the app fires itself. */
package com.google.firebase.inappmessaging.internal;

public class ProgramaticContextualTriggers {
}
