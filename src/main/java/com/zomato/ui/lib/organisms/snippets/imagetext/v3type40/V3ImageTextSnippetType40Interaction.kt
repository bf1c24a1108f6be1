/*
 * Declares the single callback a host implements to receive this snippet's click action.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type40

import com.zomato.ui.atomiclib.data.action.ActionItemData

interface V3ImageTextSnippetType40Interaction {
    fun onV3ImageTextSnippetType40Click(clickItemData: ActionItemData?)
}
