/*
 * Fills a recycled list-popup row from a UniversalListItem whenever the adapter calls bind,
 * resetting each view's visibility on every call so a previous item's state stays hidden.
 */
package com.elsavo.app.v2.popup

import android.view.View
import androidx.databinding.ViewDataBinding
import com.bumptech.glide.Glide
import com.elsavo.app.databinding.AdapterItemUniversalListPopupItemBinding
import com.elsavo.app.hpuikit.utilities.ViewUtils2
import com.elsavo.app.v2.adapter.OnItemClickListener
import com.elsavo.app.v2.adapter.WidgetAdapter
import com.elsavo.app.v2.beans.UniversalListItem

/** A row of the list popup: its icon (hidden without one), title and subtitle (each hidden when blank). */
class ListItemBinder(val binding: ViewDataBinding, val listener: OnItemClickListener?) : WidgetAdapter.BaseViewHolder(binding.root) {

    override fun bind(item: Any?) {
        // Both casts throw if the adapter pairs this holder with another item type or layout.
        item as UniversalListItem
        binding as AdapterItemUniversalListPopupItemBinding
        binding.icon.visibility = ViewUtils2.toVisibility(!item.imageUrl.isNullOrBlank())
        // Without a URL no load starts, so a reused row may keep an old image, but the icon is
        // already hidden.
        if (!item.imageUrl.isNullOrBlank()) Glide.with(binding.icon).load(item.imageUrl).into(binding.icon)
        binding.title.text = item.title
        binding.title.visibility = if (item.title.isNullOrBlank()) View.GONE else View.VISIBLE
        binding.subtitle.text = item.subtitle
        binding.subtitle.visibility = if (item.subtitle.isNullOrBlank()) View.GONE else View.VISIBLE
    }
}
