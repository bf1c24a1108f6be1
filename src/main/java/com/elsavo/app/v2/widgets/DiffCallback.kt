/*
 * Lets DiffUtil match widget configs by isSameItem and treat them as unchanged only when equals
 * holds.
 */
package com.elsavo.app.v2.widgets

import androidx.recyclerview.widget.DiffUtil

class DiffCallback : DiffUtil.ItemCallback<HPWidgetConfig>() {
    override fun areContentsTheSame(oldItem: HPWidgetConfig, newItem: HPWidgetConfig): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: HPWidgetConfig, newItem: HPWidgetConfig): Boolean {
        return oldItem.isSameItem(newItem)
    }
}
