package com.zomato.ui.lib.organisms.snippets.imagetext.type14

import android.content.Context
import android.widget.FrameLayout

/**
 * Image-text type 14: its image sits in [imageContainer], whose left margin the kit's deferred action sets;
 * a tap hands the bound [item] to the [listener].
 */
class ZImageTextSnippetType14(context: Context) : FrameLayout(context) {

    interface Listener {
        fun onType14ItemClicked(item: Any?)
    }

    var listener: Listener? = null

    var item: Any? = null

    val imageContainer: FrameLayout? = FrameLayout(context).also {
        addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }
}
