/*
 * Callback the host sets as the view's interaction to hear of rating changes.
 */
package com.zomato.ui.lib.organisms.snippets.addRatingSnippets.addRatingSnippetType1

import com.zomato.ui.atomiclib.data.action.ActionItemData

interface AddRatingSnippetType1Interaction {
    fun onAddRattingSnippetType1RatingChanged(actionItemData: ActionItemData?, rating: Int?)
}
