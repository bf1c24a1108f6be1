package com.zomato.ui.atomiclib.molecules

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import com.zomato.sushilib.molecules.inputfields.SushiTextInputField
import com.zomato.ui.atomiclib.atom.ZTextView

/** The kit's text input: the sushi text field, its typed text in a sushi text type. */
open class ZTextInputField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.textInputStyle
) : SushiTextInputField(context, attrs, defStyleAttr) {

    /** The typed text's size and weight from a sushi text type (tens digit the weight, units digit the size step; see ZTextView). */
    fun setZTextViewType(type: Int) {
        val field = editText ?: return
        field.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(ZTextView.getTextSizeRes(type)))
        field.typeface = Typeface.create(Typeface.DEFAULT, ZTextView.weightFor(type, null), false)
    }
}
