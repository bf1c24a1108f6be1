package com.application.services.partner.order

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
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

/** As [waitOnMainFor], and a failure tells what [saw] finds then. */
fun waitOnMainFor(what: String, saw: () -> String, condition: () -> Boolean) =
    try { waitOnMainFor(what, condition) } catch (e: AssertionError) { throw AssertionError("${e.message}; saw ${saw()}") }

/** Every fragment of the activity, pages inside other fragments (a module tab's page in its placeholder) included. */
fun FragmentActivity.allFragments(): List<Fragment> {
    fun under(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + if (it.isAdded) under(it.childFragmentManager) else emptyList() }
    return under(supportFragmentManager)
}

/** Scrolls a [ListAdapter] list to the first item [which] picks, once listed, and returns its row when laid out. */
fun RecyclerView.rowFor(which: (Any) -> Boolean): View {
    val adapter = adapter as ListAdapter
    waitOnMainFor("the rows") { adapter.currentList.any(which) }
    val at = adapter.currentList.indexOfFirst(which)
    scrollToPosition(at)
    waitOnMainFor("row $at laid out") { findViewHolderForAdapterPosition(at) != null }
    return findViewHolderForAdapterPosition(at)!!.itemView
}
