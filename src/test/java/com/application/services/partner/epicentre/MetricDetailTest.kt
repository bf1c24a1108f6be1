/*
 * A single Robolectric test opens the home screen at the metric-detail link for metric "revenue",
 * which the stub server does not have. It waits for the metric fragment's view and then for a
 * toast carrying the server's error text.
 */
package com.application.services.partner.epicentre

import com.application.services.partner.AppLauncher
import com.application.services.partner.epicentre.ui.fragments.MetricDetailFragment
import com.application.services.partner.order.allFragments
import com.application.services.partner.order.waitOnMainFor
import com.application.services.partner.support.SignedInSupportTest
import com.application.services.partner.ui.activities.TabbedMainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** A growth metric's page (link epicentre-metric-detail) for a metric the server has not: the page says so. */
@RunWith(RobolectricTestRunner::class)
class MetricDetailTest : SignedInSupportTest() {

    @Test
    fun anUnknownMetricShowsTheServersMessage() {
        val controller = Robolectric.buildActivity(TabbedMainActivity::class.java, AppLauncher.open(server, "partner-app://epicentre-metric-detail?metric=revenue").second).setup()
        val home = controller.get()
        waitOnMainFor("the metric page") { home.allFragments().any { it is MetricDetailFragment && it.view != null } }
        // The toast text is expected to match the server's message exactly, with the metric name
        // in it.
        waitOnMainFor("the server's message") { ShadowToast.getTextOfLatestToast() == "No metric revenue" }
        controller.destroy()
    }
}
