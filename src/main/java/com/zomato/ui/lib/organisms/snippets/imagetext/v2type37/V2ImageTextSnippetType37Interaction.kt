/*
 * Callbacks a host implements for taps on the snippet or its right button, each receiving a
 * nullable action.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type37

import com.zomato.ui.atomiclib.data.action.ActionItemData

interface V2ImageTextSnippetType37Interaction {

    fun onV2ImageTextSnippetType37RightButtonClicked(actionData: ActionItemData?)

    fun onV2ImageTextSnippetType37SnippetClicked(actionData: ActionItemData?)
}
