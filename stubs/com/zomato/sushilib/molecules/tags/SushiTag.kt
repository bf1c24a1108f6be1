// Stand-in for the sushi design library's tag (com.zomato.sushilib, not served): a small text view;
// its colour (tagColor, 0 for the default) is its text's, setBorderColor outlines it.
package com.zomato.sushilib.molecules.tags

import android.content.Context
import android.util.AttributeSet
import com.zomato.sushilib.atoms.textviews.SushiTextView

open class SushiTag @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : SushiTextView(context, attrs, defStyleAttr) {
    private var borderColor = android.graphics.Color.TRANSPARENT

    var tagColor: Int = android.graphics.Color.TRANSPARENT
        set(value) {
            field = value
            applyColors()
        }

    fun setBorderColor(color: Int) {
        borderColor = color
        applyColors()
    }

    private fun applyColors() {
        if (tagColor != 0) setTextColor(tagColor)
        background = android.graphics.drawable.GradientDrawable().apply {
            cornerRadius = 4 * resources.displayMetrics.density
            setStroke(resources.displayMetrics.density.toInt().coerceAtLeast(1), borderColor)
        }
    }
}
