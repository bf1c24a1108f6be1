// Stand-in for the sushi design library's image view of that name (com.zomato.sushilib, not
// served): a plain AppCompat image view.
package com.zomato.sushilib.atoms.imageviews

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

open class SushiRoundedImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr)
