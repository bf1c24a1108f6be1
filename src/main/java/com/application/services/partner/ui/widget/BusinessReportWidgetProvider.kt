/*
 * Draws every placed instance of this widget from the outlet saved in AppPreferences. onReceive
 * turns the custom UPDATE_WIDGET action into a full redraw of all this provider's widget ids. Any
 * other broadcast, including the system's own update, goes to AppWidgetProvider, which calls
 * onUpdate. onUpdate builds one RemoteViews and pushes that same copy to each id.
 */
package com.application.services.partner.ui.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import com.application.services.partner.R
import com.application.services.partner.ui.activities.SplashActivity
import com.application.services.partner.utils.AppPreferences

/**
 * The home-screen widget of the outlet's business: its name and whether it takes orders now. The
 * home screen asks it to redraw with an UPDATE_WIDGET broadcast; a tap opens the app.
 */
class BusinessReportWidgetProvider : AppWidgetProvider() {

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == "UPDATE_WIDGET") {
            val manager = AppWidgetManager.getInstance(context)
            // The ComponentName of this class selects only this provider's widgets; with none
            // placed, the id array is empty and nothing is drawn.
            onUpdate(context, manager, manager.getAppWidgetIds(ComponentName(context, javaClass)))
        } else {
            super.onReceive(context, intent)
        }
    }

    override fun onUpdate(context: Context, manager: AppWidgetManager, ids: IntArray) {
        val restaurant = AppPreferences.getRestaurant()
        val open = PendingIntent.getActivity(context, 0, Intent(context, SplashActivity::class.java),
            PendingIntent.FLAG_IMMUTABLE)
        val views = RemoteViews(context.packageName, R.layout.widget_business_report).apply {
            setTextViewText(R.id.widget_title, restaurant?.name ?: context.getString(R.string.widget_no_outlet))
            setTextViewText(R.id.widget_status, when {
                // With no saved outlet, the title falls back to a string resource and the status
                // is blank; an isOffline of null counts as online.
                restaurant == null -> ""
                restaurant.isOffline == true -> context.getString(R.string.widget_outlet_offline)
                else -> context.getString(R.string.widget_outlet_online)
            })
            setOnClickPendingIntent(R.id.widget_title, open)
        }
        ids.forEach { manager.updateAppWidget(it, views) }
    }
}
