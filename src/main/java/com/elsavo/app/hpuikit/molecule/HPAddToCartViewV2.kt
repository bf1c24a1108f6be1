package com.elsavo.app.hpuikit.molecule

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The supplies kit's HPAddToCartViewV2 as the data-bound layouts place it; its screens give it their members when they join.
 */
open class HPAddToCartViewV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** Whether a touch on the button is in progress; the shared touch handler clears it when the touch ends. */
    var isTouchActive = false

    /** What the user did on the button: the first tap, plus, minus, or a quantity typed (while typing, and when done). */
    sealed class Action {
        object IDEAL_STATE_CLICK : Action()

        data class INCREMENT_CLICK(val quantity: Int) : Action()

        data class DECREMENT_CLICK(val quantity: Int) : Action()

        data class INPUT_BOX_EDIT(val quantity: Int) : Action()

        data class INPUT_BOX_DONE(val quantity: Int) : Action()
    }
}
