package com.elsavo.app.v2.widgets.ordersuccesshelp

import android.view.View
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.textbox.TextBoxSnippet

/**
 * A merged click listener: only the case the form's text box sets is written.
 * 29: a tap on a clickable (not editable) text box runs the field's click action through its form.
 */
class OrderSuccessHelpClickListener(
    private val id: Int,
    private val target: Any,
    private val clickAction: ActionItemData,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (id) {
            29 -> (target as TextBoxSnippet).formFieldInteraction()?.handleClickAction(clickAction)
        }
    }
}
