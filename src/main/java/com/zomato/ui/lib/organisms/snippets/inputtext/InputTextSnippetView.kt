package com.zomato.ui.lib.organisms.snippets.inputtext

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The input text snippet's view (the kit's deferred action brings up the keyboard for its window). */
class InputTextSnippetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
