// Stand-in for the sushi design library's text field (com.zomato.sushilib, not served): a material
// text input layout that holds its own edit text (its end icon's tap as the edge drawable's click).
package com.zomato.sushilib.molecules.inputfields

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

open class SushiTextInputField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.textInputStyle
) : TextInputLayout(context, attrs, defStyleAttr) {
    init {
        addView(TextInputEditText(getContext()), LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    /** The field's own edit text (it always holds one). */
    override fun getEditText(): EditText = super.getEditText()!!

    /** A tap on the field's end icon. */
    fun setEdgeDrawableClickListener(listener: () -> Unit) {
        setEndIconOnClickListener { listener() }
    }
}
