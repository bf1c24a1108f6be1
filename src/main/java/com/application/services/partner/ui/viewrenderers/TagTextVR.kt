/*
 * Binds OrderItemVRModel rows into a tag-title layout that holds a status tag, left and right
 * texts, and a right button. createViewHolder inflates the binding, stores the status tag's
 * original text colours in its view tag, and wires the click listeners. bindViewHolder later
 * restores that colour before it applies the item's values. A click on the left text reports the
 * adapter position to the left listener. A click on the right text or the button reports to the
 * right listener.
 */
package com.application.services.partner.ui.viewrenderers

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.services.partner.databinding.ItemViewTagTitleBinding
import com.application.services.uikit.utils.bindText
import com.application.services.uikit.utils.setButtonData
import com.application.services.uikit.utils.setOnClickAction
import com.application.services.uikit.utils.setTextData
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener

class TagTextVR(
    val leftTextInteractionListener: ListItemListener? = null,
    val rightTextInteractionListener: ListItemListener? = null
) : ViewRenderer<OrderItemVRModel, BindingViewHolder<OrderItemVRModel>>(
    OrderItemVRModel::class.java
) {

    override fun bindViewHolder(item: OrderItemVRModel, holder: BindingViewHolder<OrderItemVRModel>) {
        // If the holder's binding is not an ItemViewTagTitleBinding, the method returns and binds
        // nothing.
        val binding = holder.binding as? ItemViewTagTitleBinding ?: return
        val statusTag = binding.statusTag
        // A recycled tag starts from its own text colour; colour and border are set only alongside a
        // status title, and the fallback branch clears them.
        statusTag.setTextColor(statusTag.tag as ColorStateList)
        if (item.statusTitle != null) {
            item.statusTitle?.let { statusTag.bindText(it) }
            item.textColor?.let { statusTag.setTextColor(it.toInt()) }
            statusTag.tagColor = item.statusTagColor
            statusTag.setBorderColor(item.statusTagColor)
        } else {
            statusTag.setTextData(item.statusFallback)
            statusTag.tagColor = 0
            statusTag.setBorderColor(0)
        }
        binding.tvRight.setTextData(item.rightText)
        binding.tvLeft.setTextData(item.leftText)
        binding.rightButton.setButtonData(item.buttonData)
    }

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<OrderItemVRModel> {
        val binding = ItemViewTagTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        val viewHolder = BindingViewHolder<OrderItemVRModel>(binding)
        // bindViewHolder casts this view tag back to ColorStateList, so it must be set before any
        // bind happens.
        binding.statusTag.tag = binding.statusTag.textColors

        binding.tvLeft.setOnClickAction {
            // The adapter position is read when the click happens, so it reflects the row's
            // current place in the list and not its place when it was bound.
            leftTextInteractionListener?.onInteraction(viewHolder.adapterPosition)
        }

        binding.tvRight.setOnClickAction {
            rightTextInteractionListener?.onInteraction(viewHolder.adapterPosition)
        }

        binding.rightButton.setOnClickAction {
            rightTextInteractionListener?.onInteraction(viewHolder.adapterPosition)
        }

        return viewHolder
    }
}
