package com.application.services.partner.promos.view

import android.content.DialogInterface
import com.application.services.partner.analytics.AnalyticsEvent2
import com.application.services.partner.utils.AppPreferences

/** The promo list's banner closed: logs how long it was open, from [appOpenTime] (when it was shown). */
class PopupDismissListener(private val appOpenTime: Long) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        val shownFor = System.currentTimeMillis() - appOpenTime
        AnalyticsEvent2("popup_banner_dismiss", arrayOf(AppPreferences.getResId(), shownFor.toString())).track()
    }
}
