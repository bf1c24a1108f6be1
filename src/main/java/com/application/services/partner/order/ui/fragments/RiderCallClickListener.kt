/*
 * Dials the rider's phone number from the rider location screen and logs the tap with the order id
 * and number.
 */
package com.application.services.partner.order.ui.fragments

import com.application.services.partner.analytics.AnalyticsEvent2
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.GsonProvider

internal class RiderCallClickListener(
    private val fragment: RiderLocationFragment
) : Function1<android.view.View, Unit> {

    override fun invoke(view: android.view.View) {
        fragment.apply {
            // Dialling needs an attached context, but the analytics event is tracked either way.
            context?.let { context ->
                GsonProvider.dialNumber(context, phoneNumber.value)
            }
            AnalyticsEvent2(
                "rider_call_tapped",
                getOrderId(),
                AppPreferences.getResId(),
                phoneNumber.value
            ).track()
        }
    }
}
