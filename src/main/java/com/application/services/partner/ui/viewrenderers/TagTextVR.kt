package com.application.services.partner.ui.viewrenderers

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.services.partner.databinding.ItemViewTagTitleBinding
import com.application.services.uikit.utils.bindButtonData
import com.application.services.uikit.utils.bindClickListener
import com.application.services.uikit.utils.bindText
import com.application.services.uikit.utils.bindTextData
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener

class TagTextVR(
    val leftTextInteractionListener: ListItemListener? = null,
    val rightTextInteractionListener: ListItemListener? = null
) : ViewRenderer<OrderItemVRModel, BindingViewHolder<OrderItemVRModel>>(
    OrderItemVRModel::class.java
) {

    override fun bindView(item: OrderItemVRModel, holder: BindingViewHolder<OrderItemVRModel>) {
        // A binding of any other type leaves the holder unbound.
        val binding = holder.binding as? ItemViewTagTitleBinding ?: return
        val statusTag = binding.statusTag
        // Colour and border are set only alongside a status title; the fallback branch binds text
        // alone.
        if (item.statusTitle != null) {
            item.statusTitle?.let { statusTag.bindText(it) }
            item.textColor?.let { statusTag.setTextColor(it.toInt()) }
            statusTag.tagColor = item.statusTagColor
            statusTag.setBorderColor(item.statusTagColor)
        } else {
            statusTag.bindTextData(item.statusFallback)
        }
        binding.tvRight.bindTextData(item.rightText)
        binding.tvLeft.bindTextData(item.leftText)
        binding.rightButton.bindButtonData(item.buttonData)
    }

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<OrderItemVRModel> {
        val binding = ItemViewTagTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        val viewHolder = BindingViewHolder<OrderItemVRModel>(binding)

        // Listeners are attached once per holder. The position is read at click time, so a
        // recycled holder reports its current row.
        binding.tvLeft.bindClickListener {
            leftTextInteractionListener?.onInteraction(viewHolder.adapterPosition)
        }

        binding.tvRight.bindClickListener {
            rightTextInteractionListener?.onInteraction(viewHolder.adapterPosition)
        }

        // The button reports through the right-text listener, so it and tvRight give the same
        // callback.
        binding.rightButton.bindClickListener {
            rightTextInteractionListener?.onInteraction(viewHolder.adapterPosition)
        }

        return viewHolder
    }
}
