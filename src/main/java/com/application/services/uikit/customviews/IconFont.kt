package com.application.services.uikit.customviews

import android.content.Context
import android.util.AttributeSet
import com.zomato.sushilib.atoms.textviews.SushiIconTextView

/** The partner kit's icon-font glyph view: an icon code shown as text. */
open class IconFont @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : SushiIconTextView(context, attrs, defStyleAttr) {
    /** The unpressed text colour (the one it was made with), which a pressed-state touch restores. */
    var defaultColor: Int = currentTextColor
}
