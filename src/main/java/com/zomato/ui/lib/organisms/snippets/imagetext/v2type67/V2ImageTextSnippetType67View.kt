package com.zomato.ui.lib.organisms.snippets.imagetext.v2type67

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** Image-text v2 type 67's page (the kit's deferred action presses it once laid out). */
class V2ImageTextSnippetType67View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
