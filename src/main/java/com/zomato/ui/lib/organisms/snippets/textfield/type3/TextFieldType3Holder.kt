package com.zomato.ui.lib.organisms.snippets.textfield.type3

import android.content.Context
import android.widget.FrameLayout
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * The text field type 3 row: a helper line that a tap swaps for the input layout and its field.
 * The kit's deferred action only checks its type.
 */
class TextFieldType3Holder(context: Context) : FrameLayout(context) {

    var data: TextFieldType3Data? = null

    val helperView: TextView = TextView(context).also { addView(it) }

    val inputLayout: TextInputLayout = TextInputLayout(context).also { addView(it) }

    val inputField: TextInputEditText = TextInputEditText(inputLayout.context).also { inputLayout.addView(it) }

    /** Brings back the field's clear-text end icon once the field has been emptied. */
    fun startEndIconsAnimation() {
        inputLayout.endIconMode = TextInputLayout.END_ICON_CLEAR_TEXT
    }
}
