/*
 * Relays ZStepperV3 events to an ImageTextType69View. Increase and decrease first push the data's
 * current stepper count into the view, then notify its interaction, then call updateStepperState
 * with 1 for increase and 2 for decrease.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type69

import com.zomato.ui.atomiclib.molecules.ZStepperV3

class StepperCallbacks(val snippet: ImageTextType69View) : ZStepperV3.StepperListener {
    override fun onIncrease() {
        snippet.snippetData?.stepperData?.count?.let {
            snippet.updateQuantity(it)
        }
        snippet.interaction.onV2ImageTextSnippetType69StepperIncrease(snippet.snippetData)
        snippet.updateStepperState(1)
    }

    override fun onDecrease() {
        snippet.snippetData?.stepperData?.count?.let {
            snippet.updateQuantity(it)
        }
        snippet.interaction.onV2ImageTextSnippetType69StepperDecrease(snippet.snippetData)
        snippet.updateStepperState(2)
    }

    /**
     * Reaching the maximum only notifies and passes 1; the quantity is not pushed here.
     */
    override fun onMaxQuantityAdded() {
        snippet.interaction.onMaxQuantityAdded(snippet.snippetData)
        snippet.updateStepperState(1)
    }

    override fun onRemove() {
        // Do nothing here
    }
}
