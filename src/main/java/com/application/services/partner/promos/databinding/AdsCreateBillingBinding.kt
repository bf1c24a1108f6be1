/*
 * Binds the ads billing layout by finding its summary, confirm text and pay button by id. The root
 * must be a LinearLayout, and bind fails if any of the three views is absent.
 */
package com.application.services.partner.promos.databinding

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.application.services.partner.zmfeaturepromos.R

/** The ads billing page (layout ads_create_billing): what is booked, the confirm text and the pay button. */
class AdsCreateBillingBinding(
    private val rootView: LinearLayout,
    val summary: TextView,
    val confirmText: TextView,
    val payButton: Button,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun bind(rootView: View): AdsCreateBillingBinding {
            // Finds a child by id or throws NullPointerException naming that id's resource, so a
            // missing view stops the bind at once.
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(rootView, id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            // Arguments run left to right: the root cast first, then summary, confirm text and pay
            // button. The error names the first of these that is missing.
            return AdsCreateBillingBinding(rootView as LinearLayout, find(R.id.billing_summary), find(R.id.confirm_text), find(R.id.pay_button))
        }
    }
}
