package com.zomato.android.zcommons.aerobar

import com.zomato.android.zcommons.baseClasses.CommonsEventData
import com.zomato.android.zcommons.init.AppCommunicator

/** Sends the aerobar's and its order pages' events through the host app. */
object AeroBarTrackingHelper {

    /** An event's values, the order id first. */
    class AeroBarEventData(val var1: String?, val var2: String?, val var3: String?) : CommonsEventData()

    fun trackEvent(eventName: String, var1: String?, var2: String?, var3: String?) {
        AppCommunicator.communicator.trackEvent(eventName, AeroBarEventData(var1, var2, var3), null)
    }
}
