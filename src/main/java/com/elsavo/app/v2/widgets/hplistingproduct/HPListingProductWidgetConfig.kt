package com.elsavo.app.v2.widgets.hplistingproduct

import com.elsavo.app.hpuikit.molecule.HPStepperView
import com.elsavo.app.v2.beans.ProductV2
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/** A product card of a listing, with its add-to-cart stepper's state. */
@Parcelize
data class HPListingProductWidgetConfig(
    var product: ProductV2? = null,
    override val type: String = "HP_WIDGET_LISTING_PRODUCT",
    override val typeInt: Int = 212,
) : HPWidgetConfig() {

    @IgnoredOnParcel
    var stepperState: HPStepperView.StepperState = HPStepperView.StepperState.Default

    /** Shows [state] on the card's stepper when it is next drawn. */
    fun updateStepperState(state: HPStepperView.StepperState) {
        stepperState = state
    }

    override fun copy(): HPWidgetConfig = copy(product = product?.copy()).also { it.copyFrom(this) }
}
