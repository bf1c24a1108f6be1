package com.zomato.ui.lib.organisms.snippets.imagetext.v3type32

import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Each callback gets the snippet's data, so one handler can tell which item fired; the handlers take it nullable.
 */
interface ImageTextType32Interaction {
    fun onV3ImageTextSnippetType32StepperIncrease(snippetData: ZV3ImageTextSnippetDataType32?)

    fun onV3ImageTextSnippetType32StepperDecrease(snippetData: ZV3ImageTextSnippetDataType32?)

    fun onV3ImageTextSnippetType32StepperIncrementFail(snippetData: ZV3ImageTextSnippetDataType32?)

    fun onV3ImageTextSnippetType32Click(
        clickActions: ActionItemData?,
        snippetData: ZV3ImageTextSnippetDataType32?
    )
}
