package com.zomato.ui.lib.organisms.snippets.imagetext.type26

import com.zomato.ui.atomiclib.molecules.ZStepper

/**
 * Each callback is ignored while canInteract(snippet) is false. Otherwise it notifies interaction
 * with the snippet's ads and then updates the quantity, passing 2 on decrement and 1 on increment
 * or max reached.
 */
class ImageTextType26StepperListener(
    val snippet: ImageTextType26Snippet,
) : ZStepper.StepperListener {
    override fun onDecrementClicked() {
        if (ImageTextType26Snippet.canInteract(snippet)) {
            snippet.interaction?.onMetadataInterfaceStepperDecrementClicked(snippet.ads)
            ImageTextType26Snippet.updateQuantity(snippet, 2)
        }
    }

    override fun onMaxQuantityReached() {
        if (ImageTextType26Snippet.canInteract(snippet)) {
            snippet.interaction?.onMaxQuantityAdded(snippet.ads)
            ImageTextType26Snippet.updateQuantity(snippet, 1)
        }
    }

    override fun onIncrementClicked() {
        if (ImageTextType26Snippet.canInteract(snippet)) {
            snippet.interaction?.onMetadataInterfaceStepperIncrementClicked(snippet.ads)
            ImageTextType26Snippet.updateQuantity(snippet, 1)
        }
    }
}
