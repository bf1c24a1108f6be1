/*
 * Shows a toast built from ToastType2ActionData, either as a standalone toast through
 * ToastRenderer when displayType is 0 or as a view added inside the enclosing view. In the in-view
 * path, a toast already shown as the last child is replaced, the new one slides in from the top,
 * and unless its duration is "indefinite" a DeferredActionRunnable with case 0 is posted to slide
 * it out later.
 */
package com.zomato.ui.atomiclib.snippets

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.transition.Slide
import androidx.transition.TransitionManager
import com.application.services.partner.R
import com.zomato.ui.atomiclib.data.ToastType2ActionData

object ToastDisplayer {

    @JvmStatic
    fun show(enclosingView: View, data: ToastType2ActionData, actionListener: ToastActionHost.ToastActionListener?) {
        when (data.displayType) {
            0 -> {
                ToastRenderer.showToast(enclosingView.context, data, actionListener)
            }
            else -> {
                // If the enclosing view is not a ViewGroup, nothing is shown.
                val container: ViewGroup? = enclosingView as? ViewGroup
                container
                    ?.apply {
                        val parent = enclosingView as ViewGroup
                        val toastView = ToastRenderer.createToastView(parent.context, data, actionListener)
                        // Only the last child is checked; in an empty container getChildAt returns
                        // null and nothing is removed.
                        val immediateChild = parent.getChildAt(parent.childCount - 1)
                        // Replace a toast that is already shown as the last child
                        if (immediateChild?.findViewById<View?>(R.id.toast_root) != null) {
                            removeViewAt(parent.childCount - 1)
                        }

                        TransitionManager.beginDelayedTransition(this, Slide(Gravity.TOP))
                        addView(toastView)

                        val duration = data.duration
                        if(duration != "indefinite") {
                            // The removal runs after the delay SnippetUtils gives for this
                            // duration, using the same container and toast view.
                            postDelayed(DeferredActionRunnable(0, this, toastView),
                                SnippetUtils.durationFor(duration)
                                )
                        }
                    }
            }
        }
    }
}
