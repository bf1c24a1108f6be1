package com.elsavo.app.v2.widgets.hpcategories

import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.beans.CategoryV2
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/** The home's category tiles; while the home loads, its placeholder ([showShimmer]); its [categories] once loaded. */
@Parcelize
class HPCategoriesWidgetConfig(
    val categories: List<CategoryV2>? = null,
    override val type: String = "HP_WIDGET_CATEGORIES",
    override val typeInt: Int = 302,
) : HPWidgetConfig() {

    @IgnoredOnParcel
    var showShimmer: Boolean = false

    override fun copy(): HPWidgetConfig = HPCategoriesWidgetConfig(categories).also {
        it.copyFrom(this)
        it.showShimmer = showShimmer
    }
}
