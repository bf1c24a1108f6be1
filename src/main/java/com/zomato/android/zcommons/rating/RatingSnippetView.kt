package com.zomato.android.zcommons.rating

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A rating snippet; a tap on its action goes to [listener]. */
class RatingSnippetView @JvmOverloads constructor(
    context: Context,
    val listener: Listener,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /** What the screen hears from the rating snippet. */
    interface Listener {
        fun onActionClicked(action: ActionItemData)
    }
}
