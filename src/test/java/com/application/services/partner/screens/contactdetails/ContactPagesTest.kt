/*
 * Shows the contact pages from data stored in preferences. Fragments are added to a bare host
 * activity, or the newer page is opened from the home on its link. shown points the app at the
 * server, commits the fragment at once, and reads four text views in a fixed order: title, name,
 * phone and email. The signed-in test reads the user's details as the server sends them rather
 * than from stored data.
 */
package com.application.services.partner.screens.contactdetails

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.application.services.partner.AppLauncher
import com.application.services.partner.R
import com.application.services.partner.data.model.AccountManagerDetails
import com.application.services.partner.data.model.Restaurant
import com.application.services.partner.order.waitOnMainFor
import com.application.services.partner.screens.contactdetailszfb.view.ManageContactDetailsFragment
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.utils.AppPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

/** The contact pages the contact-details and important-contacts links open. */
@RunWith(RobolectricTestRunner::class)
class ContactPagesTest {
    private val server = StubServer.start()

    @After
    fun stop() = server.stop()

    /**
     * Each call builds a new host activity, so one test can show several pages in turn.
     */
    private fun shown(page: Fragment): List<String> {
        server.pointAppAt(AppLauncher.app)
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // commitNow attaches the fragment and creates its view before the texts are read.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        // The expected lists in the tests follow this order of title, name, phone and email.
        return listOf(R.id.contact_page_title, R.id.contact_name, R.id.contact_phone, R.id.contact_email)
            .map { page.requireView().findViewById<TextView>(it).text.toString() }
    }

    @Test
    fun theUsersOwnDetailsAndTheOutletsAccountManagerAreShown() {
        AppPreferences.storeString("user_data", """{"user_id":"1","name":"Asha Rao","email":"asha@example.com","phone":"9876543210"}""")
        assertEquals(listOf("Your contact details", "Asha Rao", "9876543210", "asha@example.com"), shown(ContactDetailsFragment()))

        // The account manager comes from the saved restaurant, not from the stored user data.
        AppPreferences.saveRestaurant(Restaurant(amDetails = AccountManagerDetails("7", "Meera Iyer", "9000000007", "meera@example.com")))
        assertEquals(listOf("Your account manager", "Meera Iyer", "9000000007", "meera@example.com"), shown(ImportantContactsFragment.newInstance()))
    }

    /** From the app's start, the contact link shows the signed-in user's details as the server has them. */
    @Test
    fun theContactLinkShowsTheSignedInUsersDetails() {
        AppPreferences.storeString("access_token", server.sessions.issue("1"))
        AppPreferences.storeString("res_id", "101")
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java, AppLauncher.open(server, "partner-app://contact-details-v2").second).setup()
        // The binding is polled until the name and phone match what the server holds for user 1.
        waitOnMainFor("the user's details") {
            home.get().supportFragmentManager.fragments.filterIsInstance<ManageContactDetailsFragment>().firstOrNull()
                ?.binding?.run { contactName.text == "Asha Rao" && contactPhone.text == "9876543210" } == true
        }
        // No after-hook destroys this home, so the test does it.
        home.destroy()
    }

    @Test
    fun anOutletWithoutAccountManagerSaysSo() {
        AppPreferences.saveRestaurant(Restaurant())
        // With no account manager, the name slot shows a placeholder and the phone and email are
        // empty.
        assertEquals(listOf("Your account manager", "No contact details yet", "", ""), shown(ImportantContactsFragment.newInstance()))
    }
}
