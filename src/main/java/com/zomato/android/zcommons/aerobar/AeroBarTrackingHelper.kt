package com.zomato.android.zcommons.aerobar

import com.library.zomato.jumbo2.Jumbo

/** The aerobar's and its offline order cards' events, sent as the app's events with their order id and two values. */
object AeroBarTrackingHelper {
    @JvmStatic
    fun trackEvent(eventName: String, orderId: String?, var3: String?, var4: String?) =
        Jumbo.trackEvent(eventName, listOf(orderId, var3, var4))
}
