package com.elsavo.app.v2.widgets.hpreasonwidget

import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

/** A reason row a page lets the user pick ([isSelected]); a pick goes to the page's model. Its type number is a guess: nothing in the tree names it. */
@Parcelize
data class HPReasonWidgetConfig(
    var isSelected: Boolean? = null,
    override val type: String = "HP_REASON_WIDGET",
    override val typeInt: Int = 439,
) : HPWidgetConfig() {

    override fun copy(): HPReasonWidgetConfig = copy(type = type).also { it.copyFrom(this) }
}
