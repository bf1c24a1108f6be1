/*
 * Relays stepper events from a type-30 snippet view to its interaction listener. An increment is
 * reported as a stepper click when the stepper has a click action, and otherwise, or when that
 * call yields null, as a plain snippet click. It then launches a "tap" tracking event. Failed
 * increments and decrements are forwarded as they are. Nothing is sent while the view's
 * snippetData is null.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type30

import com.application.services.partner.atomic.AtomicTrackingEvent
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.molecules.ZStepper
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class V3ImageTextSnippetType30StepperListener(val snippet: ImageTextType30SnippetView) :
    ZStepper.StepperInterface {
    override fun onIncrement() {
        val snippetData = snippet.snippetData
        if (snippetData != null) {
            // Falls back to the plain click when the stepper has no click action or nothing handled it
            val stepperClickHandled = if (snippetData.getStepperData()?.clickAction != null) {
                snippet.interaction?.onV3ImageTextSnippetType30StepperClicked(snippetData,true)
            } else {
                null
            }
            // A null also results when interaction is missing; the fallback's own safe call then
            // skips it too.
            if (stepperClickHandled == null) {
                snippet.interaction?.onV3ImageTextSnippetType30Clicked(snippetData,true)
            }
        }
        // Tracking does not depend on the click result. It needs an initialised provider and
        // non-null trackingDataList.
        val provider = AtomicInitHolder.provider
        if (provider != null) {
            provider.getTracker()
            snippet.snippetData?.trackingDataList?.run {
                // Launched in GlobalScope on Dispatchers.Default, so the event is not cancelled
                // with the view.
                GlobalScope.launch(Dispatchers.Default, block = AtomicTrackingEvent(this, "tap", null, null))
            }
        }
    }

    override fun onIncrementFail() {
        snippet.snippetData?.let {
            snippet.interaction?.onV3ImageTextSnippetType30IncrementFailed(it)
        }
    }

    /**
     * Unlike onIncrement, decrements send no tracking event.
     */
    override fun onDecrement() {
        snippet.snippetData?.let {
            snippet.interaction?.onV3ImageTextSnippetType30Decremented(it)
        }
    }
}
