package com.elsavo.app.v2.widgets.hpreasonwidget

import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

/** A reason row to tick; [isSelected] once picked. Its type number is a guess: nothing in the tree names it. */
@Parcelize
data class HPReasonWidgetConfig(
    var isSelected: Boolean? = null,

    override val type: String = "HP_REASON_WIDGET",
    override val typeInt: Int = 439,
) : HPWidgetConfig() {

    override fun copy(): HPReasonWidgetConfig = copy(isSelected = isSelected).also { it.copyFrom(this) }
}
