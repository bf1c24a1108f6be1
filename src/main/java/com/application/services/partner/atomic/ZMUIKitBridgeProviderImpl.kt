package com.application.services.partner.atomic

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import com.google.gson.Gson
import com.zomato.ui.atomiclib.init.providers.AnalyticsProvider
import com.zomato.ui.atomiclib.init.providers.TrackingProvider

/** The bridge MerchantApp hands the UI kit: the app's tracker, a Gson and the error log. */
class ZMUIKitBridgeProviderImpl : AnalyticsProvider {
    private val appGson by lazy { Gson() }

    override fun getTracker(): TrackingProvider = AtomicTracker

    override fun getGson(): Gson = appGson

    override fun logException(e: Throwable?) {
        Log.e("ZMUIKitBridge", "UI kit error", e)
    }

    /** The app's own deep-link handling takes it (a view intent kept inside the app). */
    override fun openDeeplink(context: Context, deeplink: String?) {
        if (deeplink.isNullOrBlank()) return
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(deeplink)).setPackage(context.packageName)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            logException(e)
        }
    }
}
