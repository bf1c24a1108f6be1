package com.zomato.ui.lib.organisms.snippets.imagetext.type17

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** Image-text type 17's view: its content sits in [parentWrapper], whose height the view takes once laid out. */
class ImageTextType17View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    val parentWrapper = FrameLayout(context).also { addView(it) }
}
