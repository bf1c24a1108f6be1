package com.elsavo.app.v2.widgets.hptab

import com.elsavo.app.v2.beans.Dish
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

/** A tab of a tabbed product rail: its [dish], and whether it is the tab picked; its tap goes to the page's model with the dish. Its type number is a guess: nothing in the tree names it. */
@Parcelize
data class HpTabWidgetConfig(
    val dish: Dish? = null,
    var isSelected: Boolean = false,
    override val type: String = "HP_TAB_WIDGET",
    override val typeInt: Int = 430,
) : HPWidgetConfig() {

    override fun copy(): HPWidgetConfig = copy(dish = dish?.copy()).also { it.copyFrom(this) }
}
