package com.zomato.ui.atomiclib.molecules

import android.content.Context
import android.util.AttributeSet
import android.view.View

/** One placeholder block inside a ShimmerView. */
open class ShimmerChildView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs)
