package com.elsavo.app.hpuikit.molecule

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The cart's remove-item row: its action's tap goes to [onActionClick], with the action it stands for. */
class HPCartRemoveItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var onActionClick: ((Companion.Default) -> Unit)? = null

    companion object {
        /** The row's action: remove the item. */
        object Default
    }
}
