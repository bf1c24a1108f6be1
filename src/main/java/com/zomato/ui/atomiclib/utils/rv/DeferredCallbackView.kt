/*
 * On attach the view either runs its callback directly or posts it; a detach cancels any pending
 * post. isCallbackInvoked outlives reattaches, so the callback still runs only once.
 */
package com.zomato.ui.atomiclib.utils.rv

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A placeholder that builds its content later: once attached, it runs its callback after
 * delayMillis, or at once when shouldDefer is false. The callback runs once.
 */
class DeferredCallbackView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    private val delayMillis: Long = 0L,
    private val shouldDefer: Boolean? = true
) : FrameLayout(context, attrs) {
    var callback: (() -> Unit)? = null
    var pendingRunnable: Runnable? = null
    var isCallbackInvoked: Boolean = false

    /**
     * Should be set before the view is attached and its delay has passed.
     */
    fun setInitViews(initViews: () -> Unit) {
        callback = initViews
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (isCallbackInvoked) return
        // A null shouldDefer takes the deferred path, as true does.
        if (shouldDefer == false) {
            invokeCallback()
        } else {
            val runnable = Runnable { invokeCallback() }
            pendingRunnable = runnable
            postDelayed(runnable, delayMillis)
        }
    }

    override fun onDetachedFromWindow() {
        // A detach before delayMillis passes cancels the post; the next attach posts it again with
        // the full delay.
        pendingRunnable?.let { removeCallbacks(it) }
        pendingRunnable = null
        super.onDetachedFromWindow()
    }

    private fun invokeCallback() {
        pendingRunnable = null
        if (!isCallbackInvoked) {
            isCallbackInvoked = true
            callback?.invoke()
        }
    }
}
