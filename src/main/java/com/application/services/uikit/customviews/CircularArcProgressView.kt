package com.application.services.uikit.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * The arc-shaped score dial of the menu score screens. Nothing in the app sets its progress yet,
 * so it holds no drawing state.
 */
class CircularArcProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr)
