package com.elsavo.app.v2.widgets.hphorizontalproductseeall

import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

/** The "see all" card at the end of a product rail ([cta] is where it leads): its tap goes to the page's model. Its type number is a guess: nothing in the tree names it. */
@Parcelize
data class HPHorizontalProductSeeAllWidgetConfig(
    val cta: CTA? = null,
    override val type: String = "HP_HORIZONTAL_PRODUCT_SEE_ALL_WIDGET",
    override val typeInt: Int = 428,
) : HPWidgetConfig() {

    override fun copy(): HPWidgetConfig = copy(cta = cta).also { it.copyFrom(this) }
}
