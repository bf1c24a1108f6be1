package com.application.services.partner.order

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/** Runs the main looper, where the app's view models answer, until [condition] holds; fails after 10 s. */
fun waitOnMainFor(what: String, condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    while (System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        Thread.sleep(20)
    }
    throw AssertionError("$what did not happen in time")
}
