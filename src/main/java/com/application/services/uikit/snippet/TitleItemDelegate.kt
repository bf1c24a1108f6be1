/*
 * Renders TitleItemData rows as selectable cards using the horizontal selector item layout, and
 * reports taps to an optional ListItemListener. createViewHolder inflates the binding and wires
 * the click listener once per holder. bindViewHolder then applies the item's layout config, its
 * title text and selection-dependent card and text colours on every bind.
 */
package com.application.services.uikit.snippet

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.services.partner.R
import com.application.services.uikit.databinding.LayoutHorizontalSelectorItemBinding
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.applyLayoutConfig
import com.application.services.uikit.utils.ViewUtils2
import com.application.services.uikit.utils.setTextData
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener

class TitleItemDelegate(val listener: ListItemListener?) :
    ViewRenderer<TitleItemData, BindingViewHolder<TitleItemData>>(TitleItemData::class.java) {

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<TitleItemData> {
        // attachToParent is false because the RecyclerView attaches the returned view itself.
        val binding = LayoutHorizontalSelectorItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = BindingViewHolder<TitleItemData>(binding)
        // Attached once per holder; holder.item and bindingAdapterPosition are read at click time,
        // so after recycling the click reports the item currently bound.
        ViewUtils2.setClickListener(binding.root) {
            holder.item?.let { listener?.onItemClick(it, holder.bindingAdapterPosition) }
        }
        return holder
    }

    override fun bindViewHolder(
        item: TitleItemData,
        holder: BindingViewHolder<TitleItemData>) {

        val layoutConfigData = item.layoutConfigData
        (holder.binding as? LayoutHorizontalSelectorItemBinding)?.apply {
            root.applyLayoutConfig(layoutConfigData)
            title.apply {
                setTextData(item.title)
                // Selected items get a sushi_blue_500 card with sushi_white text; unselected ones
                // get colorPrimary with textColorPrimary.
                val bgColorInt = if (item.isSelected) R.color.sushi_blue_500 else R.color.colorPrimary
                val textColorInt = if (item.isSelected) R.color.sushi_white else R.color.textColorPrimary
                // Both colours are set on every bind in either branch, so a recycled holder never
                // keeps a previous item's selection colours. They are resolved through
                // ResourceUtils2.mContext and its theme rather than the parent view's context.
                root.setCardBackgroundColor(
                    ResourceUtils2.mContext.resources.getColor(bgColorInt, ResourceUtils2.mContext.theme)
                )
                this.setTextColor(
                    ResourceUtils2.mContext.resources.getColor(textColorInt, ResourceUtils2.mContext.theme)
                )
            }
        }
    }
}
