package com.application.services.partner.support.utils

import android.content.Context
import android.graphics.Typeface
import android.widget.Button
import android.widget.TextView
import com.zomato.ui.atomiclib.data.text.TextData

/** How support pages draw an option's title and their action button. */
class SupportUtils {
    /** The title's text; a ticket option's title is bold. */
    fun setOptionTitle(context: Context?, view: TextView?, title: TextData?, type: String?) {
        view ?: return
        view.text = title?.text
        view.setTypeface(view.typeface, if (type == "raise_ticket") Typeface.BOLD else Typeface.NORMAL)
    }

    /** The button's text, shown only when it has one. */
    fun setupButton(
        context: Context,
        button: Button?,
        text: String?,
        buttonType: String?,
        actionType: String?,
        buttonStyle: String?,
    ) {
        button ?: return
        button.text = text
        button.visibility = if (text.isNullOrBlank()) android.view.View.GONE else android.view.View.VISIBLE
    }
}
