package com.zomato.android.zmediakit.photos.photos.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

/**
 * A photo's preview: the photo's area, an [overlayView] over it while it comes in, and [secondaryTextContainer], the
 * row of text under it, hidden until the overlay goes.
 */
open class PhotoPreviewView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    val overlayView = View(context)

    val secondaryTextContainer: LinearLayout? = LinearLayout(context).apply { visibility = View.INVISIBLE }

    init {
        addView(overlayView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(secondaryTextContainer)
    }
}
