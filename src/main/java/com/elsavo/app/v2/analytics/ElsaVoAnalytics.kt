package com.elsavo.app.v2.analytics

import com.clevertap.android.sdk.CleverTapAPI

/** The supplies module's analytics: the CleverTap instance its events and push token go to; null until the host sets one. */
object ElsaVoAnalytics {
    @Volatile
    @JvmStatic
    var cleverTapApi: CleverTapAPI? = null
}
