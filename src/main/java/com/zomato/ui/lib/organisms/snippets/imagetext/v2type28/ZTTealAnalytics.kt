package com.zomato.ui.lib.organisms.snippets.imagetext.v2type28

import android.view.View
import com.zomato.ui.atomiclib.init.AtomicInitHolder

/** Tracks taps on home-page cards through the tracker the app hands the UI kit. */
object ZTTealAnalytics {
    fun trackHPAction(data: Any?, @Suppress("UNUSED_PARAMETER") view: View) {
        AtomicInitHolder.provider?.getTracker()?.trackClick(data)
    }
}
