package com.zomato.ui.lib.organisms.snippets.textfield

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.zomato.sushilib.molecules.inputfields.SushiTextInputField
import com.zomato.ui.atomiclib.atom.ZTextView

/**
 * The text field row: the input field and, under it, its character counter ("12/40"), which the
 * kit's deferred action brings up to date with the field's text.
 */
class TextFieldHolder(context: Context) : LinearLayout(context) {

    val textInputField: SushiTextInputField? = SushiTextInputField(context).also { addView(it) }

    val counterView: ZTextView? = ZTextView(context).also { addView(it) }

    init {
        orientation = VERTICAL
    }

    /** Shows "count/max"; a field without a limit shows no counter. */
    fun updateCharCount(counterView: ZTextView?, count: Int, maxTextLength: Int?) {
        counterView ?: return
        if (maxTextLength == null) {
            counterView.visibility = View.GONE
        } else {
            counterView.visibility = View.VISIBLE
            counterView.text = "$count/$maxTextLength"
        }
    }
}
