/* Stand-in for Firebase In-App Messaging (no registry serves it): the cache of fetched campaigns. */
package com.google.firebase.inappmessaging.internal;

public class CampaignCacheClient {
}
