/*
 * Adds a focus callback to the form-field callbacks, giving the row view and its text box.
 */
package com.zomato.ui.lib.organisms.snippets.textfield.type5

import android.view.View
import com.zomato.ui.lib.data.textfield.FormFieldInteraction
import com.zomato.ui.lib.organisms.snippets.textbox.TextBoxSnippet

interface TextFieldType5Interaction : FormFieldInteraction {
    fun onTextboxEditTextFocusChange(view: View, sushiTextInputField: TextBoxSnippet, isFocused: Boolean)
}
