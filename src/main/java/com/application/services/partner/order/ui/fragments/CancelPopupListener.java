/*
 * Sends an ad_alert_popup_cancel analytics event each time the dialog it is registered on is
 * cancelled.
 */
package com.application.services.partner.order.ui.fragments;

import android.content.DialogInterface;

import com.application.services.partner.analytics.AnalyticsEvent2;
import com.application.services.partner.utils.AppPreferences;

public final class CancelPopupListener implements DialogInterface.OnCancelListener {
    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialog) {
        NewOrdersListFragment.Companion companion = NewOrdersListFragment.Companion;
        String resId = AppPreferences.INSTANCE.getResId();
        // The event carries a single value: the res id read from AppPreferences at cancel time,
        // not when the listener was created.
        new AnalyticsEvent2("ad_alert_popup_cancel", new String[]{resId}).send();
    }
}
