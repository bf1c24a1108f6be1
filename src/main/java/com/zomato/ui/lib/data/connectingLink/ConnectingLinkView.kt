package com.zomato.ui.lib.data.connectingLink

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** A connecting link with a text field: its [interaction] hears when the field gains or loses focus. */
class ConnectingLinkView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onTextFieldFocusChange(itemHasFocus: Boolean)
    }

    var interaction: Interaction? = null
}
