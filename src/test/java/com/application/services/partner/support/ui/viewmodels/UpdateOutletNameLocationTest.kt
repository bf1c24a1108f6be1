/*
 * Runs the outlet name-and-location update through the home activity. The test picks outlet 101,
 * opens the edit link for option 901 with a page title, checks that the form is prefilled with the
 * outlet's stored details, types new values and submits. The view model's ticketDetails then holds
 * the ticket. Its thread is read back directly through a SupportRepository built over the API
 * service, and must show name and address in one message and location in another. startFlow for
 * option 902 then finds the same ticket flagged as another option. handleDataAndCreateTicket for
 * 901 must move the screen state to address_details.
 */
package com.application.services.partner.support.ui.viewmodels

import android.os.Looper
import android.view.View
import com.application.services.partner.AppLauncher
import com.application.services.partner.data.NetworkResource
import com.application.services.partner.data.NetworkState
import com.application.services.partner.data.Resource
import com.application.services.partner.order.allFragments
import com.application.services.partner.order.waitOnMainFor
import com.application.services.partner.support.SignedInSupportTest
import com.application.services.partner.support.model.responses.outletdetailsupdatediy.OutletDetails
import com.application.services.partner.support.network.SupportAPI
import com.application.services.partner.support.repo.SupportRepository
import com.application.services.partner.support.ui.fragments.UpdateOutletNameLocationFragment
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.zomato.commons.network.retrofit.RetrofitHelper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The outlet name and location page (link edit-outlet-details): the form raises the update's ticket once, with what is typed, and the page finds it again. */
@RunWith(RobolectricTestRunner::class)
class UpdateOutletNameLocationTest : SignedInSupportTest() {

    @Test
    fun theFormRaisesTheUpdateOnceAndThePageFindsIt() {
        // the edit link of the outlet picked opens the form with its stored details; the values typed are sent
        AppLauncher.pickOutlet(server, "101")
        val controller = Robolectric.buildActivity(TabbedMainActivity::class.java,
            AppLauncher.open(server, "partner-app://edit-outlet-details?support_option_id=901&page_title=Outlet%20details").second).setup()
        val home = controller.get()
        // allFragments also finds nested fragments. The form counts as ready once its location
        // input group is visible.
        waitOnMainFor("the form") { home.allFragments().any { it is UpdateOutletNameLocationFragment && it.binding?.locationInputCl?.root?.visibility == View.VISIBLE } }
        val page = home.allFragments().filterIsInstance<UpdateOutletNameLocationFragment>().first()
        assertEquals("Outlet details", page.binding!!.toolbar.title.toString())
        val form = page.binding!!.locationInputCl
        val fields = listOf(form.editOutletName, form.editOutletAddress, form.editLatitude, form.editLongitude).map { it.editText }
        assertEquals(listOf("Spice Route", "12 Market Road", "12.9719", "77.6412"), fields.map { it.text.toString() })
        // zip pairs each field with its new value in that same order.
        fields.zip(listOf("Spice Route Kitchens", "12 MG Road", "12.97", "77.59")).forEach { (field, text) -> field.setText(text) }
        // The button is pressed twice, each press followed by a one-second idle. The result
        // checked below is a single ticket with two messages.
        repeat(2) {
            page.binding!!.btnNext.performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the button's debounce
        }
        val vm = page.viewModel
        waitOnMainFor("the ticket") { vm.ticketDetails.value?.status == Resource.ResourceStatus.SUCCESS }
        val ticketId = vm.ticketDetails.value!!.data!!.ticketId!!
        // runBlocking makes the test wait for the repository call before comparing the thread.
        val thread = runBlocking {
            SupportRepository(RetrofitHelper.createService(SupportAPI::class.java, "Zomato-Android-Merchant"))
                .getSFTicketDetail(true, ticketId, "outlet_details").getOrThrow().messages!!.map { it.text }
        }
        // Name and address share the first message, joined by a newline. Location follows as
        // "latitude, longitude".
        assertEquals(listOf("Name: Spice Route Kitchens\nAddress: 12 MG Road", "Location: 12.97, 77.59"), thread)

        // Observes the LiveData from startFlow with the home as lifecycle owner, waits until it is
        // LOADED, and returns its data, which may be null.
        fun stand(option: String): OutletDetails? {
            var loaded: NetworkResource<OutletDetails>? = null
            vm.startFlow(option).observe(home) { loaded = it }
            waitOnMainFor("where the update stands") { loaded?.status == NetworkState.LOADED }
            return loaded!!.data
        }
        val again = stand("902")!!
        assertEquals(ticketId, again.ticketId)
        // Asked from option 902, the existing ticket for 901 is found but marked as not the same
        // support option.
        assertEquals(false, again.isSameSupportOption)

        vm.handleDataAndCreateTicket("901")
        // A second create for 901 must end in the address_details state.
        waitOnMainFor("the refusal") { vm.screenState.value == "address_details" }
        controller.destroy()
    }
}
