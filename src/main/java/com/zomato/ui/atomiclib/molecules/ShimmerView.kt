package com.zomato.ui.atomiclib.molecules

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import com.facebook.shimmer.ShimmerFrameLayout

/** The kit's loading shimmer: the library's shimmer layout over the placeholder it holds. */
open class ShimmerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ShimmerFrameLayout(context, attrs) {

    /** The placeholder the shimmer runs over. */
    var shimmerContainer: View? = null

    /** A pre-draw listener a card hangs on the shimmer's tree while it runs; the card takes it off when it stops. */
    var preDrawListener: ViewTreeObserver.OnPreDrawListener? = null
}
