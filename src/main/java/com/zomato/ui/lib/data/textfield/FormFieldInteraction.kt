package com.zomato.ui.lib.data.textfield

import android.view.View
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** What a server form's fields tell the screen that holds them. */
interface FormFieldInteraction {
    fun updateButtonState(enabled: Boolean)

    fun handleFormField(formField: FormFieldData)

    fun handleClickAction(data: ActionItemData?)

    fun handleDropdownClick(data: ActionItemData?)

    fun onFocusChange(hasFocus: Boolean)

    /** A form checkbox was ticked; forms without checkboxes ignore it. */
    fun onCheckboxChecked(view: View, clickAction: ActionItemData?) {}

    fun onCheckboxUnchecked(view: View, clickAction: ActionItemData?) {}
}
