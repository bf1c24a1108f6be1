package com.zomato.ui.atomiclib.utils.rv.viewrenderer.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * A row holder whose [targetView] (the row itself unless told) shows the pressed state for touch
 * feedback; a runnable posted after the tap clears it.
 */
open class PressableViewHolder(itemView: View, val targetView: View = itemView) : RecyclerView.ViewHolder(itemView)
