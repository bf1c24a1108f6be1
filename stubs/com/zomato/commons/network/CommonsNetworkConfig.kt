/*
 * Stand-in for the in-house network kit (com.zomato.commons.network), which no registry serves: one network
 * configuration, the app's preferences for it.
 */
package com.zomato.commons.network

class CommonsNetworkConfig(val preferences: NetworkPreferencesInterface) {
    /** Whether the app's web pages get the session cookie [cookieName]=[cookieValue]; off unless the app turns it on. */
    /** The name the kit's error reports give this configuration's client; none unless the app names it. */
    var clientName: String? = null
    var canShareCookies: Boolean = false
    var cookieName: String? = null
    var cookieValue: String? = null
}
