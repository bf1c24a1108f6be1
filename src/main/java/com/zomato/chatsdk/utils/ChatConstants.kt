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
}
