package com.application.services.partner.zmfeaturetour

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.application.services.partner.AppLauncher
import com.application.services.partner.R
import com.application.services.partner.order.waitOnMainFor
import com.application.services.partner.order.allFragments
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.zmfeaturetour.ui.NewOrderTourBottomSheet
import com.application.services.partner.zmfeaturetour.ui.OrderTourFragment
import com.application.services.partner.zmfeaturetour.ui.home.TourHomeFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import stubserver.StubServer

/** The product tour (deep link tour from the home, the tour module's navigator): the outlet's tour loads, "get started" opens its first step. */
@RunWith(RobolectricTestRunner::class)
class ProductTourTest {
    private val server = StubServer.start()

    private var controller: ActivityController<TabbedMainActivity>? = null

    @After
    fun stop() {
        controller?.destroy()
        server.stop()
    }

    @Test
    fun getStartedOpensTheOrderScreenWhoseToggleMovesTheTourOn() {
        AppPreferences.storeString("access_token", server.sessions.issue("1"))
        AppPreferences.storeString("res_id", "101")
        // The tour link, handed to the home from the app's start: the tour module is built in, so its navigator opens it.
        val app = Robolectric.buildActivity(TabbedMainActivity::class.java, AppLauncher.open(server, "partner-app://tour").second)
            .setup().also { controller = it }.get()
        waitOnMainFor("the tour") { app.allFragments().any { it is TourHomeFragment && it.view != null } }
        val home = app.allFragments().first { it is TourHomeFragment } as TourHomeFragment
        waitOnMainFor("the outlet's tour") { home.tourViewModel.steps.isNotEmpty() }

        home.requireView().findViewById<View>(R.id.btnGetStarted).performClick()
        waitOnMainFor("the order screen") { home.childFragmentManager.findFragmentByTag("OrderTourFragment")?.view != null }
        val order = home.childFragmentManager.findFragmentByTag("OrderTourFragment") as OrderTourFragment
        assertEquals("Go online", order.requireView().findViewById<TextView>(R.id.tvStepDetails).text.toString())

        // Switching the outlet on is the step's action: the sample order arrives.
        order.requireView().findViewById<SwitchCompat>(R.id.resStatusToggle).isChecked = true
        waitOnMainFor("the new order step") { home.tourViewModel.currentTourStep.value?.key == "new_order_receive" }
        val sheet = home.childFragmentManager.fragments.first { it is NewOrderTourBottomSheet }
        assertEquals(View.VISIBLE, sheet.requireView().visibility)
    }
}
