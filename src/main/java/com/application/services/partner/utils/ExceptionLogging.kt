package com.application.services.partner.utils

import android.util.Log

/** Logs a caught exception under the app's log tag. */
fun Throwable.logException() {
    Log.e("MerchantLogger", message, this)
}

/** Logs a caught exception with a message, the receiver being the log tag. */
fun String.logException(e: Throwable, message: String = "") {
    Log.e(this, message, e)
}
