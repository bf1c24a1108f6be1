/*
 * Binds supplies list rows straight from config objects built as the server would send them, with
 * no screen or server. Each case checks one edge: a package with no delivery, a secondary CTA with
 * only a title, and two appends arriving back to back on HPWidgetAdapter. The activity serves only
 * as the context for creating the views.
 */
package com.elsavo.app.v2.widgets

import android.text.Spanned
import android.text.style.ClickableSpan
import androidx.appcompat.app.AppCompatActivity
import com.application.services.partner.order.waitOnMainFor
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.v2.beans.CheckoutDeliveryPackage
import com.elsavo.app.v2.beans.ProductV2
import com.elsavo.app.v2.viewWithText
import com.elsavo.app.v2.widgets.hpcheckoutdeliveryitem.HPCheckoutDeliveryItemView
import com.elsavo.app.v2.widgets.hpcheckoutdeliveryitem.HPCheckoutDeliveryItemWidgetConfig
import com.elsavo.app.v2.widgets.hplistingproduct.HPListingProductWidgetConfig
import com.elsavo.app.v2.widgets.hplistingproduct.HPListingProductWidgetView
import com.elsavo.app.v2.widgets.hpspace.HPSpaceWidgetConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Rows of the supplies module's lists, bound from what the server sends. */
@RunWith(RobolectricTestRunner::class)
class SuppliesRowWidgetsTest {
    /**
     * Set up per test instance, so each case gets a fresh activity.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @Test
    fun aCheckoutPackageWithoutItsDeliveryStillBinds() {
        val row = HPCheckoutDeliveryItemView(activity)
        // The first bind has no delivery and must not throw; the same view is then rebound with
        // one, and its actionText must show.
        row.bind(HPCheckoutDeliveryItemWidgetConfig(deliveryPackage = CheckoutDeliveryPackage(packageId = 7)))
        row.bind(HPCheckoutDeliveryItemWidgetConfig(deliveryPackage = CheckoutDeliveryPackage(packageId = 8, delivery = CheckoutDeliveryPackage.CheckoutDelivery(actionText = "Change"))))
        assertNotNull(row.viewWithText("Change"))
    }

    @Test
    fun aProductWhoseSecondaryCtaHasNoTitleColourStillShowsIt() {
        val card = HPListingProductWidgetView(activity)
        // The CTA has a title and nothing else, such as the title colour the test name mentions.
        card.bind(HPListingProductWidgetConfig(product = ProductV2(productId = 1, name = "Paneer 1 kg", secondaryCta = CTA(title = "View similar"))))
        val text = card.findViewById<android.widget.TextView>(com.application.services.partner.R.id.view_similar_hitv).text
        assertEquals("View similar", text.toString())
        // Exactly one ClickableSpan covers the text, so the label is tappable as well as shown.
        assertEquals(1, (text as Spanned).getSpans(0, text.length, ClickableSpan::class.java).size)
    }

    /** Two pages appended one right after the other, while the list holds rows, both follow those rows. */
    @Test
    fun twoPagesAppendedAtOnceBothFollowTheList() {
        val adapter = HPWidgetAdapter()
        // Three distinct rows, each told apart by its constructor value 1, 2 or 3.
        val rows = (1..3).map { HPSpaceWidgetConfig(it) }
        adapter.replaceAll(rows.take(1))
        // The two appends run with nothing in between, so the second is issued before the first
        // has reached currentList.
        adapter.addItems(listOf(rows[1]))
        adapter.addItems(listOf(rows[2]))
        // Updates reach currentList asynchronously, so the test waits for the last row.
        waitOnMainFor("the second page") { adapter.currentList.lastOrNull() == rows[2] }
        // All three rows in order; losing rows[1] would mean the second append was applied to the
        // list as it stood before the first.
        assertEquals(rows, adapter.currentList)
    }
}
