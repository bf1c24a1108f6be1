package com.application.services.partner.utils

import android.os.Handler
import android.os.Looper

/**
 * Posts a row's timed refreshes on the main thread; a row removes its runnable when it leaves the window,
 * so nothing keeps a recycled row alive.
 */
class WeakHandler {
    private val handler = Handler(Looper.getMainLooper())

    fun post(runnable: Runnable, delayMillis: Long) {
        handler.postDelayed(runnable, delayMillis)
    }

    fun remove(runnable: Runnable) {
        handler.removeCallbacks(runnable)
    }
}
