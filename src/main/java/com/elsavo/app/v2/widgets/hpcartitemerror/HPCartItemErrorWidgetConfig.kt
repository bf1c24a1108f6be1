package com.elsavo.app.v2.widgets.hpcartitemerror

import com.elsavo.app.hpuikit.molecule.HPStepperView
import com.elsavo.app.v2.beans.ProductV2
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/** A cart item the cart's error popup lists ([product]) with how its quantity was last entered ([inputType]) and its stepper's state ([stepperState]). Its type number is a guess: nothing in the tree names it. */
@Parcelize
data class HPCartItemErrorWidgetConfig(
    val product: ProductV2? = null,
    var inputType: String? = null,
    override val type: String = "HP_CART_ITEM_ERROR_WIDGET",
    override val typeInt: Int = 435,
) : HPWidgetConfig() {

    /** Where the row's quantity change is on its way to the cart. */
    @IgnoredOnParcel
    var addingToCartStatus: HPStepperView.AddingToCartStatus? = null

    @IgnoredOnParcel
    var stepperState: HPStepperView.StepperState = HPStepperView.StepperState.Default

    override fun copy(): HPWidgetConfig = copy(product = product?.copy()).also {
        it.copyFrom(this); it.addingToCartStatus = addingToCartStatus; it.stepperState = stepperState
    }
}
