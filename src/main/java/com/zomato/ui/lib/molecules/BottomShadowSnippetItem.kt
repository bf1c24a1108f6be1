package com.zomato.ui.lib.molecules

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** An item over a bottom shadow; a tap goes to [interaction] with the item's action ([itemData]). */
class BottomShadowSnippetItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** Told of the item tapped. */
    interface Interaction {
        fun onItemClicked(itemData: ActionItemData?)
    }

    var itemData: ActionItemData? = null
    var interaction: Interaction? = null
}
