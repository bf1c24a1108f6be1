// Stand-in for the sushi design library's check box (com.zomato.sushilib, not served): an
// AppCompat check box.
package com.zomato.sushilib.molecules.inputfields

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox

open class SushiCheckBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.checkboxStyle
) : AppCompatCheckBox(context, attrs, defStyleAttr)
