/*
 * Renders one expandable FAQ row showing a question, plus the answer and a flipped arrow when the
 * item is marked expanded. Clicks are passed to an optional ListItemListener with the row's
 * current adapter position. The row never changes its own expanded state; it only reflects the
 * item's isExpanded flag on each bind.
 */
package com.application.services.partner.ads.viewrenderers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.application.services.partner.ads.curator.FaqItemModel
import com.application.services.partner.promos.databinding.FaqItemBinding
import com.application.services.uikit.utils.ViewUtils2
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener

class AdsFAQItemVR(private val universalInteractionListener: ListItemListener? = null) : ViewRenderer<FaqItemModel, BindingViewHolder<*>>(FaqItemModel::class.java) {

    override fun bindViewHolder(item: FaqItemModel, viewHolder: BindingViewHolder<*>) {
        val binding = viewHolder.binding as? FaqItemBinding
        val itemView = viewHolder.itemView

        binding?.question?.text = item.question
        // A null isExpanded counts as collapsed, which hides the answer and leaves the arrow
        // unrotated.
        binding?.answer?.visibility = if (item.isExpanded == true) View.VISIBLE else View.GONE
        binding?.answer?.text = item.answer

        // Rotate downArrow when expanded
        binding?.downArrow?.rotation = if (item.isExpanded == true) 180.0f else 0f

        // Notify the listener when the FAQ row is clicked
        ViewUtils2.setClickListener(itemView) {
            // The listener is set again on every bind and captures this item.
            // bindingAdapterPosition is read at click time, so it reflects where the row sits when
            // it is tapped.
            universalInteractionListener?.onItemClick(item, viewHolder.bindingAdapterPosition)
        }
    }

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<*> {
        val faqbinding = FaqItemBinding.inflate(LayoutInflater.from(parent.context), parent)
        return BindingViewHolder<FaqItemModel>(faqbinding)
    }
}
