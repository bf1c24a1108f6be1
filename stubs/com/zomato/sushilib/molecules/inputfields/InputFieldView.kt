// Stand-in for the sushi design library's input field view (com.zomato.sushilib, not served): a field row holding
// its check box (the companion hands it out, as the library's static accessor does).
package com.zomato.sushilib.molecules.inputfields

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

open class InputFieldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val checkBox = SushiCheckBox(context).also { addView(it) }

    companion object {
        /** The field's check box. */
        fun InputFieldView.getCheckBox(): SushiCheckBox = checkBox
    }
}
