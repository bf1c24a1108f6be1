package com.zomato.ui.lib.organisms.snippets.rescards.v2type11

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** Restaurant card v2 type 11; its retry button (shown when the card failed to load) goes to [interaction]. */
class RescardsType11View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: RescardsType11Interaction? = null
) : FrameLayout(context, attrs, defStyleAttr) {

    /** The retry button tapped: asks for the card again. */
    fun onRetryClicked() {
        interaction?.onRescardsType11RetryClicked()
    }
}

/** What the screen hears from restaurant card v2 type 11. */
interface RescardsType11Interaction {
    fun onRescardsType11RetryClicked()
}
