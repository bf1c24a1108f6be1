/* Stand-in for Firebase In-App Messaging (no registry serves it): the data-collection switch. */
package com.google.firebase.inappmessaging.internal;

public class DataCollectionHelper {
}
