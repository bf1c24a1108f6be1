package com.zomato.ui.atomiclib.utils.rv

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/**
 * A snippet view whose layout is inflated on request (inflateView) rather than at construction;
 * its child views are looked up in onViewInflated.
 */
abstract class BaseInflatableView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    abstract fun getLayoutId(): Int

    abstract fun onViewInflated(view: View)

    fun inflateView(inflater: ViewInflater) {
        onViewInflated(inflater.inflate(this, getLayoutId()))
    }

    /** Inflates a layout into a view and gives back the inflated content. */
    fun interface ViewInflater {
        fun inflate(parent: BaseInflatableView, layoutId: Int): View
    }
}

