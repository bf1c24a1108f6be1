/*
 * Draws one category row of the left filter column and keeps it in step with selection and
 * selected counts. A full bind paints the background and divider from isSelected and then calls
 * bindCategory for the title and count badge. A partial bind with payload 1 runs bindCategory
 * alone. Clicks are wired once per holder in createViewHolder. bindCategory sits in the companion,
 * so code holding any BindingViewHolder can refresh the text without this renderer.
 */
package com.application.services.partner.ui.viewrenderers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.data.model.order.FilterCategory
import com.application.services.partner.databinding.ItemCategoryFilterBinding
import com.application.services.partner.ui.viewinteractions.FilterSelectionListener
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.ViewUtils2
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder

class LeftFilterCategoryRenderer(val leftFilterInteraction: FilterSelectionListener) :
    com.application.services.uikit.utils.recyclerview.helper.ViewRenderer<FilterCategory, BindingViewHolder<FilterCategory>>(
        FilterCategory::class.java
    ) {
    override fun bindViewHolder(
        item: FilterCategory,
        viewHolder: BindingViewHolder<FilterCategory>
    ) {
        val category = item
        // Holders whose binding is of another type are left untouched.
        val binding = viewHolder.binding as? ItemCategoryFilterBinding ?: return
        val context = viewHolder.itemView.context
        // The primary colour is resolved on every bind but kept only for a selected row; otherwise
        // takeIf yields null and the elvis falls back to colorSecondary.
        val bgColor = category.isSelected.let { selected -> ResourceUtils2.resolveThemeColor(R.attr.colorPrimary, context).takeIf { selected } }
            ?: ResourceUtils2.resolveThemeColor(R.attr.colorSecondary, context)

        binding.root.setBackgroundColor(bgColor)
        // The divider marks the selected row only and takes no space on the others.
        binding.divider1.visibility = if (category.isSelected) View.VISIBLE else View.GONE
        bindCategory(category, viewHolder)
    }

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<FilterCategory> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_category_filter, parent, false)
        val binding = ItemCategoryFilterBinding.bind(view)
        val viewHolder = BindingViewHolder<FilterCategory>(binding)
        ViewUtils2.setClickListener(viewHolder.itemView, CategoryClickListener(this, viewHolder))
        return viewHolder
    }

    override fun bindViewHolder(
        item: FilterCategory,
        viewHolder: BindingViewHolder<FilterCategory>,
        payloads: List<Any>
    ) {
        // The list binds every row this way; with no payloads it is a full bind.
        if (payloads.isEmpty()) return bindViewHolder(item, viewHolder)
        val category = item
        val holder = viewHolder
        // Only payload 1 is handled and other values are ignored.
        // Background and divider are not refreshed here, so a change in selection needs a full
        // bind.
        for (payload in payloads) {
            when (payload) {
                // Payload 1 refreshes the count and title only
                1 -> {
                    bindCategory(category = category, viewHolder = holder)
                }

                else -> {}
            }
        }
    }



    companion object{
        /**
         * Sets only the title and the count badge, because the background and divider belong to
         * the full bind; a holder with another binding type is skipped.
         */
        fun bindCategory(category: FilterCategory, viewHolder: BindingViewHolder<*>){
            val binding = viewHolder.binding as? ItemCategoryFilterBinding ?: return
            val selectedCount = category.selectedCount
            if (selectedCount > 0) {
                binding.tvRightCount.visibility = View.VISIBLE
                binding.tvRightCount.text = category.selectedCount.toString()
            } else {
                binding.tvRightCount.visibility = View.GONE
            }
            binding.tvLeftFilter.text = category.title
            // This last assignment decides the badge's visibility and overrides the block above.
            // The badge shows only when isMultiSelection is exactly true, with null counting as
            // false, and selectedCount is above zero. A single-select category with count 2 still
            // gets the text 2 but stays hidden.
            binding.tvRightCount.visibility =
                if (category.isMultiSelection != true || category.selectedCount <= 0) View.GONE else View.VISIBLE
        }
    }

}
