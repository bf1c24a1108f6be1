package com.elsavo.app.v2.widgets.hpshopbycategory

import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.beans.CategoryV2
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/** The home's shop-by-category grid; while the home loads, its placeholder ([showShimmer]); its [categories] once loaded. */
@Parcelize
class HPShopCatWidgetConfig(
    val categories: List<CategoryV2>? = null,
    override val type: String = "HP_WIDGET_SHOP_BY_CATEGORY",
    override val typeInt: Int = 305,
) : HPWidgetConfig() {

    @IgnoredOnParcel
    var showShimmer: Boolean = false

    override fun copy(): HPWidgetConfig = HPShopCatWidgetConfig(categories).also {
        it.copyFrom(this)
        it.showShimmer = showShimmer
    }
}
