package com.zomato.ui.lib.snippets.separatornew

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.atomiclib.atom.ZSeparator

/** The separator line the kit's sheets draw under their header. */
open class NitroZSeparator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ZSeparator(context, attrs, defStyleAttr)
