package com.zomato.ui.atomiclib.init

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.Log
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.init.providers.AnalyticsProvider

/**
 * What the UI kit needs from the app that hosts it: the application context for resources and the
 * bridge to the app's tracker, Gson and error log. The app sets both at start (MerchantApp.onCreate).
 */
object AtomicInitHolder {
    @JvmStatic
    lateinit var context: Context

    @JvmStatic
    var provider: AnalyticsProvider? = null

    /** The bridge under the name some snippet clicks read it by. */
    @JvmStatic
    val analyticsProvider: AnalyticsProvider? get() = provider

    @JvmStatic
    fun getColor(id: Int): Int = ContextCompat.getColor(context, id)

    @JvmStatic
    fun getString(id: Int): String = context.getString(id)

    @JvmStatic
    fun getFormattedString(id: Int, vararg args: Any?): String = context.getString(id, *args)

    @JvmStatic
    fun getIntFormattedString(id: Int, value: Int): String = context.getString(id, value)

    @JvmStatic
    fun getDimen(id: Int): Int = context.resources.getDimensionPixelSize(id)

    @JvmStatic
    fun getDimensionPixelSize(id: Int): Int = context.resources.getDimensionPixelSize(id)

    @JvmStatic
    fun getDimensionPixelOffset(id: Int): Int = context.resources.getDimensionPixelOffset(id)

    @JvmStatic
    fun getDrawable(id: Int): Drawable? = ContextCompat.getDrawable(context, id)

    @JvmStatic
    fun logException(e: Throwable?) {
        provider?.logException(e) ?: Log.w("AtomicInitHolder", e)
    }

    @JvmStatic
    fun logMessage(message: String) {
        Log.i("AtomicInitHolder", message)
    }
}
