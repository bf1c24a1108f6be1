/*
 * Forwards a ZStepper's events to the snippet's interaction callbacks, passing currentData only
 * when it is non-null. Increment and decrement also send stepper tracking with 1 or 2, while an
 * increment failure sends no tracking.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type32

import com.zomato.ui.atomiclib.molecules.ZStepper

class ImageTextType32StepperListener(
    val snippet: ZV3ImageTextSnippetType32View
) : ZStepper.StepperInterface {
    override fun onIncrement() {
        snippet.currentData?.let { snippet.interaction?.onV3ImageTextSnippetType32StepperIncrease(it) }
        // Tracking sits outside the let block, so it is sent even when currentData is null.
        ZV3ImageTextSnippetType32View.sendStepperTracking(snippet, 1)
    }

    override fun onDecrement() {
        snippet.currentData?.let { snippet.interaction?.onV3ImageTextSnippetType32StepperDecrease(it) }
        ZV3ImageTextSnippetType32View.sendStepperTracking(snippet, 2)
    }

    override fun onIncrementFail() {
        snippet.currentData?.let { snippet.interaction?.onV3ImageTextSnippetType32StepperIncrementFail(it) }
    }
}
