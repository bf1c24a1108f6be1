package com.application.services.partner.screens.contactdetailszfb

import android.os.Looper
import com.application.services.partner.AppLauncher
import com.application.services.partner.data.Resource
import com.application.services.partner.screens.contactdetailszfb.data.AddUserData
import com.application.services.partner.screens.contactdetailszfb.viewmodel.AddUserViewModel
import com.application.services.partner.ui.viewmodels.ViewModelFactory
import com.application.services.partner.utils.AppPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** The add-staff page's load: the outlet's roles, or a refused load that keeps the server's message for the page's toast. */
@RunWith(RobolectricTestRunner::class)
class AddUserPageTest {
    private val server = StubServer.start()

    @After
    fun stop() = server.stop()

    private fun load(user: String, resId: String): Pair<AddUserViewModel, Resource<AddUserData>> {
        server.pointAppAt(AppLauncher.app)
        AppPreferences.storeString("access_token", server.sessions.issue(user))
        AppPreferences.storeString("res_id", resId)
        val model = ViewModelFactory(AppLauncher.app).create(AddUserViewModel::class.java)
        model.loadPermissions()
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            model.stateLiveData.value?.takeIf { it.status != Resource.Status.LOADING }?.let { return model to it }
            Thread.sleep(20)
        }
        throw AssertionError("no answer from the server")
    }

    @Test
    fun theOutletsRolesLoadAndARefusedLoadKeepsTheServersMessage() {
        val (model, page) = load("1", "101")
        assertEquals(listOf("Owner", "Manager", "Staff"), page.data?.data?.roleSection?.roles?.map { it?.title })
        assertEquals("91", model.addUserData?.data?.phoneConfig?.countryCode)

        val (refusedModel, refused) = load("2", "202")   // an outlet this user doesn't run
        assertEquals(Resource.Status.ERROR, refused.status)
        assertEquals("No access to this outlet", refused.data?.message)
        assertNull(refusedModel.addUserData)
    }
}
