package com.elsavo.app.v2.widgets.hpappupdate

import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

/** The in-app update card: start, install, later and close. Its type number is a guess: nothing in the tree names it. */
@Parcelize
data class HPAppUpdateWidgetConfig(
    override val type: String = "HP_APP_UPDATE_WIDGET",
    override val typeInt: Int = 414,
) : HPWidgetConfig() {

    override fun copy(): HPWidgetConfig = copy(type = type).also { it.copyFrom(this) }
}
