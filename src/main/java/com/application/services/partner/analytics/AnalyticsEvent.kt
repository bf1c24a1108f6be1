package com.application.services.partner.analytics

/** The app's analytics event under its other name. */
typealias AnalyticsEvent = AnalyticsEvent2
