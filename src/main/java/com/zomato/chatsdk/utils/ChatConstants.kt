package com.zomato.chatsdk.utils

/** The chat SDK's app identity and feature switches, filled from the chat configuration the SDK loads. */
object ChatConstants {
    class FeatureFlag(val enabled: Boolean)

    var appName = ""
    var appScheme = ""
    var appPackage = ""
    var baseUrl = ""
    var webBaseUrl = ""
    var themeName = ""
    var featureFlag: FeatureFlag? = null

    /** Lost connections in a row after which the chat's callback screen stops waiting and reports itself offline. */
    const val MAX_RECONNECT_ATTEMPTS = 3
}
