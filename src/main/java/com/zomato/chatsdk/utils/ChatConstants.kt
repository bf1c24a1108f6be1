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

    /** The title of the dialog that asks for a permission the chat needs, and of the one after it was denied. */
    const val PERMISSION_DIALOG_TITLE = "Allow access to continue"
    const val PERMISSION_DIALOG_TITLE_DENIED = "Access was denied. Allow it from the app's settings"
}
