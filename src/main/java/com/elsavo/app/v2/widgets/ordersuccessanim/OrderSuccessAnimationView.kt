package com.elsavo.app.v2.widgets.ordersuccessanim

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.elsavo.app.v2.widgets.HPWidgetConfig

/** The order-placed page's success animation; once it has played, its widget's model is told ([widgetConfig]). */
class OrderSuccessAnimationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /** The widget the animation shows; none before it is bound. */
    var widgetConfig: HPWidgetConfig? = null
}
