package com.zomato.ui.lib.organisms.snippets.imagetext.v2type69

import com.zomato.ui.atomiclib.molecules.ZStepper

class StepperCallbacks(val snippet: ImageTextType69View) : ZStepper.StepperInterface {
    override fun onIncrement() {
        // Quantity is synced from the stepper count before the interaction is told; a null count
        // leaves it untouched.
        snippet.snippetData?.stepperData?.count?.let {
            snippet.updateQuantity(it)
        }
        snippet.interaction.onV2ImageTextSnippetType69StepperIncrease(snippet.snippetData)
        // onIncrement and onIncrementFail pass 1 here, and onDecrement passes 2.
        snippet.updateStepperState(1)
    }

    override fun onDecrement() {
        snippet.snippetData?.stepperData?.count?.let {
            snippet.updateQuantity(it)
        }
        snippet.interaction.onV2ImageTextSnippetType69StepperDecrease(snippet.snippetData)
        snippet.updateStepperState(2)
    }

    override fun onIncrementFail() {
        snippet.interaction.onMaxQuantityAdded(snippet.snippetData)
        snippet.updateStepperState(1)
    }

}
