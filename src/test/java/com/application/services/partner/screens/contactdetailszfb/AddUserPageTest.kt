/*
 * Loads the add-staff view model for a stored outlet and checks two results: a success with the
 * outlet's roles, and an error whose data carries the server's message. load stores the outlet id,
 * builds the model through the app's factory on a new activity, starts the load and waits until
 * the state leaves loading.
 */
package com.application.services.partner.screens.contactdetailszfb

import androidx.fragment.app.FragmentActivity
import com.application.services.partner.data.Resource
import com.application.services.partner.order.waitOnMainFor
import com.application.services.partner.screens.contactdetailszfb.data.AddUserData
import com.application.services.partner.screens.contactdetailszfb.viewmodel.AddUserViewModel
import com.application.services.partner.support.SignedInSupportTest
import com.application.services.partner.ui.viewmodels.ViewModelFactory
import com.application.services.partner.utils.AppPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The add-staff page's load: the outlet's roles, or a refusal whose message (the answer's body) the page toasts. */
@RunWith(RobolectricTestRunner::class)
class AddUserPageTest : SignedInSupportTest() {

    private fun load(resId: String): Pair<AddUserViewModel, Resource<*>> {
        // The outlet id is stored before the view model is built and loads.
        AppPreferences.storeString("res_id", resId)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val vm = ViewModelFactory(activity).create(AddUserViewModel::class.java)
        vm.loadPermissions()
        // Waiting for any status other than loading covers both success and error.
        waitOnMainFor("the add-staff page") { vm.stateLiveData.value?.status != Resource.Status.LOADING }
        return vm to vm.stateLiveData.value!!
    }

    @Test
    fun theOutletsRolesLoadAndAnUnknownOutletsRefusalCarriesItsMessage() {
        val (vm, page) = load("101")
        // Outlet 101's roles come back in this order.
        assertEquals(listOf("Owner", "Manager", "Staff"), vm.addUserData!!.data!!.roleSection!!.roles!!.map { it!!.title })
        assertEquals(Resource.Status.SUCCESS, page.status)

        val (refusedVm, refused) = load("999")
        assertEquals(Resource.Status.ERROR, refused.status)
        // On refusal the state's data is the parsed answer body, so the message can be read from
        // it.
        assertEquals("Unknown outlet", (refused.data as AddUserData).message)
        // A refused load leaves the view model's add-user data unset.
        assertNull(refusedVm.addUserData)
    }
}
