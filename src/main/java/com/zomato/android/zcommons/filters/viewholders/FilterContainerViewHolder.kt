package com.zomato.android.zcommons.filters.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Holds a filter container's row of a filters list. */
class FilterContainerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
