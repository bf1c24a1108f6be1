package com.application.services.partner.analytics

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics

/** The app's Firebase Analytics handle, made on first use. */
class FirebaseLogger(context: Context) {
    val firebaseAnalyticsLazy = lazy { FirebaseAnalytics.getInstance(context) }
}
