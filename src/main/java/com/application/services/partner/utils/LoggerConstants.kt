package com.application.services.partner.utils

/** The tag the app's error logs go under. */
object LoggerConstants {
    const val TAG = "MerchantLogger"
}
