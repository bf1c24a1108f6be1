package com.zomato.ui.atomiclib.snippets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** A snippet's action button; a tap hands the button's click action to [interaction]. */
class ActionButtonSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    override var interaction: ToastActionHost.ToastActionListener? = null
) : FrameLayout(context, attrs, defStyleAttr), ToastActionHost
