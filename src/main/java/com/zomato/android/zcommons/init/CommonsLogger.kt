package com.zomato.android.zcommons.init

/** A module's log, which the commons kit writes to. */
interface CommonsLogger {
    fun logMessage(message: String?)
    fun logWarning(message: String?)
    fun logInfo(message: String?)
    fun logAndPrintException(e: Throwable)
}
