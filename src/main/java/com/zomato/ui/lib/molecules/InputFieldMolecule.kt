package com.zomato.ui.lib.molecules

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** An input field holding its server [inputData]; [focusListener] hears the field's focus changes with that data. */
class InputFieldMolecule @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface FocusListener {
        fun onFocusChanged(inputData: Any?, hasFocus: Boolean)
    }

    var inputData: Any? = null
    var focusListener: FocusListener? = null
}
