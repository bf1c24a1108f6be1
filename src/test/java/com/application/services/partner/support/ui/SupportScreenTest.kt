/*
 * Tests the help centre fragment on its own, outside the home. open hosts a fresh SupportFragment
 * in a bare FragmentActivity and commits it synchronously. The fragment then fetches the root
 * option from the backend prepared by SignedInSupportTest and fills the supportOptions layout with
 * one TextView per option. One test checks the title and the root options in order. The other
 * stores a config naming root option 99 before opening, expects a failure toast, and expects the
 * list to stay empty.
 */
package com.application.services.partner.support.ui

import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.application.services.partner.R
import com.application.services.partner.order.waitOnMainFor
import com.application.services.partner.ui.fragments.SupportFragment
import org.junit.Assert.assertEquals
import com.application.services.partner.support.SignedInSupportTest
import com.application.services.partner.utils.AppPreferences
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The help centre ("support" link) over the support backend. */
@RunWith(RobolectricTestRunner::class)
class SupportScreenTest : SignedInSupportTest() {

    /**
     * commitNow adds the fragment before returning, so callers can call requireView at once.
     */
    private fun open(): SupportFragment {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        return SupportFragment().also {
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow()
        }
    }

    /** The root of the help tree is fetched and its options listed under its title. */
    @Test
    fun helpCentreListsTheRootOptions() {
        val view = open().requireView()
        val options = view.findViewById<LinearLayout>(R.id.supportOptions)
        // The options arrive after the fetch, so the test waits for any child before checking all
        // four in order.
        waitOnMainFor("the help options") { options.childCount > 0 }
        assertEquals("How can we help you?", view.findViewById<TextView>(R.id.supportTitle).text.toString())
        assertEquals(
            listOf("Issue with a live order", "Payments and settlements", "Outlet timings", "Talk to us"),
            (0 until options.childCount).map { (options.getChildAt(it) as TextView).text.toString() },
        )
    }

    /** A root option the backend doesn't know leaves the list empty and says why. */
    @Test
    fun unknownRootOptionIsReported() {
        // The config is stored before the fragment is created, so its first fetch asks for option
        // 99.
        AppPreferences.storeString("salesforce_chat_sdk", """{"root_option_id":"99"}""")
        val view = open().requireView()
        waitOnMainFor("the failure toast") { ShadowToast.getLatestToast() != null }
        assertEquals("No support option 99", ShadowToast.getTextOfLatestToast())
        // A failed fetch adds no rows.
        assertEquals(0, view.findViewById<LinearLayout>(R.id.supportOptions).childCount)
    }
}
