package com.application.services.uikit.utils.recyclerview.helper

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** A row holder that keeps the row's binding (when it has one) and the item it shows. */
open class BindingViewHolder<T>(itemView: View, val binding: ViewBinding? = null) : RecyclerView.ViewHolder(itemView) {
    constructor(binding: ViewBinding) : this(binding.root, binding)

    var item: T? = null

    open fun bindItem(item: T) {
        this.item = item
    }
}
