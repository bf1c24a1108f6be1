package com.zomato.ui.lib.organisms.snippets.imagetext.v2type80

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** Image-text snippet v2 type 80. */
class ZV2ImageTextSnippetType80 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
