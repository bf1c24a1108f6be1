/*
 * Creates a home-screen widget through the Robolectric AppWidgetManager shadow and checks the
 * views that BusinessReportWidgetProvider puts on it. The widget first shows the no-outlet text. A
 * saved outlet appears only after an UPDATE_WIDGET broadcast aimed at the provider and an idle of
 * the main looper.
 */
package com.application.services.partner.ui.widget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import com.application.services.partner.AppLauncher
import com.application.services.partner.R
import com.application.services.partner.data.model.Restaurant
import com.application.services.partner.utils.AppPreferences
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BusinessReportWidgetTest {

    /** The widget shows the outlet and its status, and redraws when the home sends UPDATE_WIDGET. */
    @Test
    fun theWidgetFollowsTheOutletOnEachUpdate() {
        val app = AppLauncher.app
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        // No outlet has been saved yet, so the widget is expected to show the no-outlet title.
        val id = widgets.createWidget(BusinessReportWidgetProvider::class.java, R.layout.widget_business_report)
        // Fetches the widget's current views on each call, so it sees the latest redraw.
        fun text(view: Int) = widgets.getViewFor(id).findViewById<TextView>(view).text.toString()
        assertEquals(app.getString(R.string.widget_no_outlet), text(R.id.widget_title))

        AppPreferences.saveRestaurant(Restaurant(name = "Spice Route", isOffline = true))
        // The intent names the provider component explicitly, so this broadcast reaches the
        // provider.
        app.sendBroadcast(Intent("UPDATE_WIDGET").setComponent(ComponentName(app, BusinessReportWidgetProvider::class.java)))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Spice Route", text(R.id.widget_title))
        // isOffline set to true selects the offline status string.
        assertEquals(app.getString(R.string.widget_outlet_offline), text(R.id.widget_status))
    }
}
