// Stand-in for the sushi design library's tag (com.zomato.sushilib, not served): a small text view.
package com.zomato.sushilib.molecules.tags

import android.content.Context
import android.util.AttributeSet
import com.zomato.sushilib.atoms.textviews.SushiTextView

open class SushiTag @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : SushiTextView(context, attrs, defStyleAttr)
