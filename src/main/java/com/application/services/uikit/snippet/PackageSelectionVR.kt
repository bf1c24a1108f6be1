/*
 * Renders a selectable package card with an icon, title, subtitle and value type. The selection
 * mark reflects item.selected. createViewHolder attaches one PackageCardClickListener to the card
 * per holder. bindViewHolder applies layout and background configs and texts from each item. The
 * card changes its look only when the item is bound again.
 */
package com.application.services.uikit.snippet

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.services.uikit.databinding.LayoutPackageSelectionBinding
import com.application.services.uikit.utils.ViewUtils2
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener

class PackageSelectionVR(
    val interactionListener: ListItemListener? = null,
) :
    ViewRenderer<PackageSelectionItem, BindingViewHolder<PackageSelectionItem>>(
        modelClass = PackageSelectionItem::class.java
    ) {

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<PackageSelectionItem> {
        val binding =
            LayoutPackageSelectionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = BindingViewHolder<PackageSelectionItem>(binding)
        // The listener is built once, from the holder and this renderer rather than from a bound
        // item, so recycling the holder needs no new listener.
        ViewUtils2.setClickListener(binding.cardView, PackageCardClickListener(holder, this))
        return holder
    }

    override fun bindViewHolder(
        item: PackageSelectionItem,
        holder: BindingViewHolder<PackageSelectionItem>
    ) {
        (holder.binding as? LayoutPackageSelectionBinding)?.run {
            ViewUtils2.applyLayoutConfig(root,item.layoutHolder.config)
            ViewUtils2.applyBgConfig(cardView, item.bgHolder.config)
            ViewUtils2.setIconData(icTop, item.icon)
            ViewUtils2.setText(tvTitle, item.title)
            ViewUtils2.setText(tvSubtitle, item.subtitle)
            ViewUtils2.setText(tvPackageValueType, item.valueType)

            // Both branches are needed because holders are reused: an unselected item passes null,
            // so the icon view is reset and does not keep whatever the previous item set.
            if(item.selected){
                ViewUtils2.setIconData(icSelectedPackage, item.selectedIcon)
            } else {
                ViewUtils2.setIconData(icSelectedPackage, null)
            }
        }
    }
}
