package com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** Interactive type 1's snippet: it holds the row ([contentView]), which the kit's deferred action binds again. */
class InteractiveType1SnippetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val contentView = InteractiveType1Holder(context).also { addView(it) }
}
