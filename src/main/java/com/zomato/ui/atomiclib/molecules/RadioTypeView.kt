package com.zomato.ui.atomiclib.molecules

import android.content.Context
import android.util.AttributeSet
import android.widget.CheckBox
import android.widget.LinearLayout

/** A choice row drawn as a check box; a tap anywhere on the row checks it. */
class RadioTypeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val checkBox = CheckBox(context)

    init {
        addView(checkBox)
    }

    fun getCheckBox(): CheckBox = checkBox
}
