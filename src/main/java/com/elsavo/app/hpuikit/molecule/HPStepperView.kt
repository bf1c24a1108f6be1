package com.elsavo.app.hpuikit.molecule

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The supplies kit's HPStepperView as the data-bound layouts place it; its screens give it their members when they join.
 */
open class HPStepperView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** Whether a finger is on the stepper (its touch listener clears it when the gesture ends). */
    var touched = false

    /** Where a product's add-to-cart stands: a change being sent, or the quantity in the cart (of at most [QuantityChanged.maxQuantity]) and the last change. */
    sealed class AddingToCartStatus {
        object Adding : AddingToCartStatus()

        data class QuantityChanged(val quantity: Int?, val maxQuantity: Int = 0, val changeQty: Int = 0) : AddingToCartStatus()
    }

    /**
     * What the stepper shows: the add button, the [Selected.quantity] in the cart (of at most its maximum), or that it
     * can't be bought; [Initial] before a change is sent, [Loading] while it is.
     */
    sealed class StepperState {
        object Default : StepperState()

        object Initial : StepperState()

        object Loading : StepperState()

        data class Selected(val quantity: Int, val maxQuantity: Int, val changeQty: Int) : StepperState()

        data class Unavailable(val quantity: Int) : StepperState()
    }

    /** What the user did on the stepper: plus, minus, or a quantity typed ([TextChanged] while typing, [Entered] when done). */
    sealed class StepperAction {
        object Increment : StepperAction()

        object Decrement : StepperAction()

        open class TextInput(val count: Int?) : StepperAction()

        class TextChanged(count: Int?) : TextInput(count)

        class Entered(count: Int?) : TextInput(count)
    }
}
