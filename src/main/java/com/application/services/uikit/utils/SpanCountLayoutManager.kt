package com.application.services.uikit.utils

import android.content.Context
import androidx.recyclerview.widget.r

/**
 * Both overridden members return the fixed spanCount passed at construction.
 */
class SpanCountLayoutManager(private val spanCount: Int, context: Context?) : r(context) {
    override fun n(): Int { return spanCount }
    override fun o(): Int { return spanCount }
}
