/*
 * Passes clicks on to onDebouncedClick unless the same view was clicked again within the interval.
 */
package com.application.services.uikit.utils

import android.os.SystemClock
import android.view.View
import java.util.WeakHashMap
import kotlin.math.abs

abstract class DebouncedOnClickListener @JvmOverloads constructor(
    minimumIntervalMsec: Long = DEFAULT_INTERVAL_MSEC
) : View.OnClickListener {

    /**
     * A zero or negative interval falls back to 100 ms.
     */
    private val intervalMsec: Long =
        if (minimumIntervalMsec <= 0) MIN_INTERVAL_MSEC else minimumIntervalMsec
    private val lastClickTimes = WeakHashMap<View, Long?>()

    final override fun onClick(clickedView: View) {
        val previousClickTimestamp = lastClickTimes[clickedView]
        val currentTimestamp = SystemClock.uptimeMillis()
        // The time is stored even for ignored clicks, so with the 300 ms default, taps at 0, 200
        // and 400 ms fire only the first.
        lastClickTimes[clickedView] = currentTimestamp
        // A repeated click on the same view within the interval is ignored
        if (previousClickTimestamp != null && abs(currentTimestamp - previousClickTimestamp) <= intervalMsec) return
        onDebouncedClick(clickedView)
    }

    abstract fun onDebouncedClick(view: View)

    companion object {
        const val MIN_INTERVAL_MSEC = 100L
        const val DEFAULT_INTERVAL_MSEC = 300L
    }
}
