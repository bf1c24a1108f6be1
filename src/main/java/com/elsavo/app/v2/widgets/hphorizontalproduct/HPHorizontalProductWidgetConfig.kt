package com.elsavo.app.v2.widgets.hphorizontalproduct

import com.elsavo.app.hpuikit.molecule.HPStepperView
import com.elsavo.app.v2.beans.ProductV2
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/** A product card of a rail: the product, where it sits (row, 1-based place, card width) and what the rail counted among its products (offers, named tags, multi-quantity steps). */
@Parcelize
data class HPHorizontalProductWidgetConfig(
    var product: ProductV2? = null,
    val categoryId: String? = null,
    val displayRow: Int = 0,
    val display_position: Int = 0,
    val elementWidth: Int = 0,
    val source: String? = null,
    val referenceId: String? = null,
    val referenceType: String? = null,
    val offerCount: Int = -1,
    val hasNamedTag: Boolean = false,
    val hasMultiQuantity: Boolean = false,

    override val type: String = "HP_WIDGET_HORIZONTAL_PRODUCT",
    override val typeInt: Int = 12,
) : HPWidgetConfig() {

    @IgnoredOnParcel
    var addingToCartStatus: HPStepperView.AddingToCartStatus? = null

    /** The rail's place in the page. */
    @IgnoredOnParcel
    var parentIndex: Int = -1

    @IgnoredOnParcel
    var componentType: String? = null

    /** The last tap on the card's add-to-cart button. */
    @IgnoredOnParcel
    var action: com.elsavo.app.hpuikit.molecule.HPAddToCartViewV2.Action? = null

    companion object {
        /** The stepper's state for [config]'s product: a change being sent, or its selected quantity of its maximum. */
        @JvmStatic
        fun getAddingToCartStatus(isAdding: Boolean, config: HPHorizontalProductWidgetConfig): HPStepperView.AddingToCartStatus =
            if (isAdding) HPStepperView.AddingToCartStatus.Adding
            else HPStepperView.AddingToCartStatus.QuantityChanged(config.product?.selectedQuantity, config.product?.maxQuantity ?: 0)
    }

    override fun copy(): HPWidgetConfig = copy(product = product?.copy()).also {
        it.copyFrom(this)
        it.parentIndex = parentIndex
        it.componentType = componentType
        it.addingToCartStatus = addingToCartStatus
        it.action = action
    }
}
