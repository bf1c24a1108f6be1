package com.zomato.ui.lib.organisms.snippets.imagetext.type26

import com.zomato.ui.atomiclib.molecules.ZStepper

/**
 * Each callback is ignored while canInteract(snippet) is false. Otherwise it notifies listener
 * with the snippet's data and then updates the quantity, passing 2 on decrement and 1 on increment
 * or max reached.
 */
class ImageTextType26StepperListener(
    val snippet: ImageTextType26Snippet,
) : ZStepper.StepperInterface {
    override fun onDecrement() {
        if (ImageTextType26Snippet.canInteract(snippet)) {
            snippet.listener?.onMetadataInterfaceStepperDecrementClicked(snippet.snippetData)
            ImageTextType26Snippet.updateQuantity(snippet, 2)
        }
    }

    override fun onIncrementFail() {
        if (ImageTextType26Snippet.canInteract(snippet)) {
            snippet.listener?.onMaxQuantityAdded(snippet.snippetData)
            ImageTextType26Snippet.updateQuantity(snippet, 1)
        }
    }

    override fun onIncrement() {
        if (ImageTextType26Snippet.canInteract(snippet)) {
            snippet.listener?.onMetadataInterfaceStepperIncrementClicked(snippet.snippetData)
            ImageTextType26Snippet.updateQuantity(snippet, 1)
        }
    }
}
