package com.zomato.ui.lib.organisms.snippets.rescards.v2type14.carousel

import android.view.View
import com.zomato.ui.lib.organisms.snippets.textbox.TextBoxSnippet

/**
 * A merged click listener: only the case the form's text box sets is written.
 * 7: the text box's clear icon empties its input (its text watcher then updates the field's data).
 */
class CarouselClickListener(private val target: Any, private val id: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (id) {
            7 -> (target as TextBoxSnippet).getEditText().editText.setText("")
        }
    }
}
