/*
 * An autocomplete field that filters on any input, even empty text, and starts filtering when it
 * gains focus. It opens its dropdown 200 ms after the last request, and pending opens are
 * cancelled when the view is detached.
 */
package com.zomato.ui.lib.utils

import android.content.Context
import android.graphics.Rect
import android.os.Handler
import android.util.AttributeSet
import com.google.android.material.textfield.MaterialAutoCompleteTextView

class InstantAutoCompleteTextView : MaterialAutoCompleteTextView {
    /**
     * Bound to the looper of the thread that creates the view, normally the main thread.
     */
    private val handler = Handler()

    final override fun enoughToFilter(): Boolean {
        return true
    }

    final override fun onDetachedFromWindow() {
        handler.removeCallbacksAndMessages(null)
        super.onDetachedFromWindow()
    }

    final override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        // Filters the current text on focus, so suggestions can show before any typing.
        if (focused && adapter != null) {
            performFiltering(text, 0)
        }
    }

    // Drops pending requests and shows the dropdown after a short delay
    final override fun showDropDown() {
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed({ super@InstantAutoCompleteTextView.showDropDown() }, 200)
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr)
}
