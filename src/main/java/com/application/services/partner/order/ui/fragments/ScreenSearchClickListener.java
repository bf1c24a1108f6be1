/*
 * Click listener that records a search tap for one of two screens, chosen by the int given at
 * construction.
 */
package com.application.services.partner.order.ui.fragments;

import android.view.View;

import com.application.services.partner.analytics.AnalyticsEvent2;
import com.application.services.partner.utils.AppPreferences;

/**
 * Both modes send search_tap with the value of AppPreferences.INSTANCE.getResId(). The mode only picks the
 * screen name.
 */
public final class ScreenSearchClickListener implements View.OnClickListener {
    /**
     * Set once. 0 selects the order screen, and every other value, such as 1 or -1, selects the
     * order history screen.
     */
    public final int mode;

    public ScreenSearchClickListener(int i) {
        this.mode = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        int i = this.mode;
        if (i == 0) {
            OrderFragment.Companion companion = OrderFragment.Companion;
            // The res id is read on each click, so a change in AppPreferences between clicks shows
            // up in the next event.
            String resId = AppPreferences.INSTANCE.getResId();
            AnalyticsEvent2 analyticsEvent2 = new AnalyticsEvent2("search_tap", new String[]{"order_screen", resId});
            analyticsEvent2.send();
        } else {
            PastOrdersFragment.Companion companion3 = PastOrdersFragment.Companion;
            String resId = AppPreferences.INSTANCE.getResId();
            AnalyticsEvent2 analyticsEvent22 = new AnalyticsEvent2("search_tap", new String[]{"order_history_screen", resId});
            analyticsEvent22.send();
        }
    }
}
