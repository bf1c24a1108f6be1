package com.application.services.partner.support.screens.resoffline

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.application.services.partner.analytics.AnalyticsEvent2
import com.application.services.partner.support.model.responses.SupportText
import com.application.services.partner.support.screens.resoffline.data.ResOfflineData
import com.application.services.partner.utils.AppPreferences

/**
 * The why-offline page's analytics: mode 0 sends the page's event (its name) with the outlet and the order that
 * took it offline; mode 1 a tapped text's, with the text.
 */
class ResOfflineTrackingObserver(private val fragment: Fragment, private val mode: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        val orderId = (fragment.resOfflineViewModel.resOfflineDetails.value?.data as ResOfflineData?)?.orderId
        when (mode) {
            0 -> AnalyticsEvent2(value as String, AppPreferences.resId, orderId).send()
            else -> AnalyticsEvent2("res_offline_text_tap", AppPreferences.resId, orderId, (value as SupportText).text).send()
        }
    }
}
