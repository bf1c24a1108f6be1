package com.application.services.uikit.utils.recyclerview.helper.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A row of a partner list that binds nothing of a list item, such as the loading row under a page. */
open class ListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    open fun bind(data: Any?) {}

    open fun onUnbind() {}

    open fun onViewRecycled() {}
}
