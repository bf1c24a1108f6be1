package com.zomato.ui.lib.organisms.snippets.accordion.type8

import android.view.View
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetType12View
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ImageTextSnippetType33View

/**
 * A merged click listener: [actionType] picks the view [target] is and what its tap
 * does. Written are the cases whose views name what the tap does:
 * 15: a tap on image-text type 12's card hands its bound data to its listener;
 * 23: a tap on image-text type 33's cancel icon hands its bound data to its cross-button call.
 * Check box type 5's bottom container (4) and the dropdown's chip row (6) set it too, but nothing
 * says what their taps do, so those cases do nothing.
 */
class AccordionHeaderClickListener(
    val target: Any,
    val actionType: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (actionType) {
            15 -> {
                val holder = target as ImageTextSnippetType12View.SnippetViewHolder
                holder.data?.let { holder.interactionListener?.onSnippetClicked(it) }
            }
            23 -> {
                val view = target as ImageTextSnippetType33View
                view.currentData?.let { view.interaction?.onImageTextSnippetType33CrossButtonClicked(it) }
            }
        }
    }
}
