/*
 * Callback contract for the v4 instructions snippet, extending InstructionsCallbacks with handlers
 * for a checkbox pill click, an audio instruction update carrying the curated flag and post
 * params, and the continue button. Each handler receives the snippet data, and the first two also
 * take an optional ActionCallback.
 */
package com.zomato.ui.lib.organisms.snippets.instructions.v4

import com.zomato.ui.atomiclib.data.action.ActionCallback
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.organisms.snippets.instructions.v2.view.InstructionsCallbacks

interface InstructionsV4Listener : InstructionsCallbacks {
    fun onCheckboxInstructionPillClicked(
        data: InstructionsV4Data?,
        item: ImageTextCheckBox3Data,
        id: String,
        callback: ActionCallback?
    )

    fun onAudioInstructionUpdated(
        curatedValue: Boolean,
        snippetData: InstructionsV4Data?,
        postParams: String,
        id: String,
        callback: ActionCallback?
    )

    /** The snippet's bottom (continue) button tapped, with the snippet data. */
    fun onInstructionsContinueClicked(data: InstructionsV4Data?)
}
