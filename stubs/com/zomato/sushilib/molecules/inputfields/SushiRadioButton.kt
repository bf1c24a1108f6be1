// Stand-in for the sushi design library's radio button (com.zomato.sushilib, not served): an
// AppCompat radio button.
package com.zomato.sushilib.molecules.inputfields

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRadioButton

open class SushiRadioButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.radioButtonStyle
) : AppCompatRadioButton(context, attrs, defStyleAttr) {

    /** The library's full form; the stand-in keeps the default radio style whatever style it is given. */
    @Suppress("UNUSED_PARAMETER")
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int, buttonColor: Int, showText: Boolean) :
        this(context, attrs)

    /** The text colour the button shows. */
    fun setDefaultColor(color: Int) = setTextColor(color)

    fun setPrimaryText(text: CharSequence?) {
        this.text = text
    }
}
