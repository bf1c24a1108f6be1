package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A list row holding a plain layout; a tap on it has no effect. */
class LayoutViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
