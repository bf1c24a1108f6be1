package com.elsavo.app.v2.widgets.hptabbedhorizontalproducts

import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.v2.beans.RailMeta
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * A product rail with tabs (the home's dishes): its [railMeta], title, tabs ([tabsList]), the picked tab's products
 * ([productsList]) and its footer button. Its type number is a guess: nothing in the tree names it.
 */
@Parcelize
data class HpTabbedHorizontalProductsWidgetConfig(
    val railMeta: RailMeta? = null,
    val widgetTitle: String? = null,
    val tabsList: List<HPWidgetConfig>? = null,
    var productsList: List<HPWidgetConfig>? = null,
    val footerCta: CTA? = null,
    override val type: String = "HP_TABBED_HORIZONTAL_PRODUCTS_WIDGET",
    override val typeInt: Int = 465,
) : HPWidgetConfig() {

    /** True when the products changed (another tab): the list goes back to its start. */
    @IgnoredOnParcel
    var resetScrollOnBind: Boolean? = null

    override fun copy(): HPWidgetConfig = copy(railMeta = railMeta).also {
        it.copyFrom(this)
        it.resetScrollOnBind = resetScrollOnBind
    }
}
