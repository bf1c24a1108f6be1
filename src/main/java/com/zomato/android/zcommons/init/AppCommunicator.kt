package com.zomato.android.zcommons.init

import android.content.Context

/** What the commons kit needs from the app that hosts it; the app sets both at start. */
interface AppCommunicator {
    fun logAndPrintException(e: Throwable?)

    companion object {
        lateinit var communicator: AppCommunicator
        lateinit var context: Context
    }
}
