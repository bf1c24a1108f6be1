/*
 * Describes a product rail: its header texts, see-all call to action, card configs and spacing
 * values, parcelled with the page. copy() gives a new rail whose list holds copies of the cards.
 */
package com.elsavo.app.v2.widgets.hphorizontalproducts

import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/** A product rail: its header, "see all", the product cards and its spacing in pixels. */
@Parcelize
data class HPHorizontalProductsWidgetConfig(
    val heading: String? = null,
    val subHeading: String? = null,
    val imageURL: String? = null,
    val seeAllCTA: CTA? = null,
    var horizontalProductConfigs: List<HPWidgetConfig>? = null,
    val showSeeAll: Boolean = false,
    val isHorizontalRail: Boolean = true,
    val isSingleRail: Boolean = false,
    val rowSpacing: Float = 0f,
    val label: String? = null,
    val bottomSpacingDp: Float = 0f,
    val interItemSpacingDp: Float = 0f,

    override val type: String = "HP_WIDGET_PRODUCT_RAIL_TYPE_1",
    override val typeInt: Int = 13,
) : HPWidgetConfig() {

    /**
     * Not written to the parcel and not a constructor property, so equals, hashCode and the
     * generated copy leave it out.
     */
    @IgnoredOnParcel
    var componentType: String? = null

    /**
     * Each card is copied through its own copy(), so changing a card in one rail leaves the other
     * rail's card alone. A null list stays null, and the other fields stay shared.
     */
    override fun copy(): HPWidgetConfig = copy(horizontalProductConfigs = horizontalProductConfigs?.map { it.copy() }).also { it.copyFrom(this) }
}
