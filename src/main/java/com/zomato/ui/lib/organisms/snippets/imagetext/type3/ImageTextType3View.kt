package com.zomato.ui.lib.organisms.snippets.imagetext.type3

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** Image-text type 3's view; its step posted once laid out ([runDeferredAction]) measures and lays it out again. */
class ImageTextType3View @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    companion object {
        @JvmStatic
        fun runDeferredAction(view: ImageTextType3View) = view.requestLayout()
    }
}
