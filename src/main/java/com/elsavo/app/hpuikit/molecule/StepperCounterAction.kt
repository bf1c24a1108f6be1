/*
 * Parses the stepper's count input with parseCount and reports the result as an Entered action to
 * counterUpdate, if one is set.
 */
package com.elsavo.app.hpuikit.molecule

class StepperCounterAction(val stepper: HPStepperView) : () -> Unit {
    override fun invoke() {
        val count = stepper.parseCount(HPStepperView.bindingOf(stepper).countInput.text.toString())
        val counterUpdate = stepper.counterUpdate
        counterUpdate?.invoke(HPStepperView.StepperAction.Entered(count))
    }
}
