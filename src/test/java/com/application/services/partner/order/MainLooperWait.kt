package com.application.services.partner.order

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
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

/** Every fragment of the activity, pages inside other fragments (a module tab's page in its placeholder) included. */
fun FragmentActivity.allFragments(): List<Fragment> {
    fun under(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + if (it.isAdded) under(it.childFragmentManager) else emptyList() }
    return under(supportFragmentManager)
}
