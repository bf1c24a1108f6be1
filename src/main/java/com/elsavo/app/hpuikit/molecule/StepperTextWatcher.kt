/*
 * Reports each edit of the stepper's count input as a TextChanged action to counterUpdate. It
 * parses the field's current text with parseCount rather than the Editable passed in.
 */
package com.elsavo.app.hpuikit.molecule

import android.text.Editable
import android.text.TextWatcher

class StepperTextWatcher(val stepper: HPStepperView) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        // Edits are ignored while isTextWatcherEnabled is false.
        if (stepper.isTextWatcherEnabled) {
            val count = stepper.parseCount(HPStepperView.bindingOf(stepper).countInput.text.toString())
            val counterUpdate = stepper.counterUpdate
            counterUpdate?.invoke(HPStepperView.StepperAction.TextChanged(count))
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
