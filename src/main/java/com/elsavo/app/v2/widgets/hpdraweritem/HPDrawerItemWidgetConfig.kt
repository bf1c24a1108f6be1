/*
 * Holds the drawer entry the row shows.
 */
package com.elsavo.app.v2.widgets.hpdraweritem

import com.elsavo.app.v2.beans.DrawerItem
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

/** A drawer entry's row. */
@Parcelize
data class HPDrawerItemWidgetConfig(
    val section: DrawerItem? = null,
    override val type: String = "hp_drawer_item",
    override val typeInt: Int = 63,
) : HPWidgetConfig() {

    /**
     * The copy shares the same section object, and it is then handed to copyFrom with this config.
     */
    override fun copy(): HPWidgetConfig = copy(section = section).also { it.copyFrom(this) }
}
