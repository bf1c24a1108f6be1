package com.elsavo.app.hpuikit.molecule

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import com.elsavo.app.hpuikit.databinding.HpStepperViewBinding
import com.elsavo.app.hpuikit.utilities.ViewUtils2

/**
 * The supplies kit's quantity stepper: an add button until the product is in the cart, then minus, the count (which
 * can be typed) and plus; a plus held down keeps adding. What the merchant does goes to [counterUpdate] as a
 * [StepperAction] carrying the quantity asked for; the cart's answer comes back through [setStatus].
 * The add, plus, long-press, touch and focus listeners are cases of the kit's merged click groups (ClickDispatcher 1,
 * ViewClickDispatcher STEPPER_VIEW, LongClickDispatcher 0, ViewTouchListener 2, FocusChangeDispatcher 0); the minus
 * button, the text watcher and the keyboard's done key are the view's own.
 */
open class HPStepperView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: HpStepperViewBinding = HpStepperViewBinding.inflate(LayoutInflater.from(context), this, true)

    /** Whether a finger is on the stepper (its touch listener clears it when the gesture ends). */
    var touched = false

    /** Off while the stepper writes the count itself, so only the merchant's typing is reported. */
    var isTextWatcherEnabled = true

    /** On while a held plus keeps adding ([AutoRepeatRunnable]). */
    var autoRepeating = false

    val repeatHandler = Handler(Looper.getMainLooper())

    /** Who hears what the merchant does on the stepper. */
    var counterUpdate: ((StepperAction) -> Unit)? = null

    /** The quantity the add button asks for, and the least the minus leaves before removing the product. */
    private var minOrderQuantity = 1

    private var maxQuantity = 0

    /** What the stepper shows now. */
    var state: StepperState = StepperState.Default
        private set

    init {
        binding.addButton.setOnClickListener(com.elsavo.app.hpuikit.ClickDispatcher(1, binding, this))
        binding.incrementButton.setOnClickListener(com.elsavo.app.hpuikit.ViewClickDispatcher(this, com.elsavo.app.hpuikit.ViewClickDispatcher.STEPPER_VIEW))
        binding.incrementButton.setOnLongClickListener(LongClickDispatcher(this, 0))
        binding.incrementButton.setOnTouchListener(com.application.services.uikit.customviews.ViewTouchListener(this, 2))
        binding.countInput.onFocusChangeListener = FocusChangeDispatcher(this, 0)
        binding.decrementButton.setOnClickListener { onDecrementClick() }
        binding.countInput.addTextChangedListener(StepperTextWatcher(this))
        ViewUtils2.setOnDoneAction(binding.countInput, StepperCounterAction(this))
        render(StepperState.Default)
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_DOWN) touched = true
        return super.dispatchTouchEvent(event)
    }

    fun setMinOrderQuantity(quantity: Int) {
        minOrderQuantity = quantity.coerceAtLeast(1)
    }

    /** The typed count as a number; null for an empty or unreadable field. */
    fun parseCount(text: String): Int? = text.trim().toIntOrNull()

    fun getInputBox(): EditText? = binding.countInput

    fun clearInputFocus() {
        binding.countInput.clearFocus()
    }

    /** Puts the cursor back after the count. */
    fun resetInput() {
        binding.countInput.setSelection(binding.countInput.text?.length ?: 0)
    }

    /**
     * Shows the cart's answer: a quantity in the cart (the add button when none), a change being sent, or that the
     * product can't be bought; [Idle] and [AddingToCartStatus.NoChange] keep what is shown. Without a signed-in
     * outlet ([outletId] null) nothing can be in a cart, so the add button shows.
     */
    fun setStatus(status: AddingToCartStatus?, outletId: Any?) {
        val next = when {
            outletId == null -> StepperState.Default
            status is AddingToCartStatus.QuantityChanged -> {
                val quantity = status.quantity ?: 0
                if (status.maxQuantity > 0) maxQuantity = status.maxQuantity
                if (quantity > 0) StepperState.Selected(quantity, maxQuantity, status.changeQty) else StepperState.Default
            }
            status is AddingToCartStatus.Removed -> StepperState.Unavailable(status.status)
            status == AddingToCartStatus.Adding || status == AddingToCartStatus.AddStatus ||
                status == AddingToCartStatus.Initial -> StepperState.Loading
            else -> state
        }
        render(next)
    }

    /** A tap on the add button: the least order quantity is asked for. */
    fun onAddClick() {
        counterUpdate?.invoke(StepperAction.Increment(minOrderQuantity))
    }

    /** A tap on plus: one more, up to the maximum the cart allows. */
    fun onStepperClick() {
        if (state == StepperState.Loading) return
        val count = currentCount()
        if (maxQuantity > 0 && count >= maxQuantity) return
        counterUpdate?.invoke(StepperAction.Increment(if (count == 0) minOrderQuantity else count + 1))
    }

    /** A tap on minus: one less; below the least order quantity the product leaves the cart. */
    private fun onDecrementClick() {
        val count = currentCount()
        if (count <= 0) return
        counterUpdate?.invoke(StepperAction.Decrement(if (count - 1 < minOrderQuantity) 0 else count - 1))
    }

    private fun currentCount(): Int = (state as? StepperState.Selected)?.quantity ?: 0

    private fun render(next: StepperState) {
        state = next
        val selected = next as? StepperState.Selected
        binding.addButton.visibility = if (next == StepperState.Default || next is StepperState.Unavailable) View.VISIBLE else View.GONE
        binding.addButton.isEnabled = next == StepperState.Default
        binding.stepperContainer.visibility = if (selected != null) View.VISIBLE else View.GONE
        binding.progress.visibility = if (next == StepperState.Loading) View.VISIBLE else View.GONE
        binding.incrementButton.isEnabled = selected != null && (selected.maxQuantity <= 0 || selected.quantity < selected.maxQuantity)
        isEnabled = next !is StepperState.Unavailable
        if (selected != null && parseCount(binding.countInput.text.toString()) != selected.quantity) {
            isTextWatcherEnabled = false
            binding.countInput.setText(selected.quantity.toString())
            isTextWatcherEnabled = true
        }
    }

    /** While [autoRepeating] and the finger stays on the stepper, plus is tapped again every [REPEAT_DELAY_MS]. */
    inner class AutoRepeatRunnable : Runnable {
        override fun run() {
            if (!touched) autoRepeating = false
            if (autoRepeating) {
                onStepperClick()
                repeatHandler.postDelayed(this, REPEAT_DELAY_MS)
            }
        }
    }

    /** Where a product's add-to-cart stands: a change being sent, the quantity in the cart (of at most [QuantityChanged.maxQuantity]) and the last change, or that it was taken off. */
    sealed class AddingToCartStatus {
        /** A change is being sent. */
        object Adding : AddingToCartStatus()

        /** An add is asked for. */
        object AddStatus : AddingToCartStatus()

        /** A change is about to be sent. */
        object Initial : AddingToCartStatus()

        /** Nothing is under way. */
        object Idle : AddingToCartStatus()

        /** The cart kept its quantity. */
        object NoChange : AddingToCartStatus()

        data class QuantityChanged(val quantity: Int?, val maxQuantity: Int = 0, val changeQty: Int = 0) : AddingToCartStatus()

        /** The product left the cart or can't be bought; [status] is the quantity the cart reported. */
        data class Removed(val status: Int) : AddingToCartStatus()
    }

    /**
     * What the stepper shows: the add button, the [Selected.quantity] in the cart (of at most its maximum), or that it
     * can't be bought (the add button, disabled); [Initial] before a change is sent, [Loading] while it is.
     */
    sealed class StepperState {
        object Default : StepperState()

        object Initial : StepperState()

        object Loading : StepperState()

        data class Selected(val quantity: Int, val maxQuantity: Int, val changeQty: Int) : StepperState()

        data class Unavailable(val quantity: Int) : StepperState()
    }

    /**
     * What the merchant did on the stepper, with the [quantity] asked for: plus (or add), minus, or a quantity typed
     * ([TextChanged] while typing, [Entered] when done).
     */
    sealed class StepperAction(val quantity: Int?) {
        class Increment(quantity: Int) : StepperAction(quantity)

        class Decrement(quantity: Int) : StepperAction(quantity)

        open class TextInput(val count: Int?) : StepperAction(count)

        class TextChanged(count: Int?) : TextInput(count)

        class Entered(count: Int?) : TextInput(count)
    }

    companion object {
        private const val REPEAT_DELAY_MS = 100L

        /** One tick of a held plus, as posted: the same as [AutoRepeatRunnable]'s. */
        @JvmStatic
        fun onPosted(stepper: HPStepperView) = stepper.AutoRepeatRunnable().run()

        /** The step posted after a change: the stepper shows its current state again. */
        @JvmStatic
        fun runDeferredUpdate(stepper: HPStepperView) = stepper.render(stepper.state)

        @JvmStatic
        fun bindingOf(stepper: HPStepperView): HpStepperViewBinding = stepper.binding

        /** Typing is reported while the count has focus; when it loses focus what was typed counts as entered. */
        @JvmStatic
        fun onInputFocusChange(stepper: HPStepperView, hasFocus: Boolean) {
            if (!hasFocus && stepper.parseCount(stepper.binding.countInput.text.toString()) != stepper.currentCount()) {
                StepperCounterAction(stepper).invoke()
            }
            stepper.isTextWatcherEnabled = hasFocus
        }
    }
}
