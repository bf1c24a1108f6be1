package com.elsavo.app.v2.widgets.hpdrawersection

import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

/** A drawer section: its label over the rows it holds (heading, entries and the lines between them). */
@Parcelize
data class HPDrawerSectionWidgetConfig(
    val label: String? = null,
    val configs: List<HPWidgetConfig?>? = null,
    override val type: String = "hp_drawer_section",
    override val typeInt: Int = 65,
) : HPWidgetConfig() {

    override fun copy(): HPWidgetConfig = copy(configs = configs?.map { it?.copy() }).also { it.copyFrom(this) }
}
