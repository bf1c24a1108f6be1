/* Stand-in for Firebase In-App Messaging (no registry serves it): a rate limit on showing messages. */
package com.google.firebase.inappmessaging.model;

public class RateLimit {
}
