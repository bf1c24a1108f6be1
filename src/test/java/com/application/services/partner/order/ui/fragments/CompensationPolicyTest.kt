/*
 * Fetches an order's compensation policy from the test server through the orders repo. It then
 * passes the parcelled response to CompensationPolicyBottomSheet inside a plain FragmentActivity.
 * The test checks the title, the rows and the detail text the sheet draws, and that its close
 * control dismisses it.
 */
package com.application.services.partner.order.ui.fragments

import android.os.Bundle
import android.os.Looper
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.application.services.partner.AppLauncher
import com.application.services.partner.R
import com.application.services.partner.order.OrderApiPresenter
import com.application.services.partner.utils.AppPreferences
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class CompensationPolicyTest {
    private val server = StubServer.start()

    @After
    fun stop() = server.stop()

    /** An order's policy comes from the server and the sheet shows one row per case, then closes. */
    @Test
    fun policyRowsOfAnOrderAreShownAndTheSheetCloses() {
        server.pointAppAt(AppLauncher.app)
        AppPreferences.storeString("access_token", server.sessions.issue("1"))
        val repo = OrderApiPresenter(AppLauncher.app).ordersRepo
        // getOrThrow fails the test on a network or server error, and the !! fails it when the
        // call succeeds with a null policy.
        val policy = runBlocking { repo.getPolicyDetails("9005", "2026-12-20", "2026-12-15") }.getOrThrow()!!

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val sheet = CompensationPolicyBottomSheet().apply {
            arguments = Bundle().apply { putParcelable("arg_policy_response", policy) }
            // The argument key has to match the one the sheet reads. show() commits its
            // transaction asynchronously, so nothing is drawn until the looper idles below.
            show(activity.supportFragmentManager, CompensationPolicyBottomSheet.TAG)
        }
        shadowOf(Looper.getMainLooper()).idle()
        val view = sheet.requireView()
        assertEquals("Compensation policy for order 9005", view.findViewById<TextView>(R.id.tvPolicyToolbar).text.toString())
        // own delivery: no rider row
        val rows = view.findViewById<LinearLayout>(R.id.llCompensationPolicy)
        // The first row is the full-value payout case, and its subtitle shows the amount with two
        // decimals.
        assertEquals(2, rows.childCount)
        assertEquals("You are paid ₹250.00, the full order value", rows.getChildAt(0).findViewById<TextView>(R.id.tvPolicySubtitle).text.toString())
        assertEquals("Calculated on 2026-12-15; paid with your settlement of 2026-12-20.", view.findViewById<TextView>(R.id.tvDetailedPolicy).text.toString())

        view.findViewById<TextView>(R.id.ivClose).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Clicking close removes the sheet from its manager once the looper runs, so isAdded turns
        // false.
        assertFalse(sheet.isAdded)
    }
}
