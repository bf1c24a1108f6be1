package com.application.services.uikit.utils

import android.view.View
import com.application.services.uikit.customviews.PressFeedbackListener

/** Touch feedback for a tappable row: TYPE_SCALE shrinks it a little while pressed and clicks on release. */
class ScaleTouchListener(val type: TouchEffectType) : View.OnTouchListener by PressFeedbackListener(0.95f, 0L, true) {
    enum class TouchEffectType { TYPE_SCALE }
}
