package com.application.services.partner.analytics

import com.application.services.partner.MerchantApp

/** Holds the app-wide analytics loggers. */
object AnalyticsHolder {
    val firebaseLoggerLazy = lazy { FirebaseLogger(MerchantApp.getInstance()) }
}
