/* Stand-in for Firebase In-App Messaging (no registry serves it): a message to show. */
package com.google.firebase.inappmessaging.model;

public class InAppMessage {
}
