package com.zomato.ui.atomiclib.data.checkbox

import com.zomato.ui.atomiclib.data.text.TextData

/** What a ZCheckBox shows of a server check box: its label, state and whether it takes taps. */
data class CheckBoxViewData(
    val title: TextData? = null,
    val isChecked: Boolean = false,
    val isDisabled: Boolean = false
) {
    companion object {
        @JvmStatic
        fun from(data: CheckBoxData): CheckBoxViewData =
            CheckBoxViewData(data.title, data.isChecked == true, data.isDisabled == true)
    }
}
