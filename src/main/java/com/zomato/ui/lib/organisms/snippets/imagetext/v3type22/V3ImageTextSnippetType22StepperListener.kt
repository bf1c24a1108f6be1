/*
 * Forwards ZStepper callbacks to the snippet's interaction listener. Increments are then tracked
 * with code 1 and decrements with code 2. An increment failure is only forwarded and is not
 * tracked.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type22

import com.zomato.ui.atomiclib.molecules.ZStepper

class V3ImageTextSnippetType22StepperListener(private val snippet: ZV3ImageTextSnippetType22) : ZStepper.StepperInterface {

    override fun onDecrement() {
        // When interaction is null, this call is skipped, but the tracking on the next line still
        // runs.
        snippet.interaction?.onV3ImageTextSnippetType22StepperDecrease(snippet.data)
        ZV3ImageTextSnippetType22.trackStepperChange(snippet, 2)
    }

    override fun onIncrementFail() {
        snippet.interaction?.onV3ImageTextSnippetType22StepperIncrementFail(snippet.data)
    }

    override fun onIncrement() {
        snippet.interaction?.onV3ImageTextSnippetType22StepperIncrease(snippet.data)
        ZV3ImageTextSnippetType22.trackStepperChange(snippet, 1)
    }

}
