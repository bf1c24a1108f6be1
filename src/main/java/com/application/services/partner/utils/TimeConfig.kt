package com.application.services.partner.utils

import java.util.Locale
import java.util.concurrent.TimeUnit

object TimeConfig {
    /**
     * 3 minutes is 180000 ms; 30 seconds is 30000 ms.
     */
    val THREE_MINUTES_MILLIS = TimeUnit.MINUTES.toMillis(3)
    val THIRTY_SECONDS_MILLIS = TimeUnit.SECONDS.toMillis(30)
    /** How long the contact code screen waits before a code may be sent again. */
    val OTP_RESEND_TIMER_MILLIS = THIRTY_SECONDS_MILLIS
    val DEFAULT_LOCALE: Locale = Locale.ENGLISH
}
