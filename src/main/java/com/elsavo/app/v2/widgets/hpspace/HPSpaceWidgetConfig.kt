package com.elsavo.app.v2.widgets.hpspace

import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.zomato.ui.atomiclib.data.ColorData
import kotlinx.parcelize.Parcelize

/** A blank space or a separator line: its height in pixels, colour and kind. */
@Parcelize
data class HPSpaceWidgetConfig(
    val height: Float? = null,
    val color: ColorData? = null,
    val separatorType: String? = null,

    override val type: String = "HP_WIDGET_SPACE",
    override val typeInt: Int = 10,
) : HPWidgetConfig() {

    /** A blank space [height] pixels high. */
    constructor(height: Int) : this(height.toFloat())

    override fun copy(): HPWidgetConfig = copy(height = height, color = color, separatorType = separatorType).also { it.copyFrom(this) }
}
