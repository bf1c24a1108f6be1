package com.application.services.partner.screens.contactdetails

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.application.services.partner.AppLauncher
import com.application.services.partner.R
import com.application.services.partner.data.model.AccountManagerDetails
import com.application.services.partner.data.model.Restaurant
import com.application.services.partner.utils.AppPreferences
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The contact pages the contact-details and important-contacts links open. */
@RunWith(RobolectricTestRunner::class)
class ContactPagesTest {

    private fun shown(page: Fragment): List<String> {
        AppLauncher.app
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        return listOf(R.id.contact_page_title, R.id.contact_name, R.id.contact_phone, R.id.contact_email)
            .map { page.requireView().findViewById<TextView>(it).text.toString() }
    }

    @Test
    fun theUsersOwnDetailsAndTheOutletsAccountManagerAreShown() {
        AppPreferences.storeString("user_data", """{"user_id":"1","name":"Asha Rao","email":"asha@example.com","phone":"9876543210"}""")
        assertEquals(listOf("Your contact details", "Asha Rao", "9876543210", "asha@example.com"), shown(ContactDetailsFragment()))

        AppPreferences.saveRestaurant(Restaurant(amDetails = AccountManagerDetails("7", "Meera Iyer", "9000000007", "meera@example.com")))
        assertEquals(listOf("Your account manager", "Meera Iyer", "9000000007", "meera@example.com"), shown(ImportantContactsFragment.newInstance()))
    }

    @Test
    fun anOutletWithoutAccountManagerSaysSo() {
        AppPreferences.saveRestaurant(Restaurant())
        assertEquals(listOf("Your account manager", "No contact details yet", "", ""), shown(ImportantContactsFragment.newInstance()))
    }
}
