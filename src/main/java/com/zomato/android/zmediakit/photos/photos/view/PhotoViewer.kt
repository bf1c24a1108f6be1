package com.zomato.android.zmediakit.photos.photos.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/**
 * A photo that can be pinched to zoom ([applyScale], between [MIN_SCALE] and [MAX_SCALE]). A photo view handed
 * over before the viewer is laid out waits in [pendingView] until [layoutTask] places it.
 */
open class PhotoViewer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    var pendingView: View? = null
    var layoutTask: LayoutTask? = null

    /** The current zoom of the photo (1 = fitted). */
    var scale = 1f
        private set

    /** Zooms the photo by [factor], kept within the allowed range. */
    fun applyScale(factor: Float) {
        scale = (scale * factor).coerceIn(MIN_SCALE, MAX_SCALE)
        getChildAt(0)?.let {
            it.scaleX = scale
            it.scaleY = scale
        }
    }

    /** Places [pendingView] in the viewer on the next frame. */
    inner class LayoutTask : Runnable {
        init {
            post(this)
        }

        override fun run() {
            pendingView?.let { view ->
                if (view.parent == null) addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            }
            pendingView = null
            layoutTask = null
        }
    }

    companion object {
        const val MIN_SCALE = 1f
        const val MAX_SCALE = 4f
    }
}
