package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.AutoTransition
import androidx.transition.Transition

/**
 * A list row whose items expand and collapse under a "see all" text ([seeAllTV], shown while collapsed); a change is
 * animated with [transition] over the row's [root].
 */
class SeeAllViewHolder(val root: ViewGroup, val seeAllTV: View) : RecyclerView.ViewHolder(root) {

    val transition: Transition = AutoTransition()
}
