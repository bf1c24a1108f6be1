/*
 * Holds the views of one action-sheet button row, found once when the holder is built, together
 * with the callback that the renderer's click listener invokes. Each view is nullable because
 * findViewById returns null when the inflated layout has no view with that id.
 */
package com.zomato.ui.lib.organisms.snippets.genericsheet

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData

class ActionsBottomSheetViewHolder(
    val view: View,
    val interaction: ActionsBottomSheetInteraction? = null
) : RecyclerView.ViewHolder(view) {

    val titleView: ZTextView? = view.findViewById(R.id.title)
    val subtitleView: ZTextView? = view.findViewById(R.id.subtitle)
    val actionButton :  ZIconFontTextView? = view.findViewById(R.id.action_button)

    interface ActionsBottomSheetInteraction {
        // The action passed in may be null when the bound data carries none.
        fun onActionClicked(actionItemData: ActionItemData?)
    }

    companion object {
        const val DEFAULT_VIEW_TYPE = 0
    }

}
