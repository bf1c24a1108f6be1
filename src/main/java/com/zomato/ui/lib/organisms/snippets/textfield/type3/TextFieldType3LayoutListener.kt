package com.zomato.ui.lib.organisms.snippets.textfield.type3

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** Once the row's field has been laid out, focuses it and shows the keyboard, then stops listening. */
class TextFieldType3LayoutListener(private val holder: TextFieldType3Holder) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        v.removeOnLayoutChangeListener(this)
        val field = holder.inputField
        field.requestFocus()
        val inputMethodManager = field.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.showSoftInput(field, InputMethodManager.SHOW_IMPLICIT)
    }
}
