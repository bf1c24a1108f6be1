package com.zomato.ui.atomiclib.snippets.radiobutton.type3

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.RadioButton

/** The type 3 radio-button row; a tap on the row goes to its [radioButton]. */
class RadioButtonType3Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    val radioButton = RadioButton(context)

    init {
        addView(radioButton)
    }
}
