package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type27

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** Image-text v3 type 27's card's container (the merged v2 type 18 click group only casts to it). */
class V3ImageTextSnippetType27Holder @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
