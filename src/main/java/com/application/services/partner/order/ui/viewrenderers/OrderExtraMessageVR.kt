/*
 * Draws one OrderExtraMessage into the order_message layout. The picture's click is set once per
 * holder and reads the holder's item and adapter position only at tap time, so a recycled row
 * reports the model it currently shows. Each bind fills the background, header, message and tag.
 * The nested dish-instruction block is shown only when there is a picture or a non-blank dish
 * name.
 */
package com.application.services.partner.order.ui.viewrenderers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.application.services.partner.data.model.order.OrderExtraMessage
import com.application.services.partner.order.databinding.OrderMessageBinding
import com.application.services.partner.zmfeatureorder.R
import com.application.services.uikit.utils.ViewUtils2
import com.application.services.uikit.utils.applyBgConfig
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener
import com.application.services.uikit.utils.setOnClickAction

/**
 * An order card's instruction message (the customer's note, a cake message): its header, the message and an
 * "important" tag, and for a dish's instruction the dish, its action text and first picture; a tap on the
 * picture goes to [listener].
 */
class OrderExtraMessageVR(val listener: ListItemListener?) :
    ViewRenderer<OrderExtraMessage, BindingViewHolder<OrderExtraMessage>>(OrderExtraMessage::class.java) {

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<OrderExtraMessage> {
        val binding = OrderMessageBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.order_message, parent, false))
        return BindingViewHolder<OrderExtraMessage>(binding).also { holder ->
            binding.orderItemInstWithImage.imageInstIvEnd.setOnClickAction {
                // The listener gets holder.item unchecked, so it may be null. The position is
                // whatever RecyclerView reports at the tap, which can be NO_POSITION (-1) for a
                // detached row.
                listener?.onItemClick(holder.item, holder.bindingAdapterPosition)
            }
        }
    }

    override fun bindViewHolder(model: OrderExtraMessage, viewHolder: BindingViewHolder<OrderExtraMessage>) {
        val binding = viewHolder.binding as OrderMessageBinding
        // The container's background comes from the model's own config on every bind.
        binding.container.applyBgConfig(model.bgConfigData)
        ViewUtils2.setTextData(binding.header, model.headerTextData)
        ViewUtils2.bindText(binding.message, model.message)
        // The tag is shown only when isImportant is true.
        binding.tag.isVisible = model.isImportant
        // Only the first picture is used. A null list and an empty list both give null.
        val image = model.instructionImages?.firstOrNull()
        // For example, no pictures and a dish name of "  " hides the block, while a dish name of
        // "Cake" with no picture shows it.
        binding.orderItemInstWithImage.root.isVisible = image != null || !model.dishName.isNullOrBlank()
        // The title, subtitle and picture are bound whether or not the block is visible.
        ViewUtils2.bindText(binding.orderItemInstWithImage.tvImageInstTitle, model.dishName)
        ViewUtils2.setTextData(binding.orderItemInstWithImage.tvImageInstSubTitle, model.actionTextData)
        ViewUtils2.setImageData(binding.orderItemInstWithImage.imageInstIvEnd, image)
    }
}
