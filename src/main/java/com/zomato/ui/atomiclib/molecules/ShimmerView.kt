package com.zomato.ui.atomiclib.molecules

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.facebook.shimmer.ShimmerFrameLayout

/** The kit's loading shimmer: the library's shimmer layout over the placeholder it holds. */
open class ShimmerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ShimmerFrameLayout(context, attrs) {

    /** The placeholder the shimmer runs over. */
    var shimmerContainer: View? = null
}
