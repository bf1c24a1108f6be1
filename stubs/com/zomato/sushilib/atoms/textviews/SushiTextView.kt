// Stand-in for the sushi design library's text view (com.zomato.sushilib, not served): a plain
// AppCompat text view with the library's sushi text type (see ZTextView for the type digits).
package com.zomato.sushilib.atoms.textviews

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import com.zomato.ui.atomiclib.atom.ZTextView

open class SushiTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    fun setTextViewType(type: Int) {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(ZTextView.getTextSizeRes(type)))
        typeface = android.graphics.Typeface.create(android.graphics.Typeface.DEFAULT, ZTextView.weightFor(type, null), false)
    }

    /** The text's font weight (100 to 900; 400 regular, 700 bold). */
    fun setTextFontWeight(weight: Int) {
        typeface = android.graphics.Typeface.create(android.graphics.Typeface.DEFAULT, weight, false)
    }
}
