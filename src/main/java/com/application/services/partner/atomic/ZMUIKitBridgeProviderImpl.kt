package com.application.services.partner.atomic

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
}
