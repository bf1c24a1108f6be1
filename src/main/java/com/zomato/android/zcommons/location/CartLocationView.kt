package com.zomato.android.zcommons.location

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A cart's delivery location row; a tap on its button goes to [interaction]. */
class CartLocationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null
) : FrameLayout(context, attrs, defStyleAttr) {

    /** What the screen hears from the location row. */
    interface Interaction {
        fun onButtonClicked(action: ActionItemData?)
    }
}
