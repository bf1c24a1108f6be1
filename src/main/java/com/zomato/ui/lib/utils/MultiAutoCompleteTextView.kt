/*
 * An autocomplete field that filters on any input and opens its dropdown 200 ms after the last
 * request. It tells an optional listener about visibility: true when a show is requested, false on
 * dismissal and on every touch event. openDropDown skips both the delay and the listener call.
 */
package com.zomato.ui.lib.utils

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.MotionEvent
import com.google.android.material.textfield.MaterialAutoCompleteTextView

class MultiAutoCompleteTextView : MaterialAutoCompleteTextView {

    var listener: VisibilityListener? = null

    interface VisibilityListener {
        /**
         * Called only with true or false here.
         */
        fun onVisibilityChanged(listener: Boolean?)
    }

    private val handler = Handler()

    final override fun enoughToFilter(): Boolean {
        return true
    }

    final override fun onDetachedFromWindow() {
        handler.removeCallbacksAndMessages(null)
        super.onDetachedFromWindow()
    }

    // Drops pending requests and shows the dropdown after a short delay
    final override fun showDropDown() {
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed({ super@MultiAutoCompleteTextView.showDropDown() }, 200)
        // Reports true as soon as the show is scheduled, up to 200 ms before the dropdown appears,
        // and even if a detach cancels it.
        listener?.onVisibilityChanged(true)
    }

    /** Opens the dropdown now: the delayed show's work. */
    fun openDropDown() = super.showDropDown()

    override fun dismissDropDown() {
        listener?.onVisibilityChanged(false)
        super.dismissDropDown()
    }

    final override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Fires for every touch event, including moves, before the view handles it.
        listener?.onVisibilityChanged(false)
        return super.onTouchEvent(event)
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    )
}
