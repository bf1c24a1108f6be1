/*
 * Stand-in for the in-house network kit (com.zomato.commons.network), which no registry serves: one network
 * configuration, the app's preferences for it.
 */
package com.zomato.commons.network

class CommonsNetworkConfig(val preferences: NetworkPreferencesInterface)
