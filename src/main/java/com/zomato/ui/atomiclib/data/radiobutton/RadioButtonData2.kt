package com.zomato.ui.atomiclib.data.radiobutton

import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/**
 * A radio-button row of a form. The row's check handler sets isChecked when it is tapped; the
 * form reads isSelected to know whether any row of the group is picked.
 */
class RadioButtonData2(
    var isChecked: Boolean = false,
) : RecyclerItemData {
    /** A checked row is the picked one. */
    val isSelected: Boolean
        get() = isChecked
}
