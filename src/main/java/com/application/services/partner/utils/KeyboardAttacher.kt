/*
 * Hooks keyboard visibility detection onto an activity and ties its removal to a lifecycle owner.
 * A KeyboardVisibilityListener is added to the first child of android.R.id.content and wrapped in
 * a GlobalLayoutListenerHandle. That handle goes to a LifecycleObserverRegistration, which
 * unregisters it on ON_DESTROY.
 */
package com.application.services.partner.utils

import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner

object KeyboardAttacher {

    fun attachKeyboardListener(
        activity : FragmentActivity,
        lifecycleOwner: LifecycleOwner,
        listener : BooleanCallback
    ) {

        // No listener is added when the soft input mode includes SOFT_INPUT_ADJUST_NOTHING. An
        // observer holding a null handle is still registered in that case.
        val registration: GlobalLayoutListenerHandle? =
            if ((activity.window.attributes.softInputMode and WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING) != WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING) {
                val contentView = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
                // This local shadows the listener parameter; the parameter is the callback wrapped
                // inside the new listener.
                val listener = KeyboardVisibilityListener(activity, listener)
                contentView.viewTreeObserver.addOnGlobalLayoutListener(listener)
                GlobalLayoutListenerHandle(activity, listener)
            } else {
                null
            }

        lifecycleOwner.lifecycle.addObserver(LifecycleObserverRegistration(lifecycleOwner, registration))
    }
}
