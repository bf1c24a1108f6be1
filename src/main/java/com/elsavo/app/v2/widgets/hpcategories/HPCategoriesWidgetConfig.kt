package com.elsavo.app.v2.widgets.hpcategories

import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/** The home's category tiles; while the home loads, its placeholder ([showShimmer]). */
@Parcelize
class HPCategoriesWidgetConfig(
    override val type: String = "HP_WIDGET_CATEGORIES",
    override val typeInt: Int = 302,
) : HPWidgetConfig() {

    @IgnoredOnParcel
    var showShimmer: Boolean = false

    override fun copy(): HPWidgetConfig = HPCategoriesWidgetConfig().also {
        it.copyFrom(this)
        it.showShimmer = showShimmer
    }
}
