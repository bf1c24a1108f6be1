package com.application.services.partner.ui.viewmodels

import android.os.Looper
import com.application.services.partner.AppLauncher
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.order.OrderRushModeUiResponse
import com.application.services.partner.data.repos.RushModeRepo
import com.application.services.partner.network.RushModeApi
import com.application.services.partner.utils.AppPreferences
import com.zomato.commons.network.retrofit.RetrofitHelper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/**
 * Rush mode's model (its screens wait on part M's dispatchers): the page follows the outlet's
 * state, a switch to the state it is already in is refused with the server's message, and a
 * server out of reach gives the no-network state.
 */
@RunWith(RobolectricTestRunner::class)
class RushModeTest {
    private fun RushModeViewModel.answer(): Resource<OrderRushModeUiResponse> {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            liveData.value?.takeIf { it.status != Resource.Status.LOADING }?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no answer from the server")
    }

    @Test
    fun rushModeGoesOnAndOffAndARepeatedSwitchIsRefused() {
        val server = StubServer.start()
        server.pointAppAt(AppLauncher.app)
        AppPreferences.storeString("access_token", server.sessions.issue("1"))
        AppPreferences.storeString("res_id", "101")
        val model = RushModeViewModel(RushModeRepo(RetrofitHelper.createService(RushModeApi::class.java, "Zomato-Android-Merchant")))

        model.trackScreenEntry("activate")
        assertEquals(false, model.answer().data?.isActive)
        model.setRushMode(true, 2)
        val on = model.answer()
        assertEquals(Resource.Status.SUCCESS, on.status)
        assertEquals(true, on.data?.isActive)

        model.setRushMode(true, 2)
        val again = model.answer()
        assertEquals(Resource.Status.ERROR, again.status)
        assertEquals("Rush mode is already on", again.message)

        model.setRushMode(false, null)
        assertEquals(false, model.answer().data?.isActive)

        server.stop()
        model.refreshStatus()
        assertEquals(Resource.Status.ERROR, model.answer().status)
        assertEquals(1, model.liveEvent.value)
    }
}
