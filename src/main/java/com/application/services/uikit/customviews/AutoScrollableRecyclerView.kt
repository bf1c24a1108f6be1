package com.application.services.uikit.customviews

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/** The kit's horizontal rail list, as layouts and bindings name it. */
open class AutoScrollableRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr)
