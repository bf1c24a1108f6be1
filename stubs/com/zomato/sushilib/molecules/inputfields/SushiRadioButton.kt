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
) : AppCompatRadioButton(context, attrs, defStyleAttr)
