/*
 * Dialog confirm listener that hands the input text to a callback only when it is non-empty.
 */
package com.application.services.partner.ui.fragments

import android.content.Context
import android.content.DialogInterface
import com.application.services.partner.R
import com.application.services.uikit.utils.ViewUtils2
import com.zomato.sushilib.molecules.inputfields.SushiTextInputField

class ValidatedInputClickListener(
    val inputField: SushiTextInputField,
    val context: Context,
    val fragment: DebugFragment,
    val positiveCallback: (String) -> Unit
) : DialogInterface.OnClickListener {
    override fun onClick(p0: DialogInterface?, p1: Int) {
        // Empty input shows a toast and returns without calling the callback. Nothing here
        // dismisses the dialog.
        if (inputField.editText?.text?.toString().orEmpty().isEmpty()) {
            ViewUtils2.showToast(context, fragment.getString(R.string.valid_server_message))
            return
        }

        // The text is read again here. The callback receives a non-empty string and decides what
        // happens to the dialog.
        positiveCallback(inputField.editText?.text?.toString().orEmpty())
    }
}
