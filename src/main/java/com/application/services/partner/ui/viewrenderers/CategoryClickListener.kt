package com.application.services.partner.ui.viewrenderers

import android.view.View
import com.application.services.partner.data.model.order.FilterCategory
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder

/** A filter category row's tap: tells the sheet which category, at which row. */
class CategoryClickListener(
    private val renderer: LeftFilterCategoryRenderer,
    private val viewHolder: BindingViewHolder<FilterCategory>
) : (View) -> Unit {
    override fun invoke(view: View) {
        val category = viewHolder.item ?: return
        renderer.leftFilterInteraction.onItemClicked(category, viewHolder.bindingAdapterPosition)
    }
}
