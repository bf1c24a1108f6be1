/*
 * Renders InventoryRow items as plain TextViews built in code, one view type for every row. A null
 * itemId marks a header, which is drawn bold. An item whose inStock is explicitly false gets the
 * out-of-stock string wrapped around its name.
 */
package com.application.services.partner.menu.home.ui.fragment.inventory

import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.menu.home.data.InventoryRow

/** The inventory list: category headers in bold, items under them, an item out of stock saying so. */
class InventoryAdapter : ListAdapter<InventoryRow, InventoryAdapter.RowHolder>(Diff) {

    class RowHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder {
        /**
         * 16dp converted to pixels, so 32 at density 2; the vertical padding is half of that.
         */
        val padding = (16 * parent.resources.displayMetrics.density).toInt()
        return RowHolder(TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setPadding(padding, padding / 2, padding, padding / 2)
        })
    }

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        val row = getItem(position)
        val isHeader = row.itemId == null
        holder.text.setTypeface(null, if (isHeader) Typeface.BOLD else Typeface.NORMAL)
        // Headers always show the bare name, even if inStock is false. A null name shows as empty
        // text.
        holder.text.text = if (!isHeader && row.inStock == false) {
            holder.text.resources.getString(R.string.inventory_out_of_stock, row.name.orEmpty())
        } else {
            row.name.orEmpty()
        }
    }

    /**
     * Same identity rule as the menu tab's list: a header and an item of one category differ by
     * the null itemId.
     */
    private object Diff : DiffUtil.ItemCallback<InventoryRow>() {
        override fun areItemsTheSame(oldItem: InventoryRow, newItem: InventoryRow) =
            oldItem.categoryId == newItem.categoryId && oldItem.itemId == newItem.itemId
        override fun areContentsTheSame(oldItem: InventoryRow, newItem: InventoryRow) = oldItem == newItem
    }
}
