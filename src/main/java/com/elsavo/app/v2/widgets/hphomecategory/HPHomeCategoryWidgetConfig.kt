package com.elsavo.app.v2.widgets.hphomecategory

import com.elsavo.app.v2.beans.CategoryV2
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

/** A category of the home's category popup: its tap goes to the page's model with the widget. Its type number is a guess: nothing in the tree names it. */
@Parcelize
data class HPHomeCategoryWidgetConfig(
    val category: CategoryV2? = null,
    override val type: String = "HP_HOME_CATEGORY_WIDGET",
    override val typeInt: Int = 427,
) : HPWidgetConfig() {

    override fun copy(): HPWidgetConfig = copy(category = category?.copy()).also { it.copyFrom(this) }
}
