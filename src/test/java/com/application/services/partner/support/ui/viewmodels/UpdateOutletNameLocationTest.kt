package com.application.services.partner.support.ui.viewmodels

import androidx.fragment.app.FragmentActivity
import com.application.services.partner.data.NetworkResource
import com.application.services.partner.data.NetworkState
import com.application.services.partner.data.Resource
import com.application.services.partner.order.waitOnMainFor
import com.application.services.partner.support.SignedInSupportTest
import com.application.services.partner.support.factories.ViewModelFactory
import com.application.services.partner.support.model.responses.outletdetailsupdatediy.OutletDetails
import com.application.services.partner.support.network.SupportAPI
import com.application.services.partner.support.repo.SupportRepository
import com.zomato.commons.network.retrofit.RetrofitHelper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The outlet name and location page's view model: the form raises the update's ticket once, with its coordinates, and the page finds it again. */
@RunWith(RobolectricTestRunner::class)
class UpdateOutletNameLocationTest : SignedInSupportTest() {

    @Test
    fun theFormRaisesTheUpdateOnceAndThePageFindsIt() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val vm = ViewModelFactory(activity).create(UpdateOutletNameLocationViewModel::class.java)
        fun stand(option: String): OutletDetails? {
            var loaded: NetworkResource<OutletDetails>? = null
            vm.startFlow(option).observe(activity) { loaded = it }
            waitOnMainFor("where the update stands") { loaded?.status == NetworkState.LOADED }
            return loaded!!.data
        }
        assertNull(stand("901")!!.ticketId)

        vm.outletName = "Spice Route Kitchens"
        vm.outletAddress = "12 MG Road"
        vm.latitude = "12.97"
        vm.longitude = "77.59"
        vm.handleDataAndCreateTicket("901")
        waitOnMainFor("the ticket") { vm.ticketDetails.value?.status == Resource.ResourceStatus.SUCCESS }
        val ticketId = vm.ticketDetails.value!!.data!!.ticketId!!
        val thread = runBlocking {
            SupportRepository(RetrofitHelper.createService(SupportAPI::class.java, "Zomato-Android-Merchant"))
                .getSFTicketDetail(true, ticketId, "outlet_details").getOrThrow().messages!!.map { it.text }
        }
        assertEquals(listOf("Name: Spice Route Kitchens\nAddress: 12 MG Road", "Location: 12.97, 77.59"), thread)

        val again = stand("902")!!
        assertEquals(ticketId, again.ticketId)
        assertEquals(false, again.isSameSupportOption)

        vm.handleDataAndCreateTicket("901")
        waitOnMainFor("the refusal") { vm.screenState.value == "address_details" }
    }
}
