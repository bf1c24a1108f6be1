// Stand-in for the sushi design library's icon-font text view (com.zomato.sushilib, not served):
// shows an icon-font code as its text.
package com.zomato.sushilib.atoms.textviews

import android.content.Context
import android.util.AttributeSet

open class SushiIconTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : SushiTextView(context, attrs, defStyleAttr)
