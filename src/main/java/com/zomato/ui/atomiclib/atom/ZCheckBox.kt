package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.util.AttributeSet
import com.zomato.sushilib.molecules.inputfields.SushiCheckBox
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxViewData

/** The kit's check box: the sushi check box under the kit's name. */
open class ZCheckBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.checkboxStyle
) : SushiCheckBox(context, attrs, defStyleAttr) {

    /** The label, checked state and enabled state the data gives. */
    fun setCheckBoxData(data: CheckBoxViewData) {
        text = data.title?.text
        isChecked = data.isChecked
        isEnabled = !data.isDisabled
    }
}
