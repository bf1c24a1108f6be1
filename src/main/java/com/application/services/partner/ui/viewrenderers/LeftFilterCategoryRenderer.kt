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
    com.application.services.uikit.utils.recyclerview.helper.ViewRenderer(
        FilterCategory::class.java
    ) {
    override fun bind(
        item: ListItem,
        viewHolder: RecyclerView.ViewHolder
    ) {
        val category = item as FilterCategory
        // If the holder carries another binding type, nothing is bound.
        val binding = (viewHolder as BindingViewHolder<*>).binding as? ItemCategoryFilterBinding ?: return
        val context = viewHolder.itemView.context
        // Selected rows get colorPrimary. Otherwise takeIf yields null and the elvis falls back to
        // colorSecondary.
        val bgColor = category.isSelected.let { selected -> ResourceUtils2.resolveThemeColor(R.attr.colorPrimary, context).takeIf { selected } }
            ?: ResourceUtils2.resolveThemeColor(R.attr.colorSecondary, context)

        binding.root.setBackgroundColor(bgColor)
        binding.divider1.visibility = if (category.isSelected) View.VISIBLE else View.GONE
        bindCategory(category, viewHolder)
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_category_filter, parent, false)
        val binding = ItemCategoryFilterBinding.bind(view)
        val viewHolder = BindingViewHolder<FilterCategory>(binding)
        // The click listener is attached once per holder at creation, not on every bind.
        ViewUtils2.setOnSingleClickListener(viewHolder.itemView, CategoryClickListener(this, viewHolder))
        return viewHolder
    }

    override fun bindWithPayloads(
        item: ListItem,
        viewHolder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        val category = item as FilterCategory
        val holder = viewHolder as BindingViewHolder<*>
        // Only payload 1 is handled and other values are ignored. An empty list binds nothing.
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
            // This overrides the visibility set above. The count shows only when isMultiSelection
            // is true and the count is positive, so a null isMultiSelection hides it.
            binding.tvRightCount.visibility =
                if (category.isMultiSelection != true || category.selectedCount <= 0) View.GONE else View.VISIBLE
        }
    }

}
