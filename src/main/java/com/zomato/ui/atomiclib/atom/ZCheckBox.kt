package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.util.AttributeSet
import com.zomato.sushilib.molecules.inputfields.SushiCheckBox

/** The kit's check box: the sushi check box under the kit's name. */
open class ZCheckBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.checkboxStyle
) : SushiCheckBox(context, attrs, defStyleAttr)
