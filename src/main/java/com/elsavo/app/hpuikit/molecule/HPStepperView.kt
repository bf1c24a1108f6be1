package com.elsavo.app.hpuikit.molecule

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import com.elsavo.app.hpuikit.databinding.HpStepperViewBinding

/**
 * The supplies kit's add-to-cart stepper: an add button until the product is in the cart, then minus, the count (which
 * can be typed) and plus. It shows the quantity its status gives and tells [counterUpdate] of each change the user
 * asks for, with the quantity asked; the cart answers through [setStatus].
 */
open class HPStepperView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** Whether a finger is on the stepper (its touch listener clears it when the gesture ends). */
    var touched = false

    /** Told of each change the user asks for. */
    var counterUpdate: ((StepperAction) -> Unit)? = null

    /** While false, the stepper's own writes to the count field are not reported as typing. */
    var isTextWatcherEnabled = true

    private var minOrderQuantity = 1
    private var quantity = 0

    private val binding: HpStepperViewBinding = HpStepperViewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.addButton.setOnClickListener { onAddClick() }
        binding.plusButton.setOnClickListener {
            counterUpdate?.invoke(StepperAction.Increment(if (quantity < minOrderQuantity) minOrderQuantity else quantity + 1))
        }
        binding.minusButton.setOnClickListener {
            counterUpdate?.invoke(StepperAction.Decrement(if (quantity - 1 < minOrderQuantity) 0 else quantity - 1))
        }
        binding.countInput.addTextChangedListener(StepperTextWatcher(this))
        val entered = StepperCounterAction(this)
        binding.countInput.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) entered()
            false
        }
        show()
    }

    /** The add button: the stepper shows and the least order quantity is asked for. */
    fun onAddClick() {
        binding.addButton.visibility = View.GONE
        binding.stepperContainer.visibility = View.VISIBLE
        counterUpdate?.invoke(StepperAction.Increment(minOrderQuantity))
    }

    /** The least quantity the product is sold in: the first add asks for it, and a minus below it empties the cart line. */
    fun setMinOrderQuantity(quantity: Int) {
        minOrderQuantity = quantity.coerceAtLeast(1)
    }

    /**
     * Shows where the product's add-to-cart stands: the quantity in the cart (the signed-in outlet's, [outletId]); while
     * a change is sent, or when the product can't be added, the stepper takes no taps.
     */
    @Suppress("UNUSED_PARAMETER")
    fun setStatus(status: AddingToCartStatus, outletId: String?) {
        when (status) {
            is AddingToCartStatus.QuantityChanged -> quantity = status.quantity ?: 0
            is AddingToCartStatus.Removed -> quantity = status.quantity
            else -> Unit
        }
        val enabled = status !is AddingToCartStatus.Adding && status !is AddingToCartStatus.Removed
        binding.addButton.isEnabled = enabled
        binding.plusButton.isEnabled = enabled
        binding.minusButton.isEnabled = enabled
        binding.countInput.isEnabled = enabled
        show()
    }

    /** Clears the count field's error, as each new change starts. */
    fun resetInput() {
        binding.countInput.error = null
    }

    fun getInputBox(): EditText? = binding.countInput

    fun clearInputFocus() = binding.countInput.clearFocus()

    /** The count typed in [text], or null when it is no number. */
    fun parseCount(text: String): Int? = text.trim().toIntOrNull()

    companion object {
        /** The stepper's views (its count field's watcher and done action read the field). */
        @JvmStatic
        fun bindingOf(stepper: HPStepperView): HpStepperViewBinding = stepper.binding
    }

    private fun show() {
        binding.addButton.visibility = if (quantity > 0) View.GONE else View.VISIBLE
        binding.stepperContainer.visibility = if (quantity > 0) View.VISIBLE else View.GONE
        isTextWatcherEnabled = false
        binding.countInput.setText(quantity.toString())
        isTextWatcherEnabled = true
    }

    /**
     * Where a product's add-to-cart stands: nothing sent, a change being sent, the product taken off the list, or the
     * quantity in the cart (of at most [QuantityChanged.maxQuantity]) and the last change.
     */
    sealed class AddingToCartStatus {
        /** Nothing sent yet. */
        object Initial : AddingToCartStatus()

        object Adding : AddingToCartStatus()

        /** The product can't be added (it was taken off the list); [quantity] stays in the cart. */
        data class Removed(val quantity: Int) : AddingToCartStatus()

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

    /**
     * What the user did on the stepper and the [quantity] it asks for: add or plus, minus, or a quantity typed
     * ([TextChanged] while typing, [Entered] when done; null when what was typed is no number).
     */
    sealed class StepperAction(open val quantity: Int?) {
        class Increment(quantity: Int) : StepperAction(quantity)

        class Decrement(quantity: Int) : StepperAction(quantity)

        open class TextInput(val count: Int?) : StepperAction(count)

        class TextChanged(count: Int?) : TextInput(count)

        class Entered(count: Int?) : TextInput(count)
    }
}
