package com.zomato.ui.lib.init.providers

import android.app.Activity
import com.zomato.ui.atomiclib.init.providers.AnalyticsProvider

/** The host's bridge as the snippet kit asks for it: the UI kit's, plus what a story's right icon opens in [Activity]. */
interface UiLibProvider : AnalyticsProvider {
    fun onRightIconClicked(activity: Activity)
}
