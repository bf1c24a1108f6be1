/*
 * Removes a global layout listener from the first child of the activity's content view. Both
 * references are weak so this handle does not keep the activity or listener alive, and unregister
 * does nothing once either has been collected.
 */
package com.application.services.partner.utils

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import java.lang.ref.WeakReference

class GlobalLayoutListenerHandle(
    activity: Activity,
    globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener,
) : ListenerHandle {
    private val activityRef = WeakReference(activity)
    private val listenerRef = WeakReference(globalLayoutListener)

    override fun unregister() {
        val activity = activityRef.get()
        val listener = listenerRef.get()

        if (activity != null && listener != null) {
            activity.findViewById<View>(android.R.id.content)
                .let { it as ViewGroup }
                .getChildAt(0)
                .viewTreeObserver.removeOnGlobalLayoutListener(listener)
        }

        // Clear references
        activityRef.clear()
        // With both references cleared, any later unregister call does nothing.
        listenerRef.clear()
    }
}
