package com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/** Holds a restaurant card that switches between its views; a tap on its bottom row's action goes to [actionHandler]. */
class ResCardViewSwitcherHolder(itemView: View, val actionHandler: ActionHandler?) : RecyclerView.ViewHolder(itemView) {

    /** Runs a card's action, with the tracking it reports. */
    interface ActionHandler {
        fun fireAction(actionItemData: ActionItemData?, params: BaseTrackingData?)
    }
}
