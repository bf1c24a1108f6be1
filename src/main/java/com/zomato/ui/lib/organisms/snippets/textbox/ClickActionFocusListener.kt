package com.zomato.ui.lib.organisms.snippets.textbox

import android.view.View
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A clickable (not editable) box's input: taking the focus runs the field's click action, as a tap does. */
class ClickActionFocusListener(
    private val snippet: TextBoxSnippet,
    private val clickAction: ActionItemData
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) snippet.formFieldInteraction()?.handleClickAction(clickAction)
    }
}
