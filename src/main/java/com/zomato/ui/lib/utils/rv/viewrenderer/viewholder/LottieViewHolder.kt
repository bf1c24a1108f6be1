package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A list row playing a background animation with an action button, whose tap goes to [listener]. */
class LottieViewHolder(
    itemView: View,
    var listener: BGActionListener? = null
) : RecyclerView.ViewHolder(itemView) {
    /** The view the row's touches are handed to; none leaves them unhandled. */
    var touchDelegateView: View? = null


    /** What the screen hears from the row's action button. */
    interface BGActionListener {
        fun onBGActionButtonClicked(actionData: ActionItemData?)
    }
}
