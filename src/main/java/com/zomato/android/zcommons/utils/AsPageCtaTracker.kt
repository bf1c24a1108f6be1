package com.zomato.android.zcommons.utils

import android.util.Log

/**
 * The search page's animated call to action: its settings (whether it may run, how often, after
 * which delay and cool-down), the pages it is running on, how many rounds the current one has
 * played, and its events.
 */
object AsPageCtaTracker {
    private const val TAG = "AsPageCtaTracker"

    var isAnimationEnabled: Boolean = true

    /** Once tapped (a stored tap time), the animation never runs again. */
    var showOnlyOnce: Boolean = false

    /** Minutes after a tap before the animation may run again. */
    var cooldownMinutes: Long = 0L

    /** Rounds one animation plays. */
    var repeatCount: Int = 3

    var startDelaySeconds: Long = 2L

    /** Seconds the glow must have been on screen for a tap to count as a glow tap. */
    var glowThresholdSeconds: Long = 2L

    var glowRepeatCount: Int = 3

    /** Rounds the running animation has played. */
    var animationCount: Int = 0

    /** Keys of the pages whose call to action is animating. */
    val animatedKeys: MutableSet<String> = mutableSetOf()

    fun removePageKey(key: String) {
        animatedKeys.remove(key)
    }

    /** A tap on the call to action ends its animation on that page. */
    fun onCtaTapped(key: String) {
        removePageKey(key)
        animationCount = 0
    }

    fun trackEvent(eventName: String, key: String, title: String?, var3: String?, var4: String?) {
        Log.i(TAG, "$eventName page=$key title=$title var3=$var3 var4=$var4")
    }
}
