package com.application.services.uikit.utils

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

/**
 * Both overridden members return the fixed spanCount passed at construction.
 */
class SpanCountLayoutManager(private val spanCount: Int, context: Context?) : LinearSmoothScroller(context) {
    override fun getHorizontalSnapPreference(): Int { return spanCount }
    override fun getVerticalSnapPreference(): Int { return spanCount }
}
