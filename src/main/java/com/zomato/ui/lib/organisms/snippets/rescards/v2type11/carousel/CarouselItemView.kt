package com.zomato.ui.lib.organisms.snippets.rescards.v2type11.carousel

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** An item of restaurant card v2 type 11's carousel (shown pressed while its tap runs). */
class CarouselItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr)
