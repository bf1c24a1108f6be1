/*
 * Detects the software keyboard showing or hiding on each global layout. It compares the window's
 * visible frame with the root view height and calls the callback only when the state flips.
 */
package com.application.services.partner.utils

import android.graphics.Rect
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.fragment.app.FragmentActivity

class KeyboardVisibilityListener(
    private val activity: FragmentActivity,
    private val listener: BooleanCallback
) : ViewTreeObserver.OnGlobalLayoutListener {
    private var keyboardVisible = false
    override fun onGlobalLayout() {
        val r = Rect()
        val contentView = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        contentView.getWindowVisibleDisplayFrame(r)
        val screenHeight = contentView.rootView.height
        // The content view's top on screen is also subtracted, so space above the content is not
        // counted as keyboard. For example, a screen of 2000, a visible frame of 1100 and a top of
        // 80 give 820, which is above the 300 threshold.
        val keypadHeight = screenHeight - r.height() - IntArray(2).let {
            activity.findViewById<ViewGroup>(android.R.id.content).getLocationOnScreen(it)
            it[1]
        }
        val isVisible = keypadHeight > screenHeight * 0.15 // keyboard takes at least 15% of screen height
        // Reporting only changes stops repeated layouts from firing the same value. The state
        // starts as false, so a first layout without a keyboard reports nothing.
        if (isVisible != keyboardVisible) {
            keyboardVisible = isVisible
            listener.onValue(isVisible)
        }
    }
}
