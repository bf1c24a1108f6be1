package com.zomato.ui.lib.atom

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZTextView

/**
 * A two-option text switch, one option selected at a time: [selectedView] is the first option
 * (position 0), [unselectedView] the second; the listener hears which position was switched to.
 */
class ZTvSwitch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    interface Listener {
        fun onSwitched(position: Int)
    }

    var listener: Listener? = null
    val selectedView = ZTextView(context)
    val unselectedView = ZTextView(context)

    init {
        orientation = HORIZONTAL
        addView(selectedView)
        addView(unselectedView)
        selectedView.isSelected = true
    }
}
