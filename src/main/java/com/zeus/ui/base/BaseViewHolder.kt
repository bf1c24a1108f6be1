package com.zeus.ui.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zeus.data.interfaces.DataItem

/** A row of the event log; each kind of event has its own holder, which shows [DataItem]s of that kind. */
abstract class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(item: DataItem)
}
